/*
 * Implements the map location binding over a two-view layout: a root LinearLayout and the
 * tv_location TextView. The six setters only store their value. They set no dirty bit, notify no
 * one and request no rebind, and executeBindings writes nothing to the views, so these values
 * reach only the getters.
 */
package com.dravevel.provider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevel.provider.BR;
import com.dravevel.provider.R;

public class LayoutMapMyLocationBindingImpl extends LayoutMapMyLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_location has an id but no binding expression, so it is found through this id table
        // and placed at index 1 of the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_location, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMapMyLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 2 entries: index 0 for the root and index 1 for tv_location.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMapMyLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, since it only keeps hasPendingBindings true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.label == variableId) {
            // Known ids are accepted and stored even though no view reads them; any other id
            // returns false.
            setLabel((String) variable);
        }
        else if (BR.sureSubmit == variableId) {
            setSureSubmit((com.dravevel.provider.rxCommand.ReplyCommand) variable);
        }
        else if (BR.notice == variableId) {
            setNotice((String) variable);
        }
        else if (BR.cancelSubmit == variableId) {
            setCancelSubmit((com.dravevel.provider.rxCommand.ReplyCommand) variable);
        }
        else if (BR.cancel == variableId) {
            setCancel((String) variable);
        }
        else if (BR.sure == variableId) {
            setSure((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        // Unlike the dialog binding, no flag is set and no rebind is requested, so changing a
        // value later leaves the layout unchanged.
        this.mLabel = Label;
    }
    public void setSureSubmit(@Nullable com.dravevel.provider.rxCommand.ReplyCommand SureSubmit) {
        this.mSureSubmit = SureSubmit;
    }
    public void setNotice(@Nullable String Notice) {
        this.mNotice = Notice;
    }
    public void setCancelSubmit(@Nullable com.dravevel.provider.rxCommand.ReplyCommand CancelSubmit) {
        this.mCancelSubmit = CancelSubmit;
    }
    public void setCancel(@Nullable String Cancel) {
        this.mCancel = Cancel;
    }
    public void setSure(@Nullable String Sure) {
        this.mSure = Sure;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout binds no variables, so only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

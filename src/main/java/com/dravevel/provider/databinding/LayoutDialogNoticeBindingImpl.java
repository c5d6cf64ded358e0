/*
 * Binds a notice dialog layout of five views to six values: a label, a notice text, two button
 * captions and two click commands. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings then snapshots and clears the bits
 * under the lock and writes only the changed values into the views. invalidateAll sets a separate
 * bit that every mask in executeBindings includes, so it forces all six views to refresh.
 */
package com.dravevel.provider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevel.provider.BR;
import com.dravevel.provider.rxCommand.ViewBindingKt;

public class LayoutDialogNoticeBindingImpl extends LayoutDialogNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutDialogNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 5 views, with index 0 for the root
        // LinearLayout; both lookup tables are null, so no included layouts or id-only views are
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDialogNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false; indices 3, 2 and 4 go to the base class views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.versionCancel.setTag(null);
        this.versionContent.setTag(null);
        this.versionSure.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones mDirtyFlags is replaced by the
        // single full-refresh bit before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which every mask in executeBindings includes, so each view is
                // rewritten on the next pass.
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
        // Unknown ids return false and change no state; a value of the wrong type for a known id
        // fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.label == variableId) {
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
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x1 is matched later only by the 0x41 mask, so only the label view is rewritten;
            // notifyPropertyChanged tells observers of this binding, and requestRebind schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    public void setSureSubmit(@Nullable com.dravevel.provider.rxCommand.ReplyCommand SureSubmit) {
        this.mSureSubmit = SureSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sureSubmit);
        super.requestRebind();
    }
    public void setNotice(@Nullable String Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.notice);
        super.requestRebind();
    }
    public void setCancelSubmit(@Nullable com.dravevel.provider.rxCommand.ReplyCommand CancelSubmit) {
        this.mCancelSubmit = CancelSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cancelSubmit);
        super.requestRebind();
    }
    public void setCancel(@Nullable String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cancel);
        super.requestRebind();
    }
    public void setSure(@Nullable String Sure) {
        this.mSure = Sure;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sure);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a setter running at the same time
            // either lands in this pass or sets its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        com.dravevel.provider.rxCommand.ReplyCommand sureSubmit = mSureSubmit;
        java.lang.String notice = mNotice;
        com.dravevel.provider.rxCommand.ReplyCommand cancelSubmit = mCancelSubmit;
        java.lang.String cancel = mCancel;
        java.lang.String sure = mSure;

        // Example: after setCancel alone, dirtyFlags is 0x10, so only the 0x50 test passes and
        // only the cancel caption is set; after invalidateAll it is 0x40 and all six tests pass.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionCancel, cancel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The cancel command has its own bit 0x8, separate from the caption's 0x10, so
            // changing one does not rebind the other.
            ViewBindingKt.clickCommand(this.versionCancel, cancelSubmit);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.versionContent.setText(notice);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionSure, sure);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingKt.clickCommand(this.versionSure, sureSubmit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): sureSubmit
        flag 2 (0x4L): notice
        flag 3 (0x8L): cancelSubmit
        flag 4 (0x10L): cancel
        flag 5 (0x20L): sure
        flag 6 (0x40L): null
    flag mapping end*/
}

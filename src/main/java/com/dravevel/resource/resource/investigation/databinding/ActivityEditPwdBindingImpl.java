/*
 * Concrete binding for the password-change layout that keeps five text views in two-way sync with
 * the ObservableField<String> members phone, code, newPwd, reNewPwd and time of EditPwdViewModel.
 * It shows the phone clear button only when the phone text is non-empty, and it enables the save
 * button only when both new-password fields are longer than five characters. A long bit mask,
 * mDirtyFlags, records what changed: setVm, invalidateAll and the onChangeVm* handlers set bits
 * under the instance lock, requestRebind schedules executeBindings, and executeBindings takes and
 * clears the mask before touching only the affected views. Edits flow the other way through five
 * InverseBindingListener fields that copy view text back into the model, and taps on ivPhoneClear
 * reach _internalCallbackOnClick, which calls vm.clearPhone().
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.generated.callback.OnClickListener;

/**
 * Implements the callback listener interface so the click callback object can route taps back here
 * together with a source id.
 */
public class ActivityEditPwdBindingImpl extends ActivityEditPwdBinding implements com.dravevel.resource.resource.investigation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 11 are located by these resource ids; slots 0 to 7 are filled by mapBindings
        // from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.ll_verify, 9);
        sViewsWithIds.put(R.id.lineNewPwd, 10);
        sViewsWithIds.put(R.id.lineReNewPwd, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNewPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etNewPwd once setTextWatcher has installed it; the text goes
        // into vm.newPwd, which fires onChangeVmNewPwd and schedules a rebind of etNewPwd and the
        // save button.
        @Override
        public void onChange() {
            // Inverse of vm.newPwd.get()
            //         is vm.newPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPwd);
            // localize variables for thread safety
            // vm
            com.dravevel.resource.resource.investigation.model.EditPwdViewModel vm = mVm;
            // vm.newPwd
            androidx.databinding.ObservableField<java.lang.String> vmNewPwd = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.newPwd != null
            boolean vmNewPwdJavaLangObjectNull = false;



            // If vm or vm.newPwd is null, the typed text is dropped and the model stays unchanged.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The field object is fetched afresh on every change, so a vm set after the
                // watcher was installed is the one updated.
                vmNewPwd = vm.getNewPwd();

                vmNewPwdJavaLangObjectNull = (vmNewPwd) != (null);
                if (vmNewPwdJavaLangObjectNull) {




                    vmNewPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etPhone into vm.phone; the rebind that follows also re-evaluates the clear
     * button's visibility.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.get()
            //         is vm.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm.phone
            androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm
            com.dravevel.resource.resource.investigation.model.EditPwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    vmPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etReNewPwd text into vm.reNewPwd, which also re-evaluates the save button's enabled
     * state.
     */
    private androidx.databinding.InverseBindingListener etReNewPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.reNewPwd.get()
            //         is vm.reNewPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReNewPwd);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.reNewPwd != null
            boolean vmReNewPwdJavaLangObjectNull = false;
            // vm.reNewPwd
            androidx.databinding.ObservableField<java.lang.String> vmReNewPwd = null;
            // vm
            com.dravevel.resource.resource.investigation.model.EditPwdViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmReNewPwd = vm.getReNewPwd();

                vmReNewPwdJavaLangObjectNull = (vmReNewPwd) != (null);
                if (vmReNewPwdJavaLangObjectNull) {




                    vmReNewPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etVerify text into vm.code; no other view depends on code.
     */
    private androidx.databinding.InverseBindingListener etVerifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            //         is vm.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerify);
            // localize variables for thread safety
            // vm
            com.dravevel.resource.resource.investigation.model.EditPwdViewModel vm = mVm;
            // vm.code
            androidx.databinding.ObservableField<java.lang.String> vmCode = null;
            // vm.code != null
            boolean vmCodeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCode = vm.getCode();

                vmCodeJavaLangObjectNull = (vmCode) != (null);
                if (vmCodeJavaLangObjectNull) {




                    vmCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * verifyCode is a TextView whose text is bound to vm.time; this listener writes any change of
     * that text back into vm.time.
     */
    private androidx.databinding.InverseBindingListener verifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.time.get()
            //         is vm.time.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCode);
            // localize variables for thread safety
            // vm.time != null
            boolean vmTimeJavaLangObjectNull = false;
            // vm
            com.dravevel.resource.resource.investigation.model.EditPwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.time
            androidx.databinding.ObservableField<java.lang.String> vmTime = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTime = vm.getTime();

                vmTimeJavaLangObjectNull = (vmTime) != (null);
                if (vmTimeJavaLangObjectNull) {




                    vmTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 12 view slots, indices 0 to 11, which the private
     * constructor then casts.
     */
    public ActivityEditPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots used by updateRegistration: 0 newPwd, 1 code, 2
        // reNewPwd, 3 phone, 4 time.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that let mapBindings find these views; the views found by id in slots 8
        // to 11 are not touched here.
        this.etNewPwd.setTag(null);
        this.etPhone.setTag(null);
        this.etReNewPwd.setTag(null);
        this.etVerify.setTag(null);
        this.ivPhoneClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSavePwd.setTag(null);
        this.verifyCode.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravevel.resource.resource.investigation.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, including bit 0x80, which makes the first pass install the text
        // watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed, with 0x80; that bit alone is enough because
                // every test in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 initial value of the field, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 selects the view model and 12 the click listener; any other id returns
        // false.
        if (13 == variableId) {
            setVm((com.dravevel.resource.resource.investigation.model.EditPwdViewModel) variable);
        }
        else if (12 == variableId) {
            setView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dravevel.resource.resource.investigation.model.EditPwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every model-derived mask, so a new model re-reads all five
            // fields and moves all five observer registrations.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 13 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stores the listener only: no dirty bit is set and no rebind is requested.
     */
    public void setView(@Nullable android.view.View.OnClickListener View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the runtime that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmReNewPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewPwd(androidx.databinding.ObservableField<java.lang.String> VmNewPwd, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set() changes its value; bit 0x1 then
        // refreshes etNewPwd and the save button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        // Bit 0x2 refreshes only etVerify.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReNewPwd(androidx.databinding.ObservableField<java.lang.String> VmReNewPwd, int fieldId) {
        // Bit 0x4 refreshes etReNewPwd and the save button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        // Bit 0x8 refreshes etPhone and the clear button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        // Bit 0x10 refreshes the verifyCode text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.reNewPwd.get()
        java.lang.String vmReNewPwdGet = null;
        // vm.newPwd
        androidx.databinding.ObservableField<java.lang.String> vmNewPwd = null;
        // vm.phone.get()
        java.lang.String vmPhoneGet = null;
        // vm.phone
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        // vm.reNewPwd
        androidx.databinding.ObservableField<java.lang.String> vmReNewPwd = null;
        // vm.newPwd.get()
        java.lang.String vmNewPwdGet = null;
        // vm.code
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;
        // vm.code.get()
        java.lang.String vmCodeGet = null;
        // vm.time.get()
        java.lang.String vmTimeGet = null;
        int vmNewPwdGetLength = 0;
        // vm
        com.dravevel.resource.resource.investigation.model.EditPwdViewModel vm = mVm;
        // vm.time
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        int vmReNewPwdGetLength = 0;
        boolean vmPhoneGetIsEmpty = false;
        int ivPhoneClearAndroidViewVisibleVmPhoneGetIsEmptyViewGONEViewVISIBLE = 0;
        // Holds the save-button state. Example: newPwd "abc123" (length 6) and reNewPwd "abc12"
        // (length 5) give 6 > 5 true and 5 > 5 false, so the button stays disabled; null text
        // counts as length 0.
        boolean vmNewPwdGetLengthGt5 = false;

        // 0xa5 = newPwd 0x1 | reNewPwd 0x4 | vm 0x20 | full 0x80; both password fields are read
        // together because the save button depends on both.
        if ((dirtyFlags & 0xa5L) != 0) {

                if (vm != null) {
                    // read vm.newPwd
                    vmNewPwd = vm.getNewPwd();
                    // read vm.reNewPwd
                    vmReNewPwd = vm.getReNewPwd();
                }
                // Moves observation slots 0 and 2 to the current field objects, or drops them when
                // vm or a field is null, so a replaced model stops driving this binding.
                updateRegistration(0, vmNewPwd);
                updateRegistration(2, vmReNewPwd);

                // A null field leaves the text null, which the length check below treats as 0.
                if (vmNewPwd != null) {
                    // read vm.newPwd.get()
                    vmNewPwdGet = vmNewPwd.get();
                }
                if (vmReNewPwd != null) {
                    // read vm.reNewPwd.get()
                    vmReNewPwdGet = vmReNewPwd.get();
                }


                // read vm.newPwd.get().length()
                vmNewPwdGetLength = ((vmNewPwdGet) != null) ? (vmNewPwdGet.length()) : (0);
                // read vm.reNewPwd.get().length()
                vmReNewPwdGetLength = ((vmReNewPwdGet) != null) ? (vmReNewPwdGet.length()) : (0);


                // read vm.newPwd.get().length() > 5
                vmNewPwdGetLengthGt5 = (vmNewPwdGetLength) > (5);
                // read (vm.newPwd.get().length() > 5) & (vm.reNewPwd.get().length() > 5)
                vmNewPwdGetLengthGt5 = (vmNewPwdGetLengthGt5) & ((vmReNewPwdGetLength) > (5));
        }
        // 0xa2 covers the verification code alone, plus a model change or a full refresh.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (vm != null) {
                    // read vm.code
                    vmCode = vm.getCode();
                }
                updateRegistration(1, vmCode);

                if (vmCode != null) {
                    // read vm.code.get()
                    vmCodeGet = vmCode.get();
                }
        }
        // 0xa8 covers the phone text and the clear button's visibility, both derived from
        // vm.phone.
        if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.phone
                    vmPhone = vm.getPhone();
                }
                // Slot 3 follows vm.phone so that a set() on it reaches onChangeVmPhone.
                updateRegistration(3, vmPhone);

                if (vmPhone != null) {
                    // read vm.phone.get()
                    vmPhoneGet = vmPhone.get();
                }


                // read TextUtils.isEmpty(vm.phone.get())
                vmPhoneGetIsEmpty = android.text.TextUtils.isEmpty(vmPhoneGet);
            if((dirtyFlags & 0xa8L) != 0) {
                if(vmPhoneGetIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(vm.phone.get()) ? View.GONE : View.VISIBLE
                ivPhoneClearAndroidViewVisibleVmPhoneGetIsEmptyViewGONEViewVISIBLE = ((vmPhoneGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xb0 covers vm.time, which is shown in verifyCode.
        if ((dirtyFlags & 0xb0L) != 0) {

                if (vm != null) {
                    // read vm.time
                    vmTime = vm.getTime();
                }
                updateRegistration(4, vmTime);

                if (vmTime != null) {
                    // read vm.time.get()
                    vmTimeGet = vmTime.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {

            // etNewPwd is rewritten only when newPwd, the model or everything changed (0xa1).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPwd, vmNewPwdGet);
        }
        // Watchers and the click listener are installed only on a full refresh, so a new model
        // keeps the existing ones; they read mVm at each call.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyandroidTextAttrChanged);
            // mCallback1 forwards taps with source id 1 to _internalCallbackOnClick.
            this.ivPhoneClear.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneGet);
            // Example: phone null or "" gives View.GONE, while "5" gives View.VISIBLE.
            this.ivPhoneClear.setVisibility(ivPhoneClearAndroidViewVisibleVmPhoneGetIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReNewPwd, vmReNewPwdGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerify, vmCodeGet);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            // Enabled only when both lengths exceed 5, as computed in the 0xa5 group.
            this.tvSavePwd.setEnabled(vmNewPwdGetLengthGt5);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCode, vmTimeGet);
        }
    }
    /**
     * sourceId is not checked, since mCallback1 with id 1 is the only callback created here; taps
     * are ignored while vm is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dravevel.resource.resource.investigation.model.EditPwdViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.clearPhone();
        }
    }
}

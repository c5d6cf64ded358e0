/*
 * Keeps the login views in step with a LoginViewModel through a bitmask of dirty flags in
 * mDirtyFlags. When an observed ObservableField changes, onFieldChange sets that field's bit;
 * setVm sets 0x80; and invalidateAll sets 0x200, which is part of every test and so forces a full
 * pass. Each path leads to a rebind, and executeBindings then takes and clears the mask under the
 * lock, rereads only the flagged fields and pushes them into the views. Edits flow back through
 * InverseBindingListener fields into the matching ObservableField, and two click callbacks clear
 * the account or the password.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.dravevel.resource.resource.investigation.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other binding layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that need a field but have no binding expression to slots 11 to 26 of
     * the bindings array. Each slot must agree with the index the constructor casts; for example,
     * R.id.cl_login lands in slot 11 and becomes clLogin.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_login, 11);
        sViewsWithIds.put(R.id.iv_login, 12);
        sViewsWithIds.put(R.id.tv_login_title, 13);
        sViewsWithIds.put(R.id.tv_login_title_fu, 14);
        sViewsWithIds.put(R.id.cons_account, 15);
        sViewsWithIds.put(R.id.l_pwd, 16);
        sViewsWithIds.put(com.dravevel.resource.investigation.yinchuan.R.id.iv_pwd_hide, 17);
        sViewsWithIds.put(R.id.tv_search, 18);
        sViewsWithIds.put(R.id.cons_verify, 19);
        sViewsWithIds.put(R.id.ll_verify, 20);
        sViewsWithIds.put(R.id.nativecode, 21);
        sViewsWithIds.put(R.id.ll_private, 22);
        sViewsWithIds.put(R.id.userPrivacyRights, 23);
        sViewsWithIds.put(R.id.iv_1, 24);
        sViewsWithIds.put(R.id.iv_2, 25);
        sViewsWithIds.put(R.id.iv_3, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the tree under root once and fills a 27-element array. Slot 0 is the root
     * ScrollView, slots 1 to 10 are the views that have bindings, and slots 11 to 26 come from
     * sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields, local ids 0 to 6, which updateRegistration uses and
        // onFieldChange switches on. Each cast must match the slot its view was mapped to, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the bound views now that each one is held in a field.
        this.btnLogin.setTag(null);
        this.check.setTag(null);
        this.etAccount.setTag(null);
        this.etNativecode.setTag(null);
        this.etPwd.setTag(null);
        this.etVerify.setTag(null);
        this.ivAccountClear.setTag(null);
        this.ivPwdClear.setTag(null);
        this.llNativecode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.verifyCode.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dravevel.resource.resource.investigation.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dravevel.resource.resource.investigation.generated.callback.OnClickListener(this, 2);
        // Must follow creation of the callbacks, because the full pass it schedules installs
        // mCallback2 and mCallback3 on the clear icons.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than ORing into it. 0x200 is in every mask tested by
     * executeBindings, so on its own it makes the next pass refresh every view and reinstall the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit, including 0x200, is still waiting for executeBindings to
     * consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 13 selects the view model and 12 the click listener. Any other id is ignored and
     * returns false, meaning this binding has no such variable; a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.dravevel.resource.resource.investigation.model.LoginViewModel) variable);
        }
        else if (12 == variableId) {
            setView((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x80 so the next pass reads the new one. 0x80 is in every
     * field mask, so a swap rereads all seven fields and registers on the new model's fields.
     * notifyPropertyChanged(13) tells observers of the binding's own vm property.
     */
    @Override
    public void setVm(@Nullable com.dravevel.resource.resource.investigation.model.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Only stores the listener: it sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    @Override
    public void setView(@Nullable android.view.View.OnClickListener View) {
        this.mView = View;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 account, 1 code, 2 haveChecked, 3
     * time, 4 imgCode, 5 pwd, 6 counts. A true result tells the base class a rebind is due; an
     * unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHaveChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmImgCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmCounts((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which ObservableField sends on every set, marks the account bit 0x1. The six
     * handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40, in the
     * order of the switch.
     */
    private boolean onChangeVmAccount(androidx.databinding.ObservableField<java.lang.String> VmAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHaveChecked(androidx.databinding.ObservableField<java.lang.Boolean> VmHaveChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImgCode(androidx.databinding.ObservableField<java.lang.String> VmImgCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPwd(androidx.databinding.ObservableField<java.lang.String> VmPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCounts(androidx.databinding.ObservableField<java.lang.Integer> VmCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block tests dirtyFlags against a mask of the bits of the fields it reads, plus 0x80 for
     * a model swap and 0x200 for a full pass. For example, a pwd change (0x20) passes 0x2ff, 0x2a3
     * and 0x2a0, so the button state, the password text and the password clear icon refresh while
     * the other views are left alone.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives during the pass
        // sets a fresh bit in mDirtyFlags for the next rebind instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravevel.resource.resource.investigation.model.LoginViewModel vmVm = mVm;
        java.lang.String vmAccountGet = null;
        java.lang.String vmPwdGet = null;
        java.lang.String vmCodeGet = null;
        java.lang.String vmTimeGet = null;
        java.lang.String vmImgCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;
        int ivAccountClearVisibility = 0;
        int ivPwdClearVisibility = 0;
        int llNativecodeVisibility = 0;
        boolean accountNotEmpty = false;
        boolean accountAndPwdFilled = false;
        boolean accountAndCodeFilled = false;
        boolean vmHaveCheckedGet = false;
        boolean btnLoginEnabled = false;

        // 0x2ff covers bits 0x1 to 0x80 and 0x200, so this block is skipped only when no observed
        // value and no model changed.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // 0x2a3 joins the account, code, pwd, model and full-pass bits, which are the inputs
            // to the login button's enabled state. Account and password are read together because
            // both feed that state as well as their own views.
            if ((dirtyFlags & 0x2a3L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
                    androidx.databinding.ObservableField<java.lang.String> vmPwd = null;
                    // With no model, both fields stay null, so both text fields show no text and
                    // both clear icons are hidden.
                    if (vmVm != null) {
                        // read vm.account
                        vmAccount = vmVm.getAccount();
                        // read vm.pwd
                        vmPwd = vmVm.getPwd();
                    }
                    // Registering again on each pass ties slots 0 and 5 to the current model's
                    // fields, so after setVm the new model's account and password changes reach
                    // onFieldChange.
                    updateRegistration(0, vmAccount);
                    updateRegistration(5, vmPwd);

                    if (vmAccount != null) {
                        // read vm.account.get()
                        vmAccountGet = vmAccount.get();
                    }
                    if (vmPwd != null) {
                        // read vm.pwd.get()
                        vmPwdGet = vmPwd.get();
                    }

                if((dirtyFlags & 0x281L) != 0) {
                    boolean accountEmpty = android.text.TextUtils.isEmpty(vmAccountGet);
                    if(accountEmpty) {
                            // These branch bits go only into the local copy and never back into
                            // mDirtyFlags, so they last for this pass alone.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                    // the clear icon is hidden while the account is empty
                    ivAccountClearVisibility = accountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                    // A null value counts as length 0. Example: account "abc" with password ""
                    // gives accountNotEmpty true but accountAndPwdFilled false.
                    int accountLength = vmAccountGet != null ? vmAccountGet.length() : 0;
                    int pwdLength = vmPwdGet != null ? vmPwdGet.length() : 0;
                    accountNotEmpty = accountLength > 0;
                    accountAndPwdFilled = accountNotEmpty & pwdLength > 0;
                    // 0x1000 is the only branch bit tested later in this pass; it sends the button
                    // check on to the verification code.
                    if(accountAndPwdFilled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                if((dirtyFlags & 0x2a0L) != 0) {
                    // TextUtils.isEmpty counts null as empty, so a missing password or model hides
                    // the password clear icon just as an empty password does.
                    boolean pwdEmpty = android.text.TextUtils.isEmpty(vmPwdGet);
                    if(pwdEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    ivPwdClearVisibility = pwdEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            // 0x282 covers a code change, a model swap or a full pass. The code is read here for
            // the etVerify text, separately from the button check further down.
            if ((dirtyFlags & 0x282L) != 0) {
                    // read vm.code
                    vmCode = vmVm != null ? vmVm.getCode() : null;
                    updateRegistration(1, vmCode);

                    // read vm.code.get()
                    vmCodeGet = vmCode != null ? vmCode.get() : null;
            }
            // safeUnbox turns a null Boolean into false, so a missing model or field leaves the
            // checkbox unchecked.
            if ((dirtyFlags & 0x284L) != 0) {
                    // read vm.haveChecked
                    androidx.databinding.ObservableField<java.lang.Boolean> vmHaveChecked = vmVm != null ? vmVm.getHaveChecked() : null;
                    updateRegistration(2, vmHaveChecked);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.haveChecked.get())
                    vmHaveCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(vmHaveChecked != null ? vmHaveChecked.get() : null);
            }
            // Supplies the verifyCode text; that view's own text watcher writes edits back into
            // the same time field.
            if ((dirtyFlags & 0x288L) != 0) {
                    // read vm.time
                    androidx.databinding.ObservableField<java.lang.String> vmTime = vmVm != null ? vmVm.getTime() : null;
                    updateRegistration(3, vmTime);

                    // read vm.time.get()
                    vmTimeGet = vmTime != null ? vmTime.get() : null;
            }
            // Supplies the etNativecode text; edits made there flow back into imgCode.
            if ((dirtyFlags & 0x290L) != 0) {
                    // read vm.imgCode
                    androidx.databinding.ObservableField<java.lang.String> vmImgCode = vmVm != null ? vmVm.getImgCode() : null;
                    updateRegistration(4, vmImgCode);

                    // read vm.imgCode.get()
                    vmImgCodeGet = vmImgCode != null ? vmImgCode.get() : null;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    // read vm.counts
                    androidx.databinding.ObservableField<java.lang.Integer> vmCounts = vmVm != null ? vmVm.getCounts() : null;
                    updateRegistration(6, vmCounts);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.counts.get())>10000
                    boolean vmCountsOverLimit = androidx.databinding.ViewDataBinding.safeUnbox(vmCounts != null ? vmCounts.get() : null) > 10000;
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(vmCountsOverLimit) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // the image code row is only shown once the counter exceeds 10000
                    llNativecodeVisibility = vmCountsOverLimit ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // the verification code only matters when account and password are not both filled
        if ((dirtyFlags & 0x1000L) != 0) {
                // Reached only after the 0x2a3 block set 0x1000, so accountNotEmpty is current.
                // The code is read again because the 0x282 block may not have run, for example
                // when only the account changed. Registering slot 1 here keeps code changes
                // triggering this check.
                if (vmVm != null) {
                    vmCode = vmVm.getCode();
                }
                updateRegistration(1, vmCode);
                if (vmCode != null) {
                    vmCodeGet = vmCode.get();
                }
                // Example: account "abc", password "" and code "1234" give true; with account ""
                // the result is false whatever the code holds.
                accountAndCodeFilled = accountNotEmpty & (vmCodeGet != null ? vmCodeGet.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x2a3L) != 0) {
                // Either route enables the button: account with password, or account with code.
                // When 0x1000 was not set, accountAndCodeFilled keeps its default false, which is
                // harmless because accountAndPwdFilled is then true.
                btnLoginEnabled = accountAndPwdFilled ? true : accountAndCodeFilled;
        }

        if ((dirtyFlags & 0x2a3L) != 0) {
            // Uses the same mask as the computation above, so it applies only a value this pass
            // actually derived.
            this.btnLogin.setEnabled(btnLoginEnabled);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, vmHaveCheckedGet);
        }
        // Only a full pass installs the inverse listeners and click callbacks; a model swap alone
        // does not. The listeners still follow a new model because they read mVm each time they
        // fire.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNativecode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNativecodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyandroidTextAttrChanged);
            this.ivAccountClear.setOnClickListener(mCallback2);
            this.ivPwdClear.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeandroidTextAttrChanged);
        }
        // The account text and its clear icon share 0x281 with the block that computed the
        // visibility, so the visibility applied always comes from this pass.
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountGet);
            this.ivAccountClear.setVisibility(ivAccountClearVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNativecode, vmImgCodeGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmPwdGet);
            this.ivPwdClear.setVisibility(ivPwdClearVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerify, vmCodeGet);
        }
        // Applies the visibility derived from the counts threshold above.
        if ((dirtyFlags & 0x2c0L) != 0) {
            this.llNativecode.setVisibility(llNativecodeVisibility);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCode, vmTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId identifies which callback object from the constructor fired. If no model is
        // set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // callback2: clear the account
                com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
                if (vm != null) {
                    vm.clearAccount();
                }
                break;
            }
            case 2: {
                // callback3: clear the password
                com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
                if (vm != null) {
                    vm.clearPwd();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.haveChecked.get()
            boolean callbackArg_0 = check.isChecked();
            // Runs when the checkbox changes and copies isChecked into haveChecked. That set fires
            // onFieldChange slot 2, so the next pass writes the same state back to the checkbox.
            // With no model or no field, the user's change is not stored.
            com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmHaveChecked = vm.getHaveChecked();
                if (vmHaveChecked != null) {
                    vmHaveChecked.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.account.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // Copies the account text into vm.account; the resulting change re-evaluates the
            // account clear icon and the login button.
            com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmAccount = vm.getAccount();
                if (vmAccount != null) {
                    vmAccount.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNativecodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.imgCode.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNativecode);
            // Copies the image-code text into imgCode; nothing is stored if the model or the field
            // is missing.
            com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmImgCode = vm.getImgCode();
                if (vmImgCode != null) {
                    vmImgCode.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.pwd.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // Copies the password text into vm.pwd, which re-evaluates the password clear icon and
            // the login button.
            com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmPwd = vm.getPwd();
                if (vmPwd != null) {
                    vmPwd.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etVerifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerify);
            // Copies etVerify into vm.code. Code's bit 0x2 is part of 0x2a3, so this can enable
            // the login button while the password is empty.
            com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmCode = vm.getCode();
                if (vmCode != null) {
                    vmCode.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.time.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCode);
            // Writes the verifyCode text back into vm.time, the same field that supplies that
            // text.
            com.dravevel.resource.resource.investigation.model.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmTime = vm.getTime();
                if (vmTime != null) {
                    vmTime.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binding for the password-change layout: it exposes the eleven views that code needs as final
 * fields and holds two bindable variables, a view model and a click listener. The static inflate
 * and bind methods all resolve to the layout resource activity_edit_pwd and return the concrete
 * binding that the data-binding runtime creates for it. setVm and setView are abstract so the
 * subclass decides what must be refreshed when either variable changes.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.EditPwdViewModel;

public abstract class ActivityEditPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReNewPwd;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final TextView lineNewPwd;

  @NonNull
  public final TextView lineReNewPwd;

  @NonNull
  public final ConstraintLayout llVerify;

  @NonNull
  public final TextView tvSavePwd;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView verifyCode;

  /**
   * Current view model, possibly null; the subclass reads it each time it recomputes view values
   * or handles an edit.
   */
  @Bindable
  protected EditPwdViewModel mVm;

  /**
   * Click-listener variable; getView hands it back unchanged.
   */
  @Bindable
  protected View.OnClickListener mView;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * arrive already cast from the subclass's bindings array.
   */
  protected ActivityEditPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNewPwd, EditText etPhone, EditText etReNewPwd, EditText etVerify,
      ImageView ivPhoneClear, TextView lineNewPwd, TextView lineReNewPwd,
      ConstraintLayout llVerify, TextView tvSavePwd, TextView tvSearch, TextView verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPwd = etNewPwd;
    this.etPhone = etPhone;
    this.etReNewPwd = etReNewPwd;
    this.etVerify = etVerify;
    this.ivPhoneClear = ivPhoneClear;
    this.lineNewPwd = lineNewPwd;
    this.lineReNewPwd = lineReNewPwd;
    this.llVerify = llVerify;
    this.tvSavePwd = tvSavePwd;
    this.tvSearch = tvSearch;
    this.verifyCode = verifyCode;
  }

  /**
   * The subclass stores vm and decides which views must be redrawn.
   */
  public abstract void setVm(@Nullable EditPwdViewModel vm);

  @Nullable
  public EditPwdViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable View.OnClickListener view);

  @Nullable
  public View.OnClickListener getView() {
    return mView;
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params and, when attachToRoot is true, also
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPwdBinding>inflateInternal(inflater, R.layout.activity_edit_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPwdBinding>inflateInternal(inflater, R.layout.activity_edit_pwd, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditPwdBinding)bind(component, view, R.layout.activity_edit_pwd);
  }
}

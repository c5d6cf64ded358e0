/*
 * Gives the login screen typed access to its views and to two bindable variables, a LoginViewModel
 * and a click listener, on top of ViewDataBinding. Callers get an instance from a static inflate
 * method, which inflates R.layout.activity_login, or from bind, which attaches to a view already
 * inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so a
 * subclass must locate them and must implement setVm and setView. The getters return whatever
 * those setters last stored, or null before the first call.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout consAccount;

  @NonNull
  public final ConstraintLayout consVerify;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etNativecode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivAccountClear;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivPwdHide;

  @NonNull
  public final LinearLayout lPwd;

  @NonNull
  public final ConstraintLayout llNativecode;

  @NonNull
  public final ConstraintLayout llPrivate;

  @NonNull
  public final ConstraintLayout llVerify;

  @NonNull
  public final ImageView nativecode;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginTitleFu;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView userPrivacyRights;

  @NonNull
  public final TextView verifyCode;

  /**
   * Current view model. Only the subclass's setVm writes it, and getVm, executeBindings and the
   * click and inverse listeners of ActivityLoginBindingImpl read it, so it stays null until setVm
   * runs.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Listener held for the layout's view variable. In ActivityLoginBindingImpl, setView only stores
   * it here and schedules no rebind.
   */
  @Bindable
  protected View.OnClickListener mView;

  /**
   * _localFieldCount sizes the base class's table of observed fields; ActivityLoginBindingImpl
   * passes 7, one per ObservableField it watches. Every view argument is stored as-is in the field
   * of the same name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, CheckBox check, ConstraintLayout clLogin, ConstraintLayout consAccount,
      ConstraintLayout consVerify, EditText etAccount, EditText etNativecode, EditText etPwd,
      EditText etVerify, ImageView iv1, ImageView iv2, ImageView iv3, ImageView ivAccountClear,
      ImageView ivLogin, ImageView ivPwdClear, ImageView ivPwdHide, LinearLayout lPwd,
      ConstraintLayout llNativecode, ConstraintLayout llPrivate, ConstraintLayout llVerify,
      ImageView nativecode, TextView tvLoginTitle, TextView tvLoginTitleFu, TextView tvSearch,
      TextView userPrivacyRights, TextView verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.check = check;
    this.clLogin = clLogin;
    this.consAccount = consAccount;
    this.consVerify = consVerify;
    this.etAccount = etAccount;
    this.etNativecode = etNativecode;
    this.etPwd = etPwd;
    this.etVerify = etVerify;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivAccountClear = ivAccountClear;
    this.ivLogin = ivLogin;
    this.ivPwdClear = ivPwdClear;
    this.ivPwdHide = ivPwdHide;
    this.lPwd = lPwd;
    this.llNativecode = llNativecode;
    this.llPrivate = llPrivate;
    this.llVerify = llVerify;
    this.nativecode = nativecode;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTitleFu = tvLoginTitleFu;
    this.tvSearch = tvSearch;
    this.userPrivacyRights = userPrivacyRights;
    this.verifyCode = verifyCode;
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind when it stores it.
   * ActivityLoginBindingImpl does both and also calls notifyPropertyChanged.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setView(@Nullable View.OnClickListener view);

  @Nullable
  public View.OnClickListener getView() {
    return mView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding for the new root
    // view. The non-deprecated three-argument form reaches this overload with the default
    // component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and its layout
    // parameters come from the layout alone.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the base class build the binding for a view inflated from
    // activity_login; the cast holds only for that layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

/*
 * Binding for the friends layout that exposes seven views as final fields, among them a search
 * EditText and a MyListView, and holds one bindable FriendsViewModel. The static inflate and bind
 * methods resolve to the layout resource activity_friends and return the binding the data-binding
 * runtime creates for it. setVm is abstract and left to the subclass.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.FriendsViewModel;
import com.dravevel.resource.resource.investigation.web.MyListView;

public abstract class ActivityFriendsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final MyListView listviewTxl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSssss;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle012;

  /**
   * Model set through setVm; getVm returns it, possibly null.
   */
  @Bindable
  protected FriendsViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already cast.
   */
  protected ActivityFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, TextView ivBack, MyListView listviewTxl, TextView tvCancel,
      TextView tvSssss, TextView tvTitle, TextView tvTitle012) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.listviewTxl = listviewTxl;
    this.tvCancel = tvCancel;
    this.tvSssss = tvSssss;
    this.tvTitle = tvTitle;
    this.tvTitle012 = tvTitle012;
  }

  public abstract void setVm(@Nullable FriendsViewModel vm);

  @Nullable
  public FriendsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new root view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsBinding>inflateInternal(inflater, R.layout.activity_friends, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_friends instead of inflating a new one.
   */
  public static ActivityFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendsBinding)bind(component, view, R.layout.activity_friends);
  }
}

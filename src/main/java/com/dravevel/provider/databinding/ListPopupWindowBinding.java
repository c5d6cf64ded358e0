/*
 * Declares the abstract binding for the popup list layout, whose only bound view is the
 * RecyclerView windowListChooseRecycler. It adds a bindable url value with a getter and an
 * abstract setter. All static inflate and bind factories target R.layout.list_popup_window, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dravevel.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.provider.R;

public abstract class ListPopupWindowBinding extends ViewDataBinding {
    @NonNull
  public final RecyclerView windowListChooseRecycler;
    @Bindable
  protected String mUrl;

  protected ListPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView windowListChooseRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // Public and final, so callers reach the list view directly for the lifetime of the binding.
    this.windowListChooseRecycler = windowListChooseRecycler;
  }

  public abstract void setUrl(@Nullable String Url);

  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListPopupWindowBinding>inflateInternal(inflater, R.layout.list_popup_window, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing no parent and false leaves the new view detached.
    return ViewDataBinding.<ListPopupWindowBinding>inflateInternal(inflater, R.layout.list_popup_window, null, false, bindingComponent);
  }

  @NonNull
  public static ListPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPopupWindowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // bind inflates nothing; the cast depends on the view having been inflated from
    // list_popup_window.
    return (ListPopupWindowBinding)bind(bindingComponent, view, R.layout.list_popup_window);
  }
}

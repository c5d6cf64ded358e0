/*
 * Declares the abstract binding for the map location layout. It holds the tvLocation view and six
 * bindable values (label, notice, two captions, two commands), each with a getter, and leaves
 * their setters to a subclass. All inflate and bind factories resolve to
 * R.layout.layout_map_my_location, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravevel.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravevel.provider.R;
import com.dravevel.provider.rxCommand.ReplyCommand;

public abstract class LayoutMapMyLocationBinding extends ViewDataBinding {
    @NonNull
  public final TextView tvLocation;
    @Bindable
  protected String mLabel;
    @Bindable
  protected String mNotice;
    @Bindable
  protected String mCancel;
    @Bindable
  protected String mSure;
    @Bindable
  protected ReplyCommand mCancelSubmit;
    @Bindable
  protected ReplyCommand mSureSubmit;

  protected LayoutMapMyLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLocation) {
    // The local field count tells the base class how many observable fields a subclass will watch
    // for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocation = tvLocation;
  }

  public abstract void setLabel(@Nullable String Label);

  public String getLabel() {
    return mLabel;
  }

  public abstract void setNotice(@Nullable String Notice);

  public String getNotice() {
    return mNotice;
  }

  public abstract void setCancel(@Nullable String Cancel);

  public String getCancel() {
    return mCancel;
  }

  public abstract void setSure(@Nullable String Sure);

  public String getSure() {
    return mSure;
  }

  public abstract void setCancelSubmit(@Nullable ReplyCommand CancelSubmit);

  public ReplyCommand getCancelSubmit() {
    return mCancelSubmit;
  }

  public abstract void setSureSubmit(@Nullable ReplyCommand SureSubmit);

  public ReplyCommand getSureSubmit() {
    return mSureSubmit;
  }

  @NonNull
  public static LayoutMapMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and with attachToRoot true the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutMapMyLocationBinding>inflateInternal(inflater, R.layout.layout_map_my_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutMapMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new view has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutMapMyLocationBinding>inflateInternal(inflater, R.layout.layout_map_my_location, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutMapMyLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapMyLocationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind inflates nothing; it takes a view already inflated from this layout, and the cast
    // depends on the view coming from layout_map_my_location.
    return (LayoutMapMyLocationBinding)bind(bindingComponent, view, R.layout.layout_map_my_location);
  }
}

/*
 * Declares the binding type for a layout with a skip TextView and one variable, vm. The subclass
 * passes the view found at binding slot 1 into tvSkipSplash, which is final and set once in the
 * constructor. getVm returns what setVm stored, or null before any call.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.model.SplashBannerViewModel;

public abstract class ActivitySplashBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSkipSplash;

  @Bindable
  protected SplashBannerViewModel mVm;

  protected ActivitySplashBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSkipSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkipSplash = tvSkipSplash;
  }

  public abstract void setVm(@Nullable SplashBannerViewModel vm);

  @Nullable
  public SplashBannerViewModel getVm() {
    return mVm;
  }
}

/*
 * Declares the binding type for a layout with one variable, vm. mVm is @Bindable and subclasses
 * implement setVm. getVm returns whatever setVm last stored, which is null before any call.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.model.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @Bindable
  protected MainViewModel mVm;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }
}

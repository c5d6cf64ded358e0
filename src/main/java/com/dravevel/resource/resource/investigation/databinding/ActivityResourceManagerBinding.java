/*
 * Declares the binding type for a layout with one variable, vm, held in the @Bindable mVm. getVm
 * returns the last model passed to setVm, or null before any call.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.model.ResourceManagerViewModel;

public abstract class ActivityResourceManagerBinding extends ViewDataBinding {
  @Bindable
  protected ResourceManagerViewModel mVm;

  protected ActivityResourceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation only assigns mVm, so getVm sees the new model while the views are not
   * rebound.
   */
  public abstract void setVm(@Nullable ResourceManagerViewModel vm);

  @Nullable
  public ResourceManagerViewModel getVm() {
    return mVm;
  }
}

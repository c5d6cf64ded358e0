/*
 * Declares the binding type for a layout that carries one UsersViewModel. The generated subclass
 * supplies setVm, and getVm reads the shared protected field.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.model.UsersViewModel;

public abstract class ActivityUsersBinding extends ViewDataBinding {
  @Bindable
  protected UsersViewModel mVm;

  protected ActivityUsersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable UsersViewModel vm);

  /**
   * Returns null until setVm has stored a model, and returns null again if null is stored.
   */
  @Nullable
  public UsersViewModel getVm() {
    return mVm;
  }
}

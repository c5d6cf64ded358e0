/*
 * Abstract base for the menu item binding. It holds the bindable MenuBean in mItem and declares
 * setItem, which the Impl subclass implements by flagging a rebind.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.provider.network.investigation.bean.MenuBean;

public abstract class ItemMainMenuBinding extends ViewDataBinding {
  @Bindable
  protected MenuBean mItem;

  protected ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MenuBean item);
}

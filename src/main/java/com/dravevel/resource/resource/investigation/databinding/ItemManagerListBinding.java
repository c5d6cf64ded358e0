/*
 * Abstract base for the binding of a layout without variables; the Impl subclass holds the root
 * view and handles rebinding.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemManagerListBinding extends ViewDataBinding {
  protected ItemManagerListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

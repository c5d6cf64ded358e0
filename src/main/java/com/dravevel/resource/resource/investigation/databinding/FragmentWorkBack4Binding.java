/*
 * Abstract base for the binding of a layout with no variables; the Impl subclass holds the root
 * view and handles rebinding.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWorkBack4Binding extends ViewDataBinding {
  protected FragmentWorkBack4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

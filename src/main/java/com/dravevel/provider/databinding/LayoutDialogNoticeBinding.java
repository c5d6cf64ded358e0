/*
 * The abstract binding for the notice dialog layout. The constructor stores the three text views
 * that have ids. The protected @Bindable fields hold the strings and ReplyCommand handlers that
 * the generated subclass reads when it updates the views. Callers get an instance through
 * DataBindingUtil, which reaches DataBinderMapperImpl to build LayoutDialogNoticeBindingImpl.
 */
package com.dravevel.provider.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.provider.rxCommand.ReplyCommand;

/**
 * Base binding for layout_dialog_notice: the three text views with ids, and the six variables the
 * subclass shows.
 */
public abstract class LayoutDialogNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionCancel;

  @NonNull
  public final TextView versionContent;

  @NonNull
  public final TextView versionSure;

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

  protected LayoutDialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionCancel, TextView versionContent, TextView versionSure) {
    // The view references are set once here and never change, which is why they are public final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.versionCancel = versionCancel;
    this.versionContent = versionContent;
    this.versionSure = versionSure;
  }
}

package com.zaltero.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * The view control as seen by the io helpers: it only tells which activity hosts it.
 */
public class PDFViewCtrl {
  /**
   * May be any context; only getAttachedActivity reads it.
   */
  private Context mContext;

  public PDFViewCtrl(Context context) {
    mContext = context;
  }

  /**
   * The activity the control was created with, unwrapping context wrappers; null when it was
   * created with a non-activity context.
   */
  public Activity getAttachedActivity() {
    Context context = mContext;
    // Walks down through base contexts until an activity is found. A chain that ends in a context
    // that is not a wrapper yields null.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  /**
   * Receives the results of activities started for the control; the host forwards its own
   * onActivityResult here.
   */
  public interface IActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
  }
}

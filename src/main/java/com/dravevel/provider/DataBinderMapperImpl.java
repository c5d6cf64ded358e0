/*
 * The data-binding mapper for this module's layouts. getDataBinder turns a framework layout id
 * into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds
 * the matching binding. getLayoutId maps a tag back to a layout id, convertBrIdToString maps a
 * variable id to its name, and collectDependencies names the next mapper to merge. Ids this module
 * doesn't know give null or 0, so another mapper can answer.
 */
package com.dravevel.provider;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevel.provider.databinding.LayoutDialogNoticeBindingImpl;
import com.dravevel.provider.databinding.LayoutMapMyLocationBindingImpl;
import com.dravevel.provider.databinding.ListPopupWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the provider's three data-binding layouts to their bindings; any other layout is left to
 * the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has to mean
   * "not this module's layout".
   */
  private static final int LAYOUT_LAYOUTDIALOGNOTICE = 1;

  private static final int LAYOUT_LAYOUTMAPMYLOCATION = 2;

  private static final int LAYOUT_LISTPOPUPWINDOW = 3;

  /**
   * Capacity 3, one entry for each layout of this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_notice, LAYOUT_LAYOUTDIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_my_location, LAYOUT_LAYOUTMAPMYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_popup_window, LAYOUT_LISTPOPUPWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module maps to 0 and falls through to null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag set at inflation names the layout and its variant; a view without one can't be
        // matched to a binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDIALOGNOTICE: {
          // The tag has to match the one variant this mapper knows,
          // "layout/layout_dialog_notice_0". Any other tag for the same layout id is rejected
          // below.
          if ("layout/layout_dialog_notice_0".equals(tag)) {
            return new LayoutDialogNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPMYLOCATION: {
          if ("layout/layout_map_my_location_0".equals(tag)) {
            return new LayoutMapMyLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_my_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTPOPUPWINDOW: {
          if ("layout/list_popup_window_0".equals(tag)) {
            return new ListPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_popup_window is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts inflated as several root views arrive here. A null or empty array has nothing to
    // bind, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag can't name a layout, and 0 tells the caller "unknown".
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives null, returned as 0. "layout/list_popup_window_0", for
    // example, gives R.layout.list_popup_window.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in the table, such as 3 or 10, gives null; 7 gives "notice".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Only the shared adapters mapper: it has no dependencies of its own, so the merge stops there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_dialog_notice_0", R.layout.layout_dialog_notice);
      sKeys.put("layout/layout_map_my_location_0", R.layout.layout_map_my_location);
      sKeys.put("layout/list_popup_window_0", R.layout.list_popup_window);
    }
  }

  /**
   * The ids match those in this module's BR, so names resolve for the same ids the bindings use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(1, "cancel");
      sKeys.put(2, "cancelSubmit");
      sKeys.put(5, "label");
      sKeys.put(7, "notice");
      sKeys.put(8, "sure");
      sKeys.put(9, "sureSubmit");
      sKeys.put(11, "url");
    }
  }
}

/*
 * Maps layout resource ids and root-view tag strings to the binding class for each of 36 layouts,
 * and maps numeric binding property ids back to their names. A layout resource id first passes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which gives a compact local id from 1 to 36. getDataBinder
 * switches on that local id, checks that the root view's tag names the same layout, and only then
 * builds the matching binding. getLayoutId goes the other way, from a tag to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The tables are filled
 * once in static initializers and are only read after that; collectDependencies names three
 * further mappers that cover other packages.
 */
package com.dravevel.resource.resource.investigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.databinding.ActivityEditPwdBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityFriendsBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityLoginBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain11BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain13BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain20BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMain21BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityMainBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityNewSplashBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityOnePictureBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityPrivateBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityResourceManagerBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBannerBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityUsersBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ActivityWebTestBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentMainBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentMineBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentResourceManagerBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentSaveListBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWeb3BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWeb4BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWebBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack2BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack3BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBack4BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBackBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkImageBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkUpdateBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemMainMenuBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemManagerListBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemManagerTypeBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.ItemSaveListBindingImpl;
import com.dravevel.resource.resource.investigation.databinding.LayoutItemWorkItem18BindingImpl;
import com.dravevel.resource.resource.investigation.databinding.LayoutItemWorkItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for this package's layouts. A null result from either getDataBinder overload
 * means the layout is not in this mapper's table, or, for the View[] overload, that no case
 * handles it. It is not an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout ids run from 1 to 36 with no gaps and serve only as switch labels. Zero is
   * never used, because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
   * treats 0 as "unknown layout". A new layout needs a new positive constant, a put in the static
   * block, a switch case, and a matching tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEDITPWD = 1;

  private static final int LAYOUT_ACTIVITYFRIENDS = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN11 = 5;

  private static final int LAYOUT_ACTIVITYMAIN13 = 6;

  private static final int LAYOUT_ACTIVITYMAIN20 = 7;

  private static final int LAYOUT_ACTIVITYMAIN21 = 8;

  private static final int LAYOUT_ACTIVITYNEWSPLASH = 9;

  private static final int LAYOUT_ACTIVITYONEPICTURE = 10;

  private static final int LAYOUT_ACTIVITYPRIVATE = 11;

  private static final int LAYOUT_ACTIVITYRESOURCEMANAGER = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYSPLASHBANNER = 14;

  private static final int LAYOUT_ACTIVITYUSERS = 15;

  private static final int LAYOUT_ACTIVITYWEBTEST = 16;

  private static final int LAYOUT_FRAGMENTMAIN = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTRESOURCEMANAGER = 19;

  private static final int LAYOUT_FRAGMENTSAVELIST = 20;

  private static final int LAYOUT_FRAGMENTWEB = 21;

  private static final int LAYOUT_FRAGMENTWEB3 = 22;

  private static final int LAYOUT_FRAGMENTWEB4 = 23;

  private static final int LAYOUT_FRAGMENTWORK = 24;

  private static final int LAYOUT_FRAGMENTWORKBACK = 25;

  private static final int LAYOUT_FRAGMENTWORKBACK2 = 26;

  private static final int LAYOUT_FRAGMENTWORKBACK3 = 27;

  private static final int LAYOUT_FRAGMENTWORKBACK4 = 28;

  private static final int LAYOUT_FRAGMENTWORKIMAGE = 29;

  private static final int LAYOUT_FRAGMENTWORKUPDATE = 30;

  private static final int LAYOUT_ITEMMAINMENU = 31;

  private static final int LAYOUT_ITEMMANAGERLIST = 32;

  private static final int LAYOUT_ITEMMANAGERTYPE = 33;

  private static final int LAYOUT_ITEMSAVELIST = 34;

  private static final int LAYOUT_LAYOUTITEMWORKITEM = 35;

  /**
   * The highest local id, 36, equals the number of layouts and the initial capacity given to both
   * layout tables.
   */
  private static final int LAYOUT_LAYOUTITEMWORKITEM18 = 36;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 36 fits
   * every entry, so the static block fills the array without it having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each resource id is put exactly once. If two R.layout constants shared a value, the later
    // put would replace the earlier one and that layout would reach the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pwd, LAYOUT_ACTIVITYEDITPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main11, LAYOUT_ACTIVITYMAIN11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main13, LAYOUT_ACTIVITYMAIN13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main20, LAYOUT_ACTIVITYMAIN20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main21, LAYOUT_ACTIVITYMAIN21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_picture, LAYOUT_ACTIVITYONEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private, LAYOUT_ACTIVITYPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_manager, LAYOUT_ACTIVITYRESOURCEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_banner, LAYOUT_ACTIVITYSPLASHBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_users, LAYOUT_ACTIVITYUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_test, LAYOUT_ACTIVITYWEBTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resource_manager, LAYOUT_FRAGMENTRESOURCEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_list, LAYOUT_FRAGMENTSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web3, LAYOUT_FRAGMENTWEB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web4, LAYOUT_FRAGMENTWEB4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_back, LAYOUT_FRAGMENTWORKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_back2, LAYOUT_FRAGMENTWORKBACK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_back3, LAYOUT_FRAGMENTWORKBACK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_back4, LAYOUT_FRAGMENTWORKBACK4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_image, LAYOUT_FRAGMENTWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_update, LAYOUT_FRAGMENTWORKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_list, LAYOUT_ITEMMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_type, LAYOUT_ITEMMANAGERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save_list, LAYOUT_ITEMSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_work_item, LAYOUT_LAYOUTITEMWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_work_item18, LAYOUT_LAYOUTITEMWORKITEM18);
  }

  /**
   * Builds the binding for a single root view. The caller's resource id is turned into a local id,
   * the view's tag is required, and the tag must name the same layout before the concrete binding
   * is made with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id missing from the table, get returns 0. That skips the whole block and
    // returns null, without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag fails with a plain RuntimeException,
      // unlike the IllegalArgumentException thrown below for a tag that is present but wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.activity_login maps to local id 3, which is LAYOUT_ACTIVITYLOGIN.
      // The view is accepted only if its tag equals "layout/activity_login_0", and then an
      // ActivityLoginBindingImpl is returned. Every one of the 36 local ids has a case, so a
      // positive id never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPWD: {
          // equals is called on the literal, so a tag that is not a String, such as an Integer,
          // just fails the match and throws below instead of raising a ClassCastException. Only
          // the "_0" form of each tag is accepted here.
          if ("layout/activity_edit_pwd_0".equals(tag)) {
            return new ActivityEditPwdBindingImpl(component, view);
          }
          // A known layout whose root carries another layout's tag, or any other value, ends here.
          // The message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_edit_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDS: {
          if ("layout/activity_friends_0".equals(tag)) {
            return new ActivityFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN11: {
          if ("layout/activity_main11_0".equals(tag)) {
            return new ActivityMain11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main11 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN13: {
          if ("layout/activity_main13_0".equals(tag)) {
            return new ActivityMain13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main13 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN20: {
          if ("layout/activity_main20_0".equals(tag)) {
            return new ActivityMain20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main20 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN21: {
          if ("layout/activity_main21_0".equals(tag)) {
            return new ActivityMain21BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main21 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPLASH: {
          if ("layout/activity_new_splash_0".equals(tag)) {
            return new ActivityNewSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEPICTURE: {
          if ("layout/activity_one_picture_0".equals(tag)) {
            return new ActivityOnePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATE: {
          if ("layout/activity_private_0".equals(tag)) {
            return new ActivityPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCEMANAGER: {
          if ("layout/activity_resource_manager_0".equals(tag)) {
            return new ActivityResourceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resource_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHBANNER: {
          if ("layout/activity_splash_banner_0".equals(tag)) {
            return new ActivitySplashBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERS: {
          if ("layout/activity_users_0".equals(tag)) {
            return new ActivityUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBTEST: {
          if ("layout/activity_web_test_0".equals(tag)) {
            return new ActivityWebTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOURCEMANAGER: {
          if ("layout/fragment_resource_manager_0".equals(tag)) {
            return new FragmentResourceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resource_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVELIST: {
          if ("layout/fragment_save_list_0".equals(tag)) {
            return new FragmentSaveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB3: {
          if ("layout/fragment_web3_0".equals(tag)) {
            return new FragmentWeb3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB4: {
          if ("layout/fragment_web4_0".equals(tag)) {
            return new FragmentWeb4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web4 is invalid. Received: " + tag);
        }
        // The match is on the whole string, so "layout/fragment_work_0" never accepts the tags of
        // fragment_work_back, fragment_work_image or fragment_work_update, even though their names
        // start the same way.
        case  LAYOUT_FRAGMENTWORK: {
          if ("layout/fragment_work_0".equals(tag)) {
            return new FragmentWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK: {
          if ("layout/fragment_work_back_0".equals(tag)) {
            return new FragmentWorkBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK2: {
          if ("layout/fragment_work_back2_0".equals(tag)) {
            return new FragmentWorkBack2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK3: {
          if ("layout/fragment_work_back3_0".equals(tag)) {
            return new FragmentWorkBack3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBACK4: {
          if ("layout/fragment_work_back4_0".equals(tag)) {
            return new FragmentWorkBack4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_back4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKIMAGE: {
          if ("layout/fragment_work_image_0".equals(tag)) {
            return new FragmentWorkImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKUPDATE: {
          if ("layout/fragment_work_update_0".equals(tag)) {
            return new FragmentWorkUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if ("layout/item_main_menu_0".equals(tag)) {
            return new ItemMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERLIST: {
          if ("layout/item_manager_list_0".equals(tag)) {
            return new ItemManagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERTYPE: {
          if ("layout/item_manager_type_0".equals(tag)) {
            return new ItemManagerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVELIST: {
          if ("layout/item_save_list_0".equals(tag)) {
            return new ItemSaveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_list is invalid. Received: " + tag);
        }
        // Like the fragment_work case above, exact equality keeps layout_item_work_item apart from
        // layout_item_work_item18. Each name has its own local id and its own tag.
        case  LAYOUT_LAYOUTITEMWORKITEM: {
          if ("layout/layout_item_work_item_0".equals(tag)) {
            return new LayoutItemWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMWORKITEM18: {
          if ("layout/layout_item_work_item18_0".equals(tag)) {
            return new LayoutItemWorkItem18BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_work_item18 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // id either returns or throws inside the switch.
    return null;
  }

  /**
   * The overload for a layout inflated as several root views. It does the same lookup and tag
   * check as the single-view method, but it reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the 36 local ids has a case here. For a known layout whose first view has a tag,
      // the method falls through and returns null, while an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id. A null tag, or one that is not among the
   * 36 keys, gives 0. For example, "layout/fragment_web3_0" gives R.layout.fragment_web3.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so by Java's
    // class-initialisation rules its map is built on the first getLayoutId call rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name. For example, 13 gives "vm" and 0 gives
   * "_all". An id outside 0 to 13 gives null, because SparseArray.get returns null for an absent
   * key. The first call here builds InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for the base adapters library, the provider package and the base library,
   * which hold the layouts and ids of those packages. Each call makes three new instances in a
   * list sized for exactly three.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dravevel.provider.DataBinderMapperImpl());
    result.add(new dravevel.com.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The reverse of the tag check in getDataBinder. Each of the 36 strings must stay identical to
   * the literal in its switch case, or getLayoutId and getDataBinder would disagree about which
   * layout a tag names.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys follow the pattern "layout/" + layout name + "_0", and each value is that layout's
     * R.layout id. The capacity of 36 is the entry count, so the map can hold them all, although
     * HashMap resizes once the load factor is passed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Filled once when the holder class is first used. The entries match the puts in the outer
      // static block, the same 36 layouts in the same order.
      sKeys.put("layout/activity_edit_pwd_0", R.layout.activity_edit_pwd);
      sKeys.put("layout/activity_friends_0", R.layout.activity_friends);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main11_0", R.layout.activity_main11);
      sKeys.put("layout/activity_main13_0", R.layout.activity_main13);
      sKeys.put("layout/activity_main20_0", R.layout.activity_main20);
      sKeys.put("layout/activity_main21_0", R.layout.activity_main21);
      sKeys.put("layout/activity_new_splash_0", R.layout.activity_new_splash);
      sKeys.put("layout/activity_one_picture_0", R.layout.activity_one_picture);
      sKeys.put("layout/activity_private_0", R.layout.activity_private);
      sKeys.put("layout/activity_resource_manager_0", R.layout.activity_resource_manager);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_banner_0", R.layout.activity_splash_banner);
      sKeys.put("layout/activity_users_0", R.layout.activity_users);
      sKeys.put("layout/activity_web_test_0", R.layout.activity_web_test);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_resource_manager_0", R.layout.fragment_resource_manager);
      sKeys.put("layout/fragment_save_list_0", R.layout.fragment_save_list);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_web3_0", R.layout.fragment_web3);
      sKeys.put("layout/fragment_web4_0", R.layout.fragment_web4);
      sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
      sKeys.put("layout/fragment_work_back_0", R.layout.fragment_work_back);
      sKeys.put("layout/fragment_work_back2_0", R.layout.fragment_work_back2);
      sKeys.put("layout/fragment_work_back3_0", R.layout.fragment_work_back3);
      sKeys.put("layout/fragment_work_back4_0", R.layout.fragment_work_back4);
      sKeys.put("layout/fragment_work_image_0", R.layout.fragment_work_image);
      sKeys.put("layout/fragment_work_update_0", R.layout.fragment_work_update);
      sKeys.put("layout/item_main_menu_0", R.layout.item_main_menu);
      sKeys.put("layout/item_manager_list_0", R.layout.item_manager_list);
      sKeys.put("layout/item_manager_type_0", R.layout.item_manager_type);
      sKeys.put("layout/item_save_list_0", R.layout.item_save_list);
      sKeys.put("layout/layout_item_work_item_0", R.layout.layout_item_work_item);
      sKeys.put("layout/layout_item_work_item18_0", R.layout.layout_item_work_item18);
    }
  }

  /**
   * Maps binding property ids 0 to 13 to their names. The ids are consecutive and the names are in
   * sorted order, so adding a name in the middle shifts every id after it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 matches the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is the "_all" entry. The 13 named properties take ids 1 to 13.
      sKeys.put(0, "_all");
      sKeys.put(1, "cancel");
      sKeys.put(2, "cancelSubmit");
      sKeys.put(3, "content");
      sKeys.put(4, "item");
      sKeys.put(5, "label");
      sKeys.put(6, "name");
      sKeys.put(7, "notice");
      sKeys.put(8, "sure");
      sKeys.put(9, "sureSubmit");
      sKeys.put(10, "time");
      sKeys.put(11, "url");
      sKeys.put(12, "view");
      sKeys.put(13, "vm");
    }
  }
}

/*
 * Resolves a layout resource id, plus the tag on an inflated root view, to a new binding object
 * for one of 32 layouts, and converts tags and variable ids back to layout ids and names. A static
 * SparseIntArray turns each R.layout id into a local number from 1 to 32. That number drives the
 * switch in getDataBinder, which checks the view's tag before it builds the matching BindingImpl.
 * Two nested holder classes keep the reverse tables: tag string to layout id, and variable id to
 * name. collectDependencies hands back two further mappers, one from the base adapters library and
 * one from com.solmelix.mylibrary.
 */
package com.solmelix.zhaozhaowang;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.solmelix.zhaozhaowang.databinding.ActivityBaiduMarkerBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityHunterInfoBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityOrderDetailBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityPhotographBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityPromptMessageBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivitySearchHunterBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityUserEditCodeBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityUserEditPhoneBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityUserForgetPwdBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityUserLoginBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityUserRegisterBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityUserUpdatePwdBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityWebViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ActivityWelcomeBindingImpl;
import com.solmelix.zhaozhaowang.databinding.HunterFragmentAdapterViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.HunterFragmentTopViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.HunterFragmentViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.HunterHistoryItemBindingImpl;
import com.solmelix.zhaozhaowang.databinding.ItemPointsDetailBindingImpl;
import com.solmelix.zhaozhaowang.databinding.MineActivityAboutBindingImpl;
import com.solmelix.zhaozhaowang.databinding.MineActivityContactBindingImpl;
import com.solmelix.zhaozhaowang.databinding.MineActivityFeedbackBindingImpl;
import com.solmelix.zhaozhaowang.databinding.MineActivityPayBindingImpl;
import com.solmelix.zhaozhaowang.databinding.MineActivityPointsBindingImpl;
import com.solmelix.zhaozhaowang.databinding.MineFragmentViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.OrderFragmentViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.OrderListAdapterItemBindingImpl;
import com.solmelix.zhaozhaowang.databinding.OrderPhotographListAdapterItemBindingImpl;
import com.solmelix.zhaozhaowang.databinding.OrderTabFragmentViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.OrderTopFragmentViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.PopUserCommissionerItemViewBindingImpl;
import com.solmelix.zhaozhaowang.databinding.SearchFragmentViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding DataBinderMapper, so bindings are requested from it by layout id. The
 * layout table below is static and is filled when this class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 32 and none is 0, because SparseIntArray.get returns 0 for
   * a missing key and getDataBinder reads 0 as a layout this mapper does not handle. The numbers
   * only need to be distinct within this class, and each one is a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBAIDUMARKER = 1;

  private static final int LAYOUT_ACTIVITYHUNTERINFO = 2;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYPHOTOGRAPH = 4;

  private static final int LAYOUT_ACTIVITYPROMPTMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYSEARCHHUNTER = 6;

  private static final int LAYOUT_ACTIVITYUSEREDITCODE = 7;

  private static final int LAYOUT_ACTIVITYUSEREDITPHONE = 8;

  private static final int LAYOUT_ACTIVITYUSERFORGETPWD = 9;

  private static final int LAYOUT_ACTIVITYUSERLOGIN = 10;

  private static final int LAYOUT_ACTIVITYUSERREGISTER = 11;

  private static final int LAYOUT_ACTIVITYUSERUPDATEPWD = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 13;

  private static final int LAYOUT_ACTIVITYWELCOME = 14;

  private static final int LAYOUT_HUNTERFRAGMENTADAPTERVIEW = 15;

  private static final int LAYOUT_HUNTERFRAGMENTTOPVIEW = 16;

  private static final int LAYOUT_HUNTERFRAGMENTVIEW = 17;

  private static final int LAYOUT_HUNTERHISTORYITEM = 18;

  private static final int LAYOUT_ITEMPOINTSDETAIL = 19;

  private static final int LAYOUT_MINEACTIVITYABOUT = 20;

  private static final int LAYOUT_MINEACTIVITYCONTACT = 21;

  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 22;

  private static final int LAYOUT_MINEACTIVITYPAY = 23;

  private static final int LAYOUT_MINEACTIVITYPOINTS = 24;

  private static final int LAYOUT_MINEFRAGMENTVIEW = 25;

  private static final int LAYOUT_ORDERFRAGMENTVIEW = 26;

  private static final int LAYOUT_ORDERLISTADAPTERITEM = 27;

  private static final int LAYOUT_ORDERPHOTOGRAPHLISTADAPTERITEM = 28;

  private static final int LAYOUT_ORDERTABFRAGMENTVIEW = 29;

  private static final int LAYOUT_ORDERTOPFRAGMENTVIEW = 30;

  private static final int LAYOUT_POPUSERCOMMISSIONERITEMVIEW = 31;

  private static final int LAYOUT_SEARCHFRAGMENTVIEW = 32;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. The capacity of 32 matches
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each R.layout id is paired with its local number. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup; otherwise getDataBinder falls through
    // to null and getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_marker, LAYOUT_ACTIVITYBAIDUMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hunter_info, LAYOUT_ACTIVITYHUNTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photograph, LAYOUT_ACTIVITYPHOTOGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prompt_message, LAYOUT_ACTIVITYPROMPTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_hunter, LAYOUT_ACTIVITYSEARCHHUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit_code, LAYOUT_ACTIVITYUSEREDITCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit_phone, LAYOUT_ACTIVITYUSEREDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_forget_pwd, LAYOUT_ACTIVITYUSERFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_register, LAYOUT_ACTIVITYUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_update_pwd, LAYOUT_ACTIVITYUSERUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunter_fragment_adapter_view, LAYOUT_HUNTERFRAGMENTADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunter_fragment_top_view, LAYOUT_HUNTERFRAGMENTTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunter_fragment_view, LAYOUT_HUNTERFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunter_history_item, LAYOUT_HUNTERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_detail, LAYOUT_ITEMPOINTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about, LAYOUT_MINEACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_contact, LAYOUT_MINEACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_pay, LAYOUT_MINEACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_points, LAYOUT_MINEACTIVITYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_view, LAYOUT_MINEFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment_view, LAYOUT_ORDERFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_adapter_item, LAYOUT_ORDERLISTADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_photograph_list_adapter_item, LAYOUT_ORDERPHOTOGRAPHLISTADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_tab_fragment_view, LAYOUT_ORDERTABFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_top_fragment_view, LAYOUT_ORDERTOPFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_user_commissioner_item_view, LAYOUT_POPUSERCOMMISSIONERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_view, LAYOUT_SEARCHFRAGMENTVIEW);
  }

  /**
   * Builds the binding for a single root view. An id missing from the lookup yields local 0, which
   * skips every check and returns null. A known id requires the view to carry a tag, and that tag
   * must equal the expected string or an IllegalArgumentException follows. Example:
   * R.layout.activity_user_login maps to 10, the tag must be "layout/activity_user_login_0", and a
   * new ActivityUserLoginBindingImpl is built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0, the default of
    // SparseIntArray.get(int).
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      // A known layout with no tag raises a RuntimeException instead of returning null, so the
      // failure surfaces at the binding call rather than later.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name with a "layout/" prefix and a "_0"
      // suffix. equals is called on the constant string, so a tag of any type can be compared
      // without a cast, and a non-String tag simply fails to match.
      switch(localizedLayoutId) {
        // Example of the pattern every case shares: R.layout.activity_baidu_marker gives local 1,
        // the tag "layout/activity_baidu_marker_0" returns a new ActivityBaiduMarkerBindingImpl,
        // and any other non-null tag throws.
        case  LAYOUT_ACTIVITYBAIDUMARKER: {
          if ("layout/activity_baidu_marker_0".equals(tag)) {
            return new ActivityBaiduMarkerBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually received. This shows when a
          // view was paired with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_baidu_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUNTERINFO: {
          if ("layout/activity_hunter_info_0".equals(tag)) {
            return new ActivityHunterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hunter_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOGRAPH: {
          if ("layout/activity_photograph_0".equals(tag)) {
            return new ActivityPhotographBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photograph is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMPTMESSAGE: {
          if ("layout/activity_prompt_message_0".equals(tag)) {
            return new ActivityPromptMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prompt_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHUNTER: {
          if ("layout/activity_search_hunter_0".equals(tag)) {
            return new ActivitySearchHunterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_hunter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDITCODE: {
          if ("layout/activity_user_edit_code_0".equals(tag)) {
            return new ActivityUserEditCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDITPHONE: {
          if ("layout/activity_user_edit_phone_0".equals(tag)) {
            return new ActivityUserEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFORGETPWD: {
          if ("layout/activity_user_forget_pwd_0".equals(tag)) {
            return new ActivityUserForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLOGIN: {
          if ("layout/activity_user_login_0".equals(tag)) {
            return new ActivityUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREGISTER: {
          if ("layout/activity_user_register_0".equals(tag)) {
            return new ActivityUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERUPDATEPWD: {
          if ("layout/activity_user_update_pwd_0".equals(tag)) {
            return new ActivityUserUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_HUNTERFRAGMENTADAPTERVIEW: {
          if ("layout/hunter_fragment_adapter_view_0".equals(tag)) {
            return new HunterFragmentAdapterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hunter_fragment_adapter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HUNTERFRAGMENTTOPVIEW: {
          if ("layout/hunter_fragment_top_view_0".equals(tag)) {
            return new HunterFragmentTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hunter_fragment_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HUNTERFRAGMENTVIEW: {
          if ("layout/hunter_fragment_view_0".equals(tag)) {
            return new HunterFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hunter_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HUNTERHISTORYITEM: {
          if ("layout/hunter_history_item_0".equals(tag)) {
            return new HunterHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hunter_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTSDETAIL: {
          if ("layout/item_points_detail_0".equals(tag)) {
            return new ItemPointsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_points_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYABOUT: {
          if ("layout/mine_activity_about_0".equals(tag)) {
            return new MineActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYCONTACT: {
          if ("layout/mine_activity_contact_0".equals(tag)) {
            return new MineActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYFEEDBACK: {
          if ("layout/mine_activity_feedback_0".equals(tag)) {
            return new MineActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPAY: {
          if ("layout/mine_activity_pay_0".equals(tag)) {
            return new MineActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPOINTS: {
          if ("layout/mine_activity_points_0".equals(tag)) {
            return new MineActivityPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_points is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTVIEW: {
          if ("layout/mine_fragment_view_0".equals(tag)) {
            return new MineFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTVIEW: {
          if ("layout/order_fragment_view_0".equals(tag)) {
            return new OrderFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTADAPTERITEM: {
          if ("layout/order_list_adapter_item_0".equals(tag)) {
            return new OrderListAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPHOTOGRAPHLISTADAPTERITEM: {
          if ("layout/order_photograph_list_adapter_item_0".equals(tag)) {
            return new OrderPhotographListAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_photograph_list_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTABFRAGMENTVIEW: {
          if ("layout/order_tab_fragment_view_0".equals(tag)) {
            return new OrderTabFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_tab_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTOPFRAGMENTVIEW: {
          if ("layout/order_top_fragment_view_0".equals(tag)) {
            return new OrderTopFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_top_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUSERCOMMISSIONERITEMVIEW: {
          if ("layout/pop_user_commissioner_item_view_0".equals(tag)) {
            return new PopUserCommissionerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_user_commissioner_item_view is invalid. Received: " + tag);
        }
        // This is the last of the 32 cases. Every local number from 1 to 32 has a case that either
        // returns or throws, so a positive local id never gets past the switch.
        case  LAYOUT_SEARCHFRAGMENTVIEW: {
          if ("layout/search_fragment_view_0".equals(tag)) {
            return new SearchFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for an array of root views. Null or empty input returns null. For a known layout, the
   * first view must carry a tag or a RuntimeException is thrown. Every other path returns null,
   * because this overload has no per-layout cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resolution as in the single-view overload; an unknown id returns null below without
    // reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag string into its R.layout id, the reverse of the tag check in getDataBinder.
   * It returns 0 for a null or unknown tag, the same not-found value the SparseIntArray lookup
   * uses. Example: "layout/mine_activity_pay_0" returns R.layout.mine_activity_pay.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the holder class is touched, so a null tag never triggers building the
    // tag table.
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup runs its static initializer, so the tag table is
    // built on first use. A miss comes back as a null Integer and is turned into 0 before
    // unboxing, which avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is registered, giving "_all"; any other
   * id returns null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, in the same lazy way as the tag table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the two mappers this one depends on. Each call creates new instances of both and returns
   * them in a fresh ArrayList.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Dependency mapper from the base adapters package of the data binding library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Dependency mapper from the com.solmelix.mylibrary package.
    result.add(new com.solmelix.mylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Matches BR._all, the only variable id that BR declares, so the two tables agree on id 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag table used by getLayoutId. Each key is the same string that getDataBinder
   * expects for that layout, so the two must be kept in step when a layout is added or renamed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids. The initial capacity is 32, one
     * for each layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is "layout/" plus the layout name plus "_0". It maps back to the same R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so a tag can be turned into an id and then
      // into a local number.
      sKeys.put("layout/activity_baidu_marker_0", com.solmelix.zhaozhaowang.R.layout.activity_baidu_marker);
      sKeys.put("layout/activity_hunter_info_0", com.solmelix.zhaozhaowang.R.layout.activity_hunter_info);
      sKeys.put("layout/activity_order_detail_0", com.solmelix.zhaozhaowang.R.layout.activity_order_detail);
      sKeys.put("layout/activity_photograph_0", com.solmelix.zhaozhaowang.R.layout.activity_photograph);
      sKeys.put("layout/activity_prompt_message_0", com.solmelix.zhaozhaowang.R.layout.activity_prompt_message);
      sKeys.put("layout/activity_search_hunter_0", com.solmelix.zhaozhaowang.R.layout.activity_search_hunter);
      sKeys.put("layout/activity_user_edit_code_0", com.solmelix.zhaozhaowang.R.layout.activity_user_edit_code);
      sKeys.put("layout/activity_user_edit_phone_0", com.solmelix.zhaozhaowang.R.layout.activity_user_edit_phone);
      sKeys.put("layout/activity_user_forget_pwd_0", com.solmelix.zhaozhaowang.R.layout.activity_user_forget_pwd);
      sKeys.put("layout/activity_user_login_0", com.solmelix.zhaozhaowang.R.layout.activity_user_login);
      sKeys.put("layout/activity_user_register_0", com.solmelix.zhaozhaowang.R.layout.activity_user_register);
      sKeys.put("layout/activity_user_update_pwd_0", com.solmelix.zhaozhaowang.R.layout.activity_user_update_pwd);
      sKeys.put("layout/activity_web_view_0", com.solmelix.zhaozhaowang.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", com.solmelix.zhaozhaowang.R.layout.activity_welcome);
      sKeys.put("layout/hunter_fragment_adapter_view_0", com.solmelix.zhaozhaowang.R.layout.hunter_fragment_adapter_view);
      sKeys.put("layout/hunter_fragment_top_view_0", com.solmelix.zhaozhaowang.R.layout.hunter_fragment_top_view);
      sKeys.put("layout/hunter_fragment_view_0", com.solmelix.zhaozhaowang.R.layout.hunter_fragment_view);
      sKeys.put("layout/hunter_history_item_0", com.solmelix.zhaozhaowang.R.layout.hunter_history_item);
      sKeys.put("layout/item_points_detail_0", com.solmelix.zhaozhaowang.R.layout.item_points_detail);
      sKeys.put("layout/mine_activity_about_0", com.solmelix.zhaozhaowang.R.layout.mine_activity_about);
      sKeys.put("layout/mine_activity_contact_0", com.solmelix.zhaozhaowang.R.layout.mine_activity_contact);
      sKeys.put("layout/mine_activity_feedback_0", com.solmelix.zhaozhaowang.R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_activity_pay_0", com.solmelix.zhaozhaowang.R.layout.mine_activity_pay);
      sKeys.put("layout/mine_activity_points_0", com.solmelix.zhaozhaowang.R.layout.mine_activity_points);
      sKeys.put("layout/mine_fragment_view_0", com.solmelix.zhaozhaowang.R.layout.mine_fragment_view);
      sKeys.put("layout/order_fragment_view_0", com.solmelix.zhaozhaowang.R.layout.order_fragment_view);
      sKeys.put("layout/order_list_adapter_item_0", com.solmelix.zhaozhaowang.R.layout.order_list_adapter_item);
      sKeys.put("layout/order_photograph_list_adapter_item_0", com.solmelix.zhaozhaowang.R.layout.order_photograph_list_adapter_item);
      sKeys.put("layout/order_tab_fragment_view_0", com.solmelix.zhaozhaowang.R.layout.order_tab_fragment_view);
      sKeys.put("layout/order_top_fragment_view_0", com.solmelix.zhaozhaowang.R.layout.order_top_fragment_view);
      sKeys.put("layout/pop_user_commissioner_item_view_0", com.solmelix.zhaozhaowang.R.layout.pop_user_commissioner_item_view);
      // With this last entry, the table holds the tags for all 32 layouts checked in
      // getDataBinder.
      sKeys.put("layout/search_fragment_view_0", com.solmelix.zhaozhaowang.R.layout.search_fragment_view);
    }
  }
}

/*
 * Connects Android layout resources to the generated binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId works the other way,
 * from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding
 * variable id into its name through InnerBrLookup. All lookup tables are static and filled once,
 * and the index table, the switch cases and the tag table must stay in step.
 */
package com.renrafen.ysd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.databinding.ActivityAboutUsBindingImpl;
import com.renrafen.ysd.databinding.ActivityAddShipAddressBindingImpl;
import com.renrafen.ysd.databinding.ActivityAddressListBindingImpl;
import com.renrafen.ysd.databinding.ActivityApplyAfterSaleBindingImpl;
import com.renrafen.ysd.databinding.ActivityBindPhoneBindingImpl;
import com.renrafen.ysd.databinding.ActivityBluetoothListBindingImpl;
import com.renrafen.ysd.databinding.ActivityEvaluateBindingImpl;
import com.renrafen.ysd.databinding.ActivityGoodsDetailsBindingImpl;
import com.renrafen.ysd.databinding.ActivityInviteBindingImpl;
import com.renrafen.ysd.databinding.ActivityLoginBindingImpl;
import com.renrafen.ysd.databinding.ActivityMainBindingImpl;
import com.renrafen.ysd.databinding.ActivityNewGoodsBindingImpl;
import com.renrafen.ysd.databinding.ActivityPayStatusBindingImpl;
import com.renrafen.ysd.databinding.ActivityPerfectInfoBindingImpl;
import com.renrafen.ysd.databinding.ActivitySettingBindingImpl;
import com.renrafen.ysd.databinding.ActivityShopCartBindingImpl;
import com.renrafen.ysd.databinding.ActivityStartBindingImpl;
import com.renrafen.ysd.databinding.ActivitySubmitOrderBindingImpl;
import com.renrafen.ysd.databinding.ActivityUserInfoBindingImpl;
import com.renrafen.ysd.databinding.ActivityWebviewCommonBindingImpl;
import com.renrafen.ysd.databinding.DialogAddCardBindingImpl;
import com.renrafen.ysd.databinding.FragmentCategoryBindingImpl;
import com.renrafen.ysd.databinding.FragmentHomeBindingImpl;
import com.renrafen.ysd.databinding.FragmentHomeOrderBindingImpl;
import com.renrafen.ysd.databinding.FragmentMineBindingImpl;
import com.renrafen.ysd.databinding.FragmentOrderBindingImpl;
import com.renrafen.ysd.databinding.FragmentShopCarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module"; the "> 0" checks in both getDataBinder overloads depend on
   * that.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDSHIPADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 3;

  private static final int LAYOUT_ACTIVITYAPPLYAFTERSALE = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYBLUETOOTHLIST = 6;

  private static final int LAYOUT_ACTIVITYEVALUATE = 7;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 8;

  private static final int LAYOUT_ACTIVITYINVITE = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYNEWGOODS = 12;

  private static final int LAYOUT_ACTIVITYPAYSTATUS = 13;

  private static final int LAYOUT_ACTIVITYPERFECTINFO = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSHOPCART = 16;

  private static final int LAYOUT_ACTIVITYSTART = 17;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 18;

  private static final int LAYOUT_ACTIVITYUSERINFO = 19;

  private static final int LAYOUT_ACTIVITYWEBVIEWCOMMON = 20;

  private static final int LAYOUT_DIALOGADDCARD = 21;

  private static final int LAYOUT_FRAGMENTCATEGORY = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTHOMEORDER = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_FRAGMENTORDER = 26;

  /**
   * Highest index is 27, matching the number of layouts; adding a layout needs a new constant
   * here, a put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTSHOPCAR = 27;

  /**
   * Keyed by R.layout resource id with the local index as value; the initial capacity of 27 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table;
    // for example the id of activity_about_us maps to 1, which selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ship_address, LAYOUT_ACTIVITYADDSHIPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sale, LAYOUT_ACTIVITYAPPLYAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_list, LAYOUT_ACTIVITYBLUETOOTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate, LAYOUT_ACTIVITYEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_goods, LAYOUT_ACTIVITYNEWGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_status, LAYOUT_ACTIVITYPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_info, LAYOUT_ACTIVITYPERFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_cart, LAYOUT_ACTIVITYSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_common, LAYOUT_ACTIVITYWEBVIEWCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_card, LAYOUT_DIALOGADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_order, LAYOUT_FRAGMENTHOMEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_car, LAYOUT_FRAGMENTSHOPCAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, get returns 0, the branch is skipped and the
    // method returns null, leaving the layout to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so untagged views of
      // foreign layouts fall through to null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this is
        // treated as an error rather than a miss.
        throw new RuntimeException("view must have a tag");
      }
      // Each case needs the exact tag string with the "_0" suffix; a tag for another layout or
      // variant reaches the throw in that case instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the string literal, so a tag that is not a String simply compares
          // false and leads to the exception below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSHIPADDRESS: {
          if ("layout/activity_add_ship_address_0".equals(tag)) {
            return new ActivityAddShipAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_ship_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYAFTERSALE: {
          if ("layout/activity_apply_after_sale_0".equals(tag)) {
            return new ActivityApplyAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_after_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUETOOTHLIST: {
          if ("layout/activity_bluetooth_list_0".equals(tag)) {
            return new ActivityBluetoothListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetooth_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATE: {
          if ("layout/activity_evaluate_0".equals(tag)) {
            return new ActivityEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILS: {
          if ("layout/activity_goods_details_0".equals(tag)) {
            return new ActivityGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYNEWGOODS: {
          if ("layout/activity_new_goods_0".equals(tag)) {
            return new ActivityNewGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSTATUS: {
          if ("layout/activity_pay_status_0".equals(tag)) {
            return new ActivityPayStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTINFO: {
          if ("layout/activity_perfect_info_0".equals(tag)) {
            return new ActivityPerfectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPCART: {
          if ("layout/activity_shop_cart_0".equals(tag)) {
            return new ActivityShopCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if ("layout/activity_submit_order_0".equals(tag)) {
            return new ActivitySubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWCOMMON: {
          if ("layout/activity_webview_common_0".equals(tag)) {
            return new ActivityWebviewCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_common is invalid. Received: " + tag);
        }
        // Dialog layouts are handled the same way as activities and fragments: the tag decides,
        // not the kind of screen.
        case  LAYOUT_DIALOGADDCARD: {
          if ("layout/dialog_add_card_0".equals(tag)) {
            return new DialogAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEORDER: {
          if ("layout/fragment_home_order_0".equals(tag)) {
            return new FragmentHomeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        // Last case, index 27; since every index from 1 to 27 has a case, a positive index always
        // ends in a return or a throw.
        case  LAYOUT_FRAGMENTSHOPCAR: {
          if ("layout/fragment_shop_car_0".equals(tag)) {
            return new FragmentShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_car is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the resource id is not one of the 27 layouts
    // listed above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is safe to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a known layout whose first view has a tag falls through to
      // null, while one without a tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup; for example "layout/fragment_home_0"
    // gives R.layout.fragment_home, while "layout/fragment_home_1" is absent and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException; absent tags therefore return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for ids 0, 1 and 2 and null for any other id, because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with fresh mapper instances is built on each call; the capacity of 3 matches the
    // three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renrafen.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in its own nested class means it is built when convertBrIdToString first
   * touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is bound to "_all", a name outside the two variable names that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Maps full tag strings to R.layout ids, the reverse of the tag checks in getDataBinder; like
   * InnerBrLookup it is filled when first accessed.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/activity_about_us_0", com.renrafen.ysd.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_ship_address_0", com.renrafen.ysd.R.layout.activity_add_ship_address);
      sKeys.put("layout/activity_address_list_0", com.renrafen.ysd.R.layout.activity_address_list);
      sKeys.put("layout/activity_apply_after_sale_0", com.renrafen.ysd.R.layout.activity_apply_after_sale);
      sKeys.put("layout/activity_bind_phone_0", com.renrafen.ysd.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bluetooth_list_0", com.renrafen.ysd.R.layout.activity_bluetooth_list);
      sKeys.put("layout/activity_evaluate_0", com.renrafen.ysd.R.layout.activity_evaluate);
      sKeys.put("layout/activity_goods_details_0", com.renrafen.ysd.R.layout.activity_goods_details);
      sKeys.put("layout/activity_invite_0", com.renrafen.ysd.R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", com.renrafen.ysd.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.renrafen.ysd.R.layout.activity_main);
      sKeys.put("layout/activity_new_goods_0", com.renrafen.ysd.R.layout.activity_new_goods);
      sKeys.put("layout/activity_pay_status_0", com.renrafen.ysd.R.layout.activity_pay_status);
      sKeys.put("layout/activity_perfect_info_0", com.renrafen.ysd.R.layout.activity_perfect_info);
      sKeys.put("layout/activity_setting_0", com.renrafen.ysd.R.layout.activity_setting);
      sKeys.put("layout/activity_shop_cart_0", com.renrafen.ysd.R.layout.activity_shop_cart);
      sKeys.put("layout/activity_start_0", com.renrafen.ysd.R.layout.activity_start);
      sKeys.put("layout/activity_submit_order_0", com.renrafen.ysd.R.layout.activity_submit_order);
      sKeys.put("layout/activity_user_info_0", com.renrafen.ysd.R.layout.activity_user_info);
      sKeys.put("layout/activity_webview_common_0", com.renrafen.ysd.R.layout.activity_webview_common);
      sKeys.put("layout/dialog_add_card_0", com.renrafen.ysd.R.layout.dialog_add_card);
      sKeys.put("layout/fragment_category_0", com.renrafen.ysd.R.layout.fragment_category);
      sKeys.put("layout/fragment_home_0", com.renrafen.ysd.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_order_0", com.renrafen.ysd.R.layout.fragment_home_order);
      sKeys.put("layout/fragment_mine_0", com.renrafen.ysd.R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_0", com.renrafen.ysd.R.layout.fragment_order);
      // Each key here must equal the literal tested in the matching switch case, or getLayoutId
      // and getDataBinder would disagree about the same tag.
      sKeys.put("layout/fragment_shop_car_0", com.renrafen.ysd.R.layout.fragment_shop_car);
    }
  }
}

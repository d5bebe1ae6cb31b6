/*
 * Resolves Android data binding requests for the app's layouts: given an inflated root view and a
 * layout resource id, it chooses and constructs the matching binding class. Three tables work
 * together and must stay in step. layoutIds turns a resource id into a local index from 1 to 32.
 * The switch in getDataBinder checks the root view's tag and turns that index into a binding
 * constructor. InnerLayoutIdLookup turns the same tag string back into the resource id for
 * getLayoutId. Adding or renaming a layout means editing all three; otherwise lookups end in 0,
 * null or an exception.
 */
package com.bramerix.identificaitonphoto;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CameraScreenBindingImpl;
import app.databinding.CertEditBindingImpl;
import app.databinding.ChangeBgBindingImpl;
import app.databinding.ChangeBgSelectPhotoBindingImpl;
import app.databinding.ChangeSizeSelectPhotoBindingImpl;
import app.databinding.ClipPhotoBindingImpl;
import app.databinding.ClipSelectPhotoBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.IntroductionBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.MainTabsBindingImpl;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.OrderDetailPayBindingImpl;
import app.databinding.PayScreenBindingImpl;
import app.databinding.PaySuccessBindingImpl;
import app.databinding.SpecSearchBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.WxpaySuccessBindingImpl;
import app.databinding.LottieAiBinding;
import app.databinding.FragmentCertPreviewBindingImpl;
import app.databinding.PhotoEditBinding;
import app.databinding.HomeBinding;
import app.databinding.PersonalPageBindingImpl;
import app.databinding.OrdersBindingImpl;
import app.databinding.LogoTitleBindingImpl;
import app.databinding.GoodsDetailItemBindingImpl;
import app.databinding.GoodsDetailItemPayBindingImpl;
import app.databinding.TitleSpecDetailBindingImpl;
import app.databinding.SearchBarBinding;
import app.databinding.FuncsBinding;
import app.databinding.SpecListItemBindingImpl;
import app.databinding.BannerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every lookup reads the static tables, so any instance answers the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the case labels used in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, which is why the indices start at 1 and 0
   * means the layout is not bound here. The capacity of 32 equals the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
    // Each local index must equal the case label of the binding it selects; for example,
    // activity_pay is stored as 14, and case 14 builds PayScreenBindingImpl.
    layoutIds.put(R.layout.activity_camera, 1);
    layoutIds.put(R.layout.activity_cert_edit, 2);
    layoutIds.put(R.layout.activity_change_bg, 3);
    layoutIds.put(R.layout.activity_change_bg_select_photo, 4);
    layoutIds.put(R.layout.activity_change_size__select_photo, 5);
    layoutIds.put(R.layout.activity_clip_photo, 6);
    layoutIds.put(R.layout.activity_clip_select_photo, 7);
    layoutIds.put(R.layout.activity_feedback, 8);
    layoutIds.put(R.layout.activity_introduction, 9);
    layoutIds.put(R.layout.activity_login, 10);
    layoutIds.put(R.layout.activity_main, 11);
    layoutIds.put(R.layout.activity_order_detail, 12);
    layoutIds.put(R.layout.activity_order_detail_pay, 13);
    layoutIds.put(R.layout.activity_pay, 14);
    layoutIds.put(R.layout.activity_pay_success, 15);
    layoutIds.put(R.layout.activity_search_spec, 16);
    layoutIds.put(R.layout.activity_splash, 17);
    layoutIds.put(R.layout.activity_wxpay_success, 18);
    layoutIds.put(R.layout.dialog_lottie_ai, 19);
    layoutIds.put(R.layout.fragment_cert_preview, 20);
    layoutIds.put(R.layout.fragment_edit_cert, 21);
    layoutIds.put(R.layout.fragment_home, 22);
    layoutIds.put(R.layout.fragment_me, 23);
    layoutIds.put(R.layout.fragment_order, 24);
    layoutIds.put(R.layout.item_beauty, 25);
    layoutIds.put(R.layout.item_goods_detail_item, 26);
    layoutIds.put(R.layout.item_goods_detail_item_pay, 27);
    layoutIds.put(R.layout.item_spec_search, 28);
    layoutIds.put(R.layout.layout_search_spec, 29);
    layoutIds.put(R.layout.layout_some_func_in_home, 30);
    layoutIds.put(R.layout.layout_spec_list_in_home, 31);
    layoutIds.put(R.layout.layout_youtu_banner, 32);
  }

  /**
   * Returns the mapper of the data binding base adapters, consulted alongside this one so its
   * layouts can be bound too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * No layout declares a variable, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id yields null rather than an exception.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Single-root lookup: maps layoutId through layoutIds, requires the root view to carry a tag,
   * and returns the binding whose expected tag string equals that tag. For a known layout it
   * either returns a new binding or throws; null comes back only for a layoutId missing from
   * layoutIds. Trace: R.layout.fragment_home gives 22, the tag must be "layout/fragment_home_0",
   * and the result is new HomeBinding(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 here means the resource id is not one of the 32 layouts listed in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root identifies which layout was inflated. equals is called on the string
      // literal, so the tag must match exactly, including the trailing _0, and a tag that is not a
      // String fails the check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root lacks a tag cannot be matched, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names need not follow the layout name; for example, item_beauty maps to
      // LogoTitleBindingImpl and fragment_edit_cert to PhotoEditBinding, so this switch is what
      // ties each layout to its class. Every case either returns or throws, so control never falls
      // through into the next case.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new CameraScreenBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root carries some other tag, such as the
          // tag of a different layout.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_cert_edit_0".equals(tag)) {
            return new CertEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cert_edit is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_change_bg_0".equals(tag)) {
            return new ChangeBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_bg is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_change_bg_select_photo_0".equals(tag)) {
            return new ChangeBgSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_bg_select_photo is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_change_size__select_photo_0".equals(tag)) {
            return new ChangeSizeSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_size__select_photo is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_clip_photo_0".equals(tag)) {
            return new ClipPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clip_photo is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_clip_select_photo_0".equals(tag)) {
            return new ClipSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clip_select_photo is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_introduction_0".equals(tag)) {
            return new IntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_order_detail_pay_0".equals(tag)) {
            return new OrderDetailPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_pay is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new PayScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new PaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_search_spec_0".equals(tag)) {
            return new SpecSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_spec is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_wxpay_success_0".equals(tag)) {
            return new WxpaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxpay_success is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/dialog_lottie_ai_0".equals(tag)) {
            return new LottieAiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lottie_ai is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_cert_preview_0".equals(tag)) {
            return new FragmentCertPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cert_preview is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_edit_cert_0".equals(tag)) {
            return new PhotoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_cert is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new PersonalPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new OrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_beauty_0".equals(tag)) {
            return new LogoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beauty is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_goods_detail_item_0".equals(tag)) {
            return new GoodsDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_item is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_goods_detail_item_pay_0".equals(tag)) {
            return new GoodsDetailItemPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_item_pay is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_spec_search_0".equals(tag)) {
            return new TitleSpecDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spec_search is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/layout_search_spec_0".equals(tag)) {
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_spec is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_some_func_in_home_0".equals(tag)) {
            return new FuncsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_some_func_in_home is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/layout_spec_list_in_home_0".equals(tag)) {
            return new SpecListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spec_list_in_home is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_youtu_banner_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_youtu_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, because the table's values are 1 to 32
    // and every case above returns or throws.
    return null;
  }

  /**
   * Multi-root variant: returns null for a null or empty array. For a known layout it checks only
   * that views[0] carries a tag, and no branch constructs a binding, so the result is null
   * whenever nothing is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view lookup: 0 means the layout id is unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string such as
   * "layout/activity_login_0" into R.layout.activity_login. A null tag, or one not in sKeys,
   * yields 0, the same not-found value that layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers the static initializer of InnerLayoutIdLookup on first use, so the
    // map is filled before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so an unknown tag cannot raise a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-resource map in its own class, so the map is built when getLayoutId first
   * needs it rather than when DataBinderMapperImpl loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the strings tested in getDataBinder. A tag found here but spelled
     * differently in the switch would map to a layout whose case then rejects that tag with
     * IllegalArgumentException.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Values are R.layout ids, the same keys that layoutIds uses, so a tag resolves to a
      // resource id here and then to a local index there.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_cert_edit_0", R.layout.activity_cert_edit);
      sKeys.put("layout/activity_change_bg_0", R.layout.activity_change_bg);
      sKeys.put("layout/activity_change_bg_select_photo_0", R.layout.activity_change_bg_select_photo);
      sKeys.put("layout/activity_change_size__select_photo_0", R.layout.activity_change_size__select_photo);
      sKeys.put("layout/activity_clip_photo_0", R.layout.activity_clip_photo);
      sKeys.put("layout/activity_clip_select_photo_0", R.layout.activity_clip_select_photo);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_detail_pay_0", R.layout.activity_order_detail_pay);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_search_spec_0", R.layout.activity_search_spec);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_wxpay_success_0", R.layout.activity_wxpay_success);
      sKeys.put("layout/dialog_lottie_ai_0", R.layout.dialog_lottie_ai);
      sKeys.put("layout/fragment_cert_preview_0", R.layout.fragment_cert_preview);
      sKeys.put("layout/fragment_edit_cert_0", R.layout.fragment_edit_cert);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/item_beauty_0", R.layout.item_beauty);
      sKeys.put("layout/item_goods_detail_item_0", R.layout.item_goods_detail_item);
      sKeys.put("layout/item_goods_detail_item_pay_0", R.layout.item_goods_detail_item_pay);
      sKeys.put("layout/item_spec_search_0", R.layout.item_spec_search);
      sKeys.put("layout/layout_search_spec_0", R.layout.layout_search_spec);
      sKeys.put("layout/layout_some_func_in_home_0", R.layout.layout_some_func_in_home);
      sKeys.put("layout/layout_spec_list_in_home_0", R.layout.layout_spec_list_in_home);
      sKeys.put("layout/layout_youtu_banner_0", R.layout.layout_youtu_banner);
    }
  }
}

/*
 * Checks the data-binding setup of every listed layout in a single test. Each row pairs a layout
 * resource with the simple name of the binding class expected for it. The test inflates the layout
 * with DataBindingUtil, compares the class name, and then inspects the binding's public fields by
 * reflection. Fields of type SparseIntArray are read as id tables, and every id in them must
 * resolve to a view under the root. Fields whose type is a View must be non-null. Each failure
 * message names the layout and the missing id or field.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.AppTestBase;

/**
 * Every layout the app's DataBinderMapperImpl maps inflates through the real data-binding runtime
 * into its binding class, with every view of the binding's id table in place and every view field set.
 */
public class BindingLayoutsTest extends AppTestBase {
    /**
     * Each row is {layout id, class simple name}. The name gets the app.databinding. prefix before
     * comparison, so a binding class in any other package fails the row.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_camera, "CameraScreenBindingImpl"},
            {R.layout.activity_cert_edit, "CertEditBindingImpl"},
            {R.layout.activity_change_bg, "ChangeBgBindingImpl"},
            {R.layout.activity_change_bg_select_photo, "ChangeBgSelectPhotoBindingImpl"},
            {R.layout.activity_change_size__select_photo, "ChangeSizeSelectPhotoBindingImpl"},
            {R.layout.activity_clip_photo, "ClipPhotoBindingImpl"},
            {R.layout.activity_clip_select_photo, "ClipSelectPhotoBindingImpl"},
            {R.layout.activity_feedback, "FeedbackBinding"},
            {R.layout.activity_introduction, "IntroductionBindingImpl"},
            {R.layout.activity_login, "LoginBinding"},
            {R.layout.activity_main, "MainTabsBindingImpl"},
            {R.layout.activity_order_detail, "OrderDetailBindingImpl"},
            {R.layout.activity_order_detail_pay, "OrderDetailPayBindingImpl"},
            {R.layout.activity_pay, "PayScreenBindingImpl"},
            {R.layout.activity_pay_success, "PaySuccessBindingImpl"},
            {R.layout.activity_search_spec, "SpecSearchBindingImpl"},
            {R.layout.activity_splash, "SplashBindingImpl"},
            {R.layout.activity_wxpay_success, "WxpaySuccessBindingImpl"},
            {R.layout.dialog_lottie_ai, "LottieAiBinding"},
            {R.layout.fragment_cert_preview, "FragmentCertPreviewBindingImpl"},
            {R.layout.fragment_edit_cert, "PhotoEditBinding"},
            {R.layout.fragment_home, "HomeBinding"},
            {R.layout.fragment_me, "PersonalPageBindingImpl"},
            {R.layout.fragment_order, "OrdersBindingImpl"},
            {R.layout.item_beauty, "LogoTitleBindingImpl"},
            {R.layout.item_goods_detail_item, "GoodsDetailItemBindingImpl"},
            {R.layout.item_goods_detail_item_pay, "GoodsDetailItemPayBindingImpl"},
            {R.layout.item_spec_search, "TitleSpecDetailBindingImpl"},
            {R.layout.layout_search_spec, "SearchBarBinding"},
            {R.layout.layout_some_func_in_home, "FuncsBinding"},
            {R.layout.layout_spec_list_in_home, "SpecListItemBindingImpl"},
            {R.layout.layout_youtu_banner, "BannerBinding"},
    };

    @Test
    public void everyBoundLayoutInflatesIntoItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Object[] row : LAYOUTS) {
            // The entry name serves as the failure message, so a mismatch says which layout broke.
            String layout = res.getResourceEntryName((int) row[0]);
            // A null parent with attach false inflates the layout on its own, so the root is the
            // binding's own root view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) row[0], null, false);
            assertEquals(layout, "app.databinding." + row[1], binding.getClass().getName());
            // getFields returns only public fields, inherited ones included.
            for (Field field : binding.getClass().getFields()) {
                if (field.getType() == SparseIntArray.class) {
                    // The id table is read with a null receiver, which works for static fields.
                    SparseIntArray ids = (SparseIntArray) field.get(null);
                    for (int i = 0; i < ids.size(); i++) {
                        // keyAt yields a view id; the message pairs the layout with that id's
                        // resource name.
                        assertNotNull(layout + ": " + res.getResourceEntryName(ids.keyAt(i)),
                                binding.getRoot().findViewById(ids.keyAt(i)));
                    }
                } else if (View.class.isAssignableFrom(field.getType())) {
                    // Public View fields are read on the instance, so every view the binding
                    // exposes must have been bound.
                    assertNotNull(layout + ": " + field.getName(), field.get(binding));
                }
            }
        }
    }
}

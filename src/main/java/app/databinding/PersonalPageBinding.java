/*
 * Base binding for a personal page layout that keeps eight view references out of twelve
 * constructor arguments. ivNext, llContent, scrollView and tvTitle arrive by position but are
 * dropped. A subclass must still pass all twelve in the declared order, even though only the
 * stored ones are reachable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of the Mine tab (fragment_me). Parameters are positional, and several of them get no field.
 */
public abstract class PersonalPageBinding extends ViewDataBinding {
    public final RelativeLayout persionalPageLlFeedback;
    public final RelativeLayout persionalPageLlUserAgreement;
    public final ImageView ivCustomer;
    public final RelativeLayout persionalPageLlPrivacy;
    public final RelativeLayout persionalPageLlShare;
    public final TextView tvAppVersion;
    public final TextView tvLoginLogout;
    public final TextView tvLogo;

  /**
   * The order is ivCustomer, ivNext, llContent, then the four RelativeLayouts, scrollView and four
   * TextViews. A subclass that casts its slots in another order puts views into the wrong fields.
   */
  public PersonalPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCustomer, ImageView ivNext, LinearLayout llContent,
      RelativeLayout persionalPageLlFeedback, RelativeLayout persionalPageLlPrivacy, RelativeLayout persionalPageLlShare,
      RelativeLayout persionalPageLlUserAgreement, ScrollView scrollView, TextView tvAppVersion, TextView tvLoginLogout, TextView tvLogo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCustomer = ivCustomer;
    this.persionalPageLlFeedback = persionalPageLlFeedback;
    this.persionalPageLlPrivacy = persionalPageLlPrivacy;
    this.persionalPageLlShare = persionalPageLlShare;
    this.persionalPageLlUserAgreement = persionalPageLlUserAgreement;
    this.tvAppVersion = tvAppVersion;
    this.tvLoginLogout = tvLoginLogout;
    this.tvLogo = tvLogo;
  }
}

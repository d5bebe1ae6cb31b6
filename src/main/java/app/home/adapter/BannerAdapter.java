package app.home.adapter;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerix.identificaitonphoto.R;
import com.youth.banner.Banner;

import app.databinding.AbstractBannerBinding;
import app.ui.listener.SelectionListener;
import c.m.d_2;
import common.util.LogUtil;
import d.b.a.a.a.a_2;
import d.b.a.a.c_2;
import d.b.a.a.p.f_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds a single banner item and registers itself with the banner through P.
 */
public class BannerAdapter extends a_2 implements d.v.a.d.a {
    public ArrayList images;
    public SelectionListener listener;

    @Override
    public RecyclerView.d0 j(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_youtu_banner,
                viewGroup, false);
        BannerHolder bannerHolder = new BannerHolder(view);
        return bannerHolder;
    }

    @Override
    public void h(RecyclerView.d0 holder, int position) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        Log.e(LogUtil.TAG, "onBindViewHolder");
        // Image loader and data
        Banner banner = bannerHolder.binding.banner;
        banner.g = 1;
        banner.L = new BannerImageAdapter();
        // images must be set before this runs, because size() is called on it with no null check.
        banner.s = (banner.y = images).size();
        // Page transformer, created by reflection
        Banner transformerBanner = bannerHolder.binding.banner;
        Objects.requireNonNull(transformerBanner);
        try {
            // The transformer class is created by reflection. Any failure is logged under the
            // banner's tag, and setup continues without it.
            ViewPager.j_2 transformer = (ViewPager.j_2) d.v.a.f.b_2.class.newInstance();
            transformerBanner.C.y(true, transformer);
        } catch (Exception e) {
            Log.e(transformerBanner.a, "Please set the PageTransformer class");
        }
        // Delay, auto play off, centered indicator, click listener, then start
        Banner startBanner = bannerHolder.binding.banner;
        startBanner.h = 2000;
        // j starts false here. l sets it back to true before calling f(), but only when there is
        // more than one image.
        startBanner.j = false;
        startBanner.u = Gravity.CENTER;
        startBanner.P = this;
        startBanner.e();
        // A new logger is attached on every bind; it only logs page events.
        bannerHolder.binding.banner.setOnPageChangeListener(new PageChangeLogger());
    }

    @Override
    public void m(RecyclerView.d0 holder) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        // With no images or a single image, nothing is done here, and l skips its step under the
        // same condition.
        if (images == null || images.size() <= 1) {
            return;
        }
        Banner banner = bannerHolder.binding.banner;
        com.bramerix.identificaitonphoto.R.a(banner.S);
        Log.e(LogUtil.TAG, "onViewDetachedFromWindow");
    }

    @Override
    public void l(RecyclerView.d0 holder) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        if (images == null || images.size() <= 1) {
            return;
        }
        Banner banner = bannerHolder.binding.banner;
        banner.j = true;
        banner.f();
        Log.e(LogUtil.TAG, "onViewAttachedToWindow");
    }

    @Override
    public c_2 q() {
        return new f_2();
    }

    @Override
    public int a() {
        return 1;
    }

    public class BannerHolder extends RecyclerView.d0 {
        // width / height of the banner
        public float aspectRatio = 82f / 21f;
        public AbstractBannerBinding binding;

        public BannerHolder(View itemView) {
            super(itemView);
            binding = (AbstractBannerBinding) d_2.a(itemView);

            binding.g.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Horizontal padding is excluded, so only the content area follows the
                            // ratio.
                            float width = binding.banner.getWidth() - binding.banner.getPaddingLeft() - binding.banner.getPaddingRight();
                            int height = (int) (width / aspectRatio);
                            ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
                            layoutParams.height = height;
                            // Removed after the first layout pass, so the height is computed once
                            // per holder and later width changes are not followed.
                            binding.g.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        }
    }

    public class BannerImageAdapter extends d.v.a.e.a {
    }
}

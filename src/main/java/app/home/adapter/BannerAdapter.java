/*
 * A vlayout section that renders a single image-carousel row. onCreateViewHolder inflates the
 * layout, and the holder then sets the banner's height from its measured width. onBindViewHolder
 * sets the image loader, images, transformer, delay and click listener, and starts the banner with
 * auto play off. Attaching and detaching the row then start or stop auto play, but only when there
 * are at least two images. Banner clicks are passed on to listener.onSelect with the banner's page
 * position.
 */
package app.home.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerix.identificaitonphoto.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.DefaultTransformer;
import android.content.Context;
import android.widget.ImageView;

import app.databinding.AbstractBannerBinding;
import app.ui.listener.SelectionListener;
import androidx.databinding.DataBindingUtil;
import common.util.LogUtil;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;

/**
 * Holds a single banner item and registers itself as the banner's click listener.
 */
public class BannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements OnBannerListener {
    /**
     * Raw list in which each element must be an Integer drawable resource id, because
     * BannerImageAdapter casts every entry to Integer. A null list or one of size 0 or 1 leaves
     * auto play off.
     */
    public ArrayList images;
    /**
     * Must be set before the user taps the banner, since OnBannerClick calls it with no null
     * check.
     */
    public SelectionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_youtu_banner,
                viewGroup, false);
        BannerHolder bannerHolder = new BannerHolder(view);
        return bannerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        Log.e(LogUtil.TAG, "onBindViewHolder");
        // Image loader and data
        Banner banner = bannerHolder.binding.banner;
        // A new loader instance is created on every bind. It only maps resource ids to images, so
        // it holds no state.
        banner.setImageLoader(new BannerImageAdapter());
        // images must be set before the banner starts, which reads it with no null check.
        banner.setImages(images);
        // Page transformer, created by reflection
        try {
            // DefaultTransformer is instantiated through Class.newInstance. If that throws, the
            // error is logged and the banner still starts, just without this transformer set.
            ViewPager.PageTransformer transformer = DefaultTransformer.class.newInstance();
            banner.viewPager.setPageTransformer(true, transformer);
        } catch (Exception e) {
            Log.e(Banner.TAG, "Please set the PageTransformer class");
        }
        // Delay, auto play off, click listener, then start
        banner.setDelayTime(2000);
        // Auto play starts off here. onViewAttachedToWindow turns it on, but only when there is
        // more than one image.
        banner.isAutoPlay(false);
        banner.setOnBannerListener(this);
        banner.start();
        // This is registered after start() and only writes page events to the log.
        bannerHolder.binding.banner.setOnPageChangeListener(new PageChangeLogger());
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        // With no images or a single image, nothing is done here, and attaching skips its step under the
        // same condition.
        if (images == null || images.size() <= 1) {
            return;
        }
        Banner banner = bannerHolder.binding.banner;
        // Stops paging while the row is off screen. onViewAttachedToWindow restarts it when the
        // row comes back.
        banner.stopAutoPlay();
        Log.e(LogUtil.TAG, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        if (images == null || images.size() <= 1) {
            return;
        }
        Banner banner = bannerHolder.binding.banner;
        // Auto play has to be switched back on here because every bind sets it to false before
        // start().
        banner.isAutoPlay(true);
        banner.startAutoPlay();
        Log.e(LogUtil.TAG, "onViewAttachedToWindow");
    }

    @Override
    public void OnBannerClick(int position) {
        // position is the page index supplied by the banner library, passed through unchanged.
        listener.onSelect(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, whatever the size of images.
        return 1;
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        // width / height of the banner
        public float aspectRatio = 82f / 21f;
        public AbstractBannerBinding binding;

        public BannerHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Only the content width counts, so horizontal padding does not
                            // stretch the height.
                            float width = binding.banner.getWidth() - binding.banner.getPaddingLeft() - binding.banner.getPaddingRight();
                            // The int cast truncates, so 209.9 becomes 209.
                            int height = (int) (width / aspectRatio);
                            ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
                            layoutParams.height = height;
                            binding.banner.setLayoutParams(layoutParams);
                            binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        }
    }

    public class BannerImageAdapter extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Any entry in images that is not an Integer throws ClassCastException here.
            imageView.setImageResource((Integer) path);
        }
    }
}

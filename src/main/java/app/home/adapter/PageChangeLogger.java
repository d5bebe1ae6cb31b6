/*
 * Writes every ViewPager page callback (scroll position, scroll state, selected page) to the log
 * at error level under LogUtil.TAG, without affecting paging. BannerAdapter attaches one to each
 * bound banner.
 */
package app.home.adapter;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import common.util.LogUtil;

public class PageChangeLogger implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e(LogUtil.TAG, "onPageScrolled=" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e(LogUtil.TAG, "onPageScrollStateChanged=" + state);
    }

    @Override
    public void onPageSelected(int position) {
        Log.e(LogUtil.TAG, "onPageSelected=" + position);
    }
}

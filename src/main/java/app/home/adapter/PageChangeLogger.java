package app.home.adapter;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import common.util.LogUtil;

/**
 * Only logs scroll position, scroll state and selected page at error level; it changes no state.
 */
public class PageChangeLogger implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        Log.e(LogUtil.TAG, "onPageScrolled=" + arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        Log.e(LogUtil.TAG, "onPageScrollStateChanged=" + arg0);
    }

    @Override
    public void onPageSelected(int arg0) {
        Log.e(LogUtil.TAG, "onPageSelected=" + arg0);
    }
}

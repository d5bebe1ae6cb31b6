package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper: how a sub adapter's range is laid out.
 */
public abstract class LayoutHelper {
}

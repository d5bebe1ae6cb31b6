package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's LinearLayoutHelper: the range is laid out one row under the other.
 */
public class LinearLayoutHelper extends LayoutHelper {
}

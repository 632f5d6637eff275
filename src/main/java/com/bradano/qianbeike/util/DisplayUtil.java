/*
 * Screen width in pixels and dp conversion from a Context's metrics. dp2px rounds by adding 0.5
 * before it truncates.
 */
package com.bradano.qianbeike.util;

import android.content.Context;

public class DisplayUtil {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

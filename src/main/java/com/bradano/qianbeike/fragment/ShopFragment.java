package com.bradano.qianbeike.fragment;

import android.support.v4.app.Fragment;

/**
 * 商城. locations is the user's located place; null or empty while locating.
 */
public class ShopFragment extends Fragment {
    public static String locations;
}

package com.bradano.qianbeike.fragment;

import android.support.v4.app.Fragment;

/**
 * 首页. username is the user the home screen was opened for; "" until one is set.
 */
public class HomeFragment extends Fragment {
    public static String username = "";
}

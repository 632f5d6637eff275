/*
 * Shows activity_main and puts one MyOrdersFragment into its main_content container. If the
 * fragment manager already holds that fragment after the activity is recreated, it is reused, and
 * getOrderFragment hands it out.
 */
package com.bradano.qianbeike.activity;

import android.os.Bundle;

import com.bradano.frame.base.BaseActivity;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.fragment.MyOrdersFragment;

/**
 * The launcher screen; it shows the orders screen.
 */
public class MainActivity extends BaseActivity {

    private MyOrdersFragment orderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // init runs here, after setContentView, because it looks up the container.
        init();
    }

    @Override
    public void init() {
        // After recreation the manager restores the fragment by itself, so looking it up first
        // avoids adding a second copy.
        orderFragment = (MyOrdersFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (orderFragment == null) {
            orderFragment = new MyOrdersFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, orderFragment).commit();
        }
    }

    @Override
    public void loadData() {
    }

    public MyOrdersFragment getOrderFragment() {
        return orderFragment;
    }
}

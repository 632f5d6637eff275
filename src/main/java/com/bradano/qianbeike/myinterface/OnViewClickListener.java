package com.bradano.qianbeike.myinterface;

import android.view.View;

/**
 * Told which view of which row was tapped.
 */
public interface OnViewClickListener {
    void onclick(View view, int position);
}

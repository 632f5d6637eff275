/*
 * Robolectric tests on a real Order_DetailAct, so BaseActivity's own code runs through its
 * lifecycle. The first test checks the loading dialog's text and colours, that a second start
 * replaces the dialog on screen, and the toast helper. The second checks that back finishes the
 * activity, and that ActivityManager holds it while alive and drops it after destroy.
 */
package com.bradano.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bradano.qianbeike.view.DialogsTest.assertDarkOnWhite;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bradano.frame.R;
import com.bradano.qianbeike.activity.Order_DetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * BaseActivity's loading dialog, toast, back key and the tracking of live activities.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * setup runs create, start and resume, so the activity is registered and visible before each
     * test.
     */
    private final ActivityController<Order_DetailAct> controller = Robolectric.buildActivity(Order_DetailAct.class).setup();
    private final Order_DetailAct activity = controller.get();

    @Test
    public void loadingDialogShowsItsTextUntilTheEnd() {
        activity.onDialogStart();
        assertTrue(activity.loading_dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_loading),
                ((TextView) activity.loading_dialog.findViewById(R.id.loading_text)).getText().toString());
        // Uses DialogsTest's colour check on the message view.
        assertDarkOnWhite((TextView) activity.loading_dialog.findViewById(R.id.loading_text));
        Dialog first = activity.loading_dialog;
        // A second start must dismiss the first dialog rather than stack another.
        activity.onDialogStart();
        assertFalse(first.isShowing());
        activity.onDialogEnd();
        assertFalse(activity.loading_dialog.isShowing());

        BaseActivity.showToast(activity, "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesAndOnlyLiveActivitiesAreTracked() {
        // activities is package-private, and this test shares its package so it can read the list.
        assertTrue(ActivityManager.getInstance().activities.contains(activity));
        // BaseActivity handles back by finishing the activity; the test expects false as the
        // return value.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        // Runs the lifecycle to destroy, after which the activity must no longer be tracked.
        controller.pause().stop().destroy();
        assertFalse(ActivityManager.getInstance().activities.contains(activity));
    }
}

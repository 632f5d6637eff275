/*
 * Checks PermissionUtil.checkCameraPermission on a started Order_DetailAct, using Robolectric's
 * shadow permission grants. With two permissions granted, the check returns false and requests
 * only the ungranted ones under RequestCode_AddPermission. Once those are granted too, it returns
 * true. The shared instance from getInstance must make its request on the activity it was given
 * last.
 */
package com.bradano.frame.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bradano.qianbeike.activity.Order_DetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    /**
     * Each test gets a fresh activity, so grants made in one test do not carry over to another.
     */
    private final Order_DetailAct activity = Robolectric.buildActivity(Order_DetailAct.class).setup().get();

    @Test
    public void asksOnlyForTheMissingPermissions() {
        // Two of the four permissions the check looks at are granted first.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        assertFalse(new PermissionUtil(activity).checkCameraPermission());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionUtil.RequestCode_AddPermission, request.requestCode);
        // assertArrayEquals compares in order, so the missing two are expected in exactly this
        // order.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE},
                request.requestedPermissions);

        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once all four are granted, a new PermissionUtil returns true.
        assertTrue(new PermissionUtil(activity).checkCameraPermission());
    }

    @Test
    public void theSharedInstanceAsksForTheActivityThatCallsIt() {
        Order_DetailAct second = Robolectric.buildActivity(Order_DetailAct.class).setup().get();
        // The first call ties the shared instance to the first activity, and the call below must
        // move it to second.
        PermissionUtil.getInstance(activity);
        assertFalse(PermissionUtil.getInstance(second).checkCameraPermission());
        // The request is recorded on second, not on the activity passed first.
        assertEquals(PermissionUtil.RequestCode_AddPermission, shadowOf(second).getLastRequestedPermission().requestCode);
    }
}

package com.bradano.qianbeike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bradano.frame.base.BaseApplication;
import com.bradano.qianbeike.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app starts as Android starts it and shows the orders screen with the server's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ShopTest {

    @Test
    public void startsOnTheOrdersScreen() throws Exception {
        assertNotNull(BaseApplication.getInstance());
        assertTrue(BaseApplication.screenWidth > 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.getOrderFragment());
        final ListView list = (ListView) activity.findViewById(R.id.allorder_listview);
        waitFor(() -> list.getAdapter().getCount() > 2);
        // Header and footer around the first page of ten orders.
        assertEquals(12, list.getAdapter().getCount());
    }
}

/*
 * Drives MainActivity's orders screen against the per-test ShopServer. It reaches the list of
 * whichever ViewPager page is current through the order fragment's child fragments. Helpers count
 * and read orders by skipping the list's header and footer views, inflate rows through the adapter
 * and simulate a pull-down. Every test starts with ten orders loaded. A footer tap loads the next
 * page, a pull-down reloads page one, and with the server stopped the list shows the last cached
 * answer.
 */
package com.bradano.qianbeike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bradano.frame.widget.RefreshMoreListview;
import com.bradano.qianbeike.activity.MainActivity;
import com.bradano.qianbeike.activity.Order_DetailAct;
import com.bradano.qianbeike.bean.AllOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders screen against the shop server stand-in: tabs, paging, refresh, detail and cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ShopTest {

    private MainActivity activity;

    @Before
    public void showOrders() throws Exception {
        // As on a phone a person touches: in touch mode the list keeps no selection.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup runs create, start and resume. The first page loads in the background, so the wait
        // below idles the looper until ten orders arrive.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> orders(list()) == 10);
    }

    private RefreshMoreListview list() {
        // Looked up again on every call, because switching tabs changes which page's list is
        // current.
        View page = activity.getOrderFragment().getChildFragmentManager().getFragments()
                .get(((ViewPager) activity.findViewById(R.id.order_pager)).getCurrentItem()).getView();
        return (RefreshMoreListview) page.findViewById(R.id.allorder_listview);
    }

    private static int orders(ListView list) {
        // Adapter count minus headers and footers, for example 12 - 1 - 1 = 10 with one of each.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static AllOrderBean order(ListView list, int i) {
        // Order i is shifted past the headers to its adapter position.
        return (AllOrderBean) list.getAdapter().getItem(i + list.getHeaderViewsCount());
    }

    private static View row(ListView list, int i) {
        // A fresh row is inflated with no convertView and measured with unspecified specs of 0, so
        // its child views get sizes.
        View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
        row.measure(0, 0);
        return row;
    }

    /** Pulls the list down and lets go; while pulled, the header shows the last update's time. */
    private static void pullDown(ListView list) {
        // All three events share one timestamp, and the drag runs from y 10 to y 800, 790 pixels.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 800, 0));
        // Adapter position 0 is the header, read while the finger is still down. It must show the
        // release prompt and a time in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(((TextView) list.getAdapter().getView(0, null, list)).getText().toString()
                .matches("松开刷新\n最近更新: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Lifting the finger after the drag starts the refresh.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 800, 0));
    }

    @Test
    public void aTabListsOnlyItsStatusAndLoadsItsNextPage() throws Exception {
        ((ViewPager) activity.findViewById(R.id.order_pager)).setCurrentItem(1);
        // The new tab's fragment may not have its adapter yet, so the adapter is checked for null
        // before counting.
        waitFor(() -> list().getAdapter() != null && orders(list()) == 10);
        final RefreshMoreListview list = list();
        // The last adapter position is the footer, and clicking it loads the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        // This tab's second page adds only two orders, 12 in all.
        waitFor(() -> orders(list) == 12);
        for (int i = 0; i < 12; i++) {
            assertEquals("待付款", order(list, i).getOrder_status_text());
        }
        // A row inflated for the last order shows the same status text that the bean holds.
        assertEquals("待付款", ((TextView) row(list, 11).findViewById(R.id.order_status_text)).getText().toString());
    }

    @Test
    public void loadMoreAppendsAndPullDownReloadsThePageOne() throws Exception {
        final RefreshMoreListview list = list();
        // The header has zero height before any pull.
        assertEquals(0, list.getAdapter().getView(0, null, list).getHeight());
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // The same footer view, inflated once, is clicked for each page.
        footer.performClick();
        waitFor(() -> orders(list) == 20);
        // Page two starts at order id 1011, right after the first ten.
        assertEquals("1011", order(list, 10).getOrder_id());
        footer.performClick();
        // Page three adds three more orders, 23 in all.
        waitFor(() -> orders(list) == 23);

        pullDown(list);
        // The pull-down replaces all 23 orders with page one again, ten orders starting at id
        // 1001.
        waitFor(() -> orders(list) == 10);
        assertEquals("1001", order(list, 0).getOrder_id());
    }

    @Test
    public void tappingAnOrderOpensItsDetail() {
        ListView list = list();
        // The position passed is the first order's adapter position, after the headers.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        assertEquals(Order_DetailAct.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingAPendingOrderReloadsItAndARefusalToastsTheServersMessage() throws Exception {
        final RefreshMoreListview list = list();
        assertEquals("1003", order(list, 2).getOrder_id());
        View row = row(list, 2);
        // The cancel reloads the list, and the wait ends when the third order shows the cancelled
        // status text.
        row.findViewById(R.id.order_cancel).performClick();
        waitFor(() -> "已取消".equals(order(list, 2).getOrder_status_text()));

        // A second cancel on the same row is refused, and the server's message becomes the toast
        // while the list keeps its 10 orders.
        row.findViewById(R.id.order_cancel).performClick();
        waitFor(() -> "订单已取消，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, orders(list));
    }

    @Test
    public void withTheServerDownTheCachedPageIsShownAndNet_errorToasted() throws Exception {
        final RefreshMoreListview list = list();
        // Loading page two makes it the last answer fetched.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor(() -> orders(list) == 20);
        server.stop();
        // Reset, so the wait counts only toasts from the refresh.
        ShadowToast.reset();
        pullDown(list);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        // The cached answer is the last one fetched: page two's orders.
        waitFor(() -> orders(list) == 10);
        // The first row is 1011, the first order of page two, not 1001.
        assertEquals("1011", order(list, 0).getOrder_id());
    }
}

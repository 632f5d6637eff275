/*
 * Tests several RecyclerView and ListView adapters inside a started Order_DetailAct from Host,
 * with their data built from JSON by Gson. RecyclerView adapters are shown in a laid-out list, and
 * each row is fetched after a fresh layout. Taps go through a listener that records the reported
 * positions in told. The category test also relies on two static fields, ShopFragment.locations
 * and BaseApplication.username, and resetUser restores both after every test.
 */
package com.bradano.qianbeike.adapter;

import static com.bradano.qianbeike.Host.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradano.frame.base.BaseApplication;
import com.bradano.qianbeike.Host;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.activity.Shop_ShopListAct;
import com.bradano.qianbeike.activity.Shop_ShopTypesListAct;
import com.bradano.qianbeike.bean.CatListBean;
import com.bradano.qianbeike.bean.PearlDetailBean;
import com.bradano.qianbeike.bean.ReportBean;
import com.bradano.qianbeike.fragment.ShopFragment;
import com.bradano.qianbeike.myinterface.OnViewClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The other list adapters: their rows and what their taps report or open.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * A new activity for each test instance, so each test starts with no started activities
     * recorded.
     */
    private final Activity activity = Host.activity();
    /**
     * Positions reported to the listener, in tap order, compared as a string such as [1].
     */
    private final List<Integer> told = new ArrayList<>();
    private final OnViewClickListener listener = Host.recording(told);

    @After
    public void resetUser() {
        // The category test changes these statics, and resetting them here keeps other tests from
        // seeing its values.
        ShopFragment.locations = null;
        BaseApplication.username = "";
    }

    /**
     * The anonymous TypeToken subclass keeps the list's element type past erasure, so Gson builds
     * beans of that type.
     */
    private static <T> List<T> json(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void shopInfoListShowsTwoRowsOfFifteenCategories() {
        RecyclerView list = Host.show(activity, new ShopInfoListAdapter(activity));
        // Built from the activity alone, the adapter has 2 rows.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // Each row holds its own nested RecyclerView, with 15 items.
            RecyclerView nested = (RecyclerView) row(list, i).findViewById(R.id.left_recylerView);
            assertEquals(15, nested.getAdapter().getItemCount());
        }
    }

    @Test
    public void pearlDetailRowsShowDateShellAndPearl() {
        List<PearlDetailBean.DataBean.BenefitListBean> rows = json(
                "[{\"addtime\":\"2026-12-01\",\"shell\":\"+5\",\"pearl\":\"-1\"}]",
                new TypeToken<List<PearlDetailBean.DataBean.BenefitListBean>>() {
                });
        // getView with no convertView inflates a fresh row, and the new ListView serves only as
        // its parent.
        View row = new PearlDetailLVAdapter(activity, rows).getView(0, null, new ListView(activity));
        // The date, shell and pearl texts are shown just as given, their signs included.
        assertEquals(Arrays.asList("2026-12-01", "+5", "-1"),
                Arrays.asList(text(row, R.id.tv_date), text(row, R.id.tv_shell), text(row, R.id.tv_pearl)));
    }

    @Test
    public void reportIconsFollowIsclickAndReportTheirPosition() {
        Shop_ReportListAdapter adapter = new Shop_ReportListAdapter(json(
                "[{\"name\":\"虚假商品\",\"isclick\":1},{\"name\":\"价格欺诈\",\"isclick\":0}]",
                new TypeToken<List<ReportBean>>() {
                }), activity);
        adapter.setOnViewClickListener(listener);
        RecyclerView list = Host.show(activity, adapter);
        assertEquals("价格欺诈", text(row(list, 1), R.id.item));
        // getCreatedFromResId names the mipmap the background was made from: isclick 1 gives
        // check_icon and 0 gives check_not_icon.
        assertEquals(R.mipmap.check_icon, shadowOf(row(list, 0).findViewById(R.id.check_icon).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.check_not_icon, shadowOf(row(list, 1).findViewById(R.id.check_icon).getBackground()).getCreatedFromResId());
        // Row 1 is tapped twice, on the icon and on the text, and only one report of position 1
        // results.
        row(list, 1).findViewById(R.id.check_icon).performClick();
        row(list, 1).findViewById(R.id.item).performClick();
        assertEquals("[1]", told.toString());
    }

    @Test
    public void searchRowsReportTheTappedText() {
        // The adapter takes a plain list of strings as its rows.
        SearchListAdapter adapter = new SearchListAdapter(Arrays.asList("珍珠", "贝壳"), activity);
        adapter.setOnViewClickListener(listener);
        RecyclerView list = Host.show(activity, adapter);
        assertEquals("贝壳", text(row(list, 1), R.id.item));
        // A tap on the second row's text reports position 1.
        row(list, 1).findViewById(R.id.item).performClick();
        assertEquals("[1]", told.toString());
    }

    @Test
    public void categoryTapsOpenTheShopListsOnceLocatedAndForTheHomeUser() {
        List<CatListBean> cats = json("[{\"type_id\":\"9\",\"type_title\":\"海鲜\"}]", new TypeToken<List<CatListBean>>() {
        });
        // A third argument of 1 opens the types list on a tap, and 0, further below, opens the
        // shop list.
        RecyclerView types = Host.show(activity, new Shop_CatTypeListAdapter(cats, activity, 1));
        assertEquals("海鲜", text(row(types, 0), R.id.home_miguo));
        row(types, 0).findViewById(R.id.layout_type).performClick();
        // locations is null after resetUser, so the first tap only shows the locating toast.
        assertEquals("定位中...", ShadowToast.getTextOfLatestToast());

        // Once a location is set, the same tap opens Shop_ShopTypesListAct with the category's
        // title and id as extras.
        ShopFragment.locations = "杭州";
        row(types, 0).findViewById(R.id.layout_type).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Shop_ShopTypesListAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("海鲜", intent.getStringExtra("title"));
        assertEquals("9", intent.getStringExtra("id"));

        // With mode 0 and an empty username, the tap opens Shop_ShopListAct.
        RecyclerView shops = Host.show(activity, new Shop_CatTypeListAdapter(cats, activity, 0));
        row(shops, 0).findViewById(R.id.layout_type).performClick();
        assertEquals(Shop_ShopListAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With username set to another value, the tap shows the not-open toast and starts no
        // activity.
        BaseApplication.username = "别人";
        row(shops, 0).findViewById(R.id.layout_type).performClick();
        assertEquals("未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

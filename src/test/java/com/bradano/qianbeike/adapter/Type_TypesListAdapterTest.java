/*
 * Checks the RecyclerView category adapter and the ListView category adapter on the same three
 * rows. A tap on a row's name colours that name orange and shows its marker, and every other row
 * turns black with its marker invisible. In debug mode the listener gets the tapped position.
 * Outside it, the listener gets the goodsSize of the row above, or 0 for the first row.
 */
package com.bradano.qianbeike.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradano.frame.base.BaseApplication;
import com.bradano.qianbeike.Host;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.bean.Type_TypeListsBean;
import com.bradano.qianbeike.myinterface.OnViewClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Both category lists select one row on a tap and tell the listener the position in debug mode,
 * else the row above's goods size.
 */
@RunWith(RobolectricTestRunner.class)
public class Type_TypesListAdapterTest {

    private final Activity activity = Host.activity();
    /**
     * The third row has no goodsSize and holds two empty type2_lists entries; only the first two
     * sizes, 4 and 7, are ever reported.
     */
    private final List<Type_TypeListsBean> types = new Gson().fromJson(
            "[{\"cat_name\":\"鲜果\",\"goodsSize\":4},{\"cat_name\":\"干货\",\"goodsSize\":7},{\"cat_name\":\"珍珠\",\"type2_lists\":[{},{}]}]",
            new TypeToken<List<Type_TypeListsBean>>() {
            }.getType());
    /**
     * Collects every position the listener is given, across both debug states.
     */
    private final List<Integer> told = new ArrayList<>();
    private final OnViewClickListener listener = Host.recording(told);

    @After
    public void debugAgain() {
        // isDebug is static, so clearing it here would leak into the tests that run later.
        BaseApplication.isDebug = true;
    }

    /**
     * Each row must match the selected index on both counts, the name colour and the marker
     * visibility; any other row must match neither.
     */
    private void assertSelected(int selected, View[] rows) {
        for (int i = 0; i < rows.length; i++) {
            TextView name = (TextView) rows[i].findViewById(R.id.message_name);
            assertEquals(i == selected ? 0xFFFF8800 : Color.BLACK, name.getCurrentTextColor());
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, rows[i].findViewById(R.id.type_lin).getVisibility());
        }
    }

    @Test
    public void recyclerListSelectsTheTappedRow() {
        Type_TypesListAdapter adapter = new Type_TypesListAdapter(types, activity);
        adapter.setOnViewClickListener(listener);
        android.support.v7.widget.RecyclerView list = Host.show(activity, adapter);
        Host.row(list, 2).findViewById(R.id.message_name).performClick();
        assertSelected(2, new View[]{Host.row(list, 0), Host.row(list, 1), Host.row(list, 2)});
        // clickPosition is a static field, so its value stays after this adapter is gone.
        assertEquals(2, Type_TypesListAdapter.clickPosition);
        // The name view carries its row position as its tag.
        assertEquals(2, Host.row(list, 2).findViewById(R.id.message_name).getTag());

        BaseApplication.isDebug = false;
        Host.row(list, 2).findViewById(R.id.message_name).performClick();
        Host.row(list, 0).findViewById(R.id.message_name).performClick();
        assertSelected(0, new View[]{Host.row(list, 0), Host.row(list, 1), Host.row(list, 2)});
        // Trace: the debug tap on row 2 gives 2; with debug off, row 2 gives row 1's goodsSize 7
        // and row 0 gives 0.
        assertEquals("[2, 7, 0]", told.toString());
    }

    @Test
    public void listViewListSelectsTheTappedRow() {
        Type_TypesListAdapter2 adapter = new Type_TypesListAdapter2(types, activity, R.layout.adapter_typelist_item);
        adapter.setOnViewClickListener(listener);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        // With a null convertView, getView inflates a new row each call, so the selection check
        // below binds new rows after the tap.
        adapter.getView(1, null, list).findViewById(R.id.message_name).performClick();
        assertSelected(1, new View[]{adapter.getView(0, null, list), adapter.getView(1, null, list), adapter.getView(2, null, list)});

        BaseApplication.isDebug = false;
        adapter.getView(1, null, list).findViewById(R.id.message_name).performClick();
        adapter.getView(0, null, list).findViewById(R.id.message_name).performClick();
        // Trace: the debug tap on row 1 gives 1; with debug off, row 1 gives row 0's goodsSize 4
        // and row 0 gives 0.
        assertEquals("[1, 4, 0]", told.toString());
        // Replacing the list with its first item must leave the adapter with a count of one.
        adapter.updataLists(types.subList(0, 1));
        assertEquals(1, adapter.getCount());
    }
}

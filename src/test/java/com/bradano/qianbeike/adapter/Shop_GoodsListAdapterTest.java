/*
 * Runs Shop_GoodsListAdapter in a live activity over two goods parsed from JSON, then taps each
 * row's plus, minus, image, name and body. Each tap is checked against the static cart in
 * ShopInfoAct, the two TextViews the adapter writes to, each GoodsBean's buy count and the rebound
 * rows. The cart is static and shared by all tests, so show() empties it before each one.
 * BaseApplication.isDebug is static as well: one test clears it and debugAgain sets it back.
 */
package com.bradano.qianbeike.adapter;

import static com.bradano.qianbeike.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradano.frame.base.BaseApplication;
import com.bradano.qianbeike.Host;
import com.bradano.qianbeike.R;
import com.bradano.qianbeike.activity.GoodsDetailAct;
import com.bradano.qianbeike.activity.ShopInfoAct;
import com.bradano.qianbeike.bean.GoodsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The goods rows' plus and minus keep the row, the shared cart and the two cart views in step.
 */
@RunWith(RobolectricTestRunner.class)
public class Shop_GoodsListAdapterTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own activity,
     * goods, views and adapter.
     */
    private final Activity activity = Host.activity();
    /**
     * Gson creates each GoodsBean with its no-argument constructor, so goods_buy_number starts at
     * "0" even though the JSON leaves it out.
     */
    private final List<GoodsBean> goods = new Gson().fromJson(
            "[{\"goods_id\":\"g1\",\"goods_name\":\"珍珠\",\"goods_price\":\"12.50\",\"goods_thumb\":\"a.png\"},"
                    + "{\"goods_id\":\"g2\",\"goods_name\":\"贝壳\",\"goods_price\":\"0.10\",\"goods_thumb\":\"b.png\"}]",
            new TypeToken<List<GoodsBean>>() {
            }.getType());
    /**
     * These views are never added to a layout; the adapter writes the cart count into one and the
     * total price into the other.
     */
    private final TextView cart = new TextView(activity);
    private final TextView total = new TextView(activity);
    private final Shop_GoodsListAdapter adapter = new Shop_GoodsListAdapter(goods, activity, cart, total);
    private RecyclerView list;

    @Before
    public void show() {
        // Leftover cart contents from another test would shift every count and total checked
        // below.
        ShopInfoAct.Cart_Size = 0;
        ShopInfoAct.cartGoodsBeanLists.clear();
        ShopInfoAct.totalPrice = "0";
        // Keeps ImageLoader from fetching a.png and b.png over the network while rows bind.
        ImageLoader.getInstance().denyNetworkDownloads(true);
        list = Host.show(activity, adapter);
    }

    @After
    public void debugAgain() {
        BaseApplication.isDebug = true;
    }

    /**
     * Host.row lays the list out again first, so the view returned belongs to the row as it is now
     * bound.
     */
    private TextView view(int row, int id) {
        return (TextView) row(list, row).findViewById(id);
    }

    @Test
    public void plusAndMinusChangeTheRowAndTheCart() {
        // Two g1 at 12.50 plus one g2 at 0.10 give 25.10 over three units, and the cart list keeps
        // one entry per unit.
        view(0, R.id.goods_add).performClick();
        view(0, R.id.goods_add).performClick();
        view(1, R.id.goods_add).performClick();
        assertEquals(3, ShopInfoAct.Cart_Size);
        assertEquals(3, ShopInfoAct.cartGoodsBeanLists.size());
        assertEquals("25.10", ShopInfoAct.totalPrice);
        assertEquals("共3件商品", cart.getText().toString());
        assertEquals("25.10元", total.getText().toString());
        assertEquals("2", goods.get(0).getGoods_buy_number());
        // The buy count is read from the model first; notifyDataSetChanged rebinds the rows so the
        // next checks read the bound count and the minus button.
        adapter.notifyDataSetChanged();
        assertEquals("2", view(0, R.id.goods_num).getText().toString());
        assertEquals(View.VISIBLE, view(0, R.id.goods_jian).getVisibility());

        // Taking g2 from 1 to 0 leaves 25.10 − 0.10 = 25.00 and two items, and a row at zero hides
        // both its minus and its count.
        view(1, R.id.goods_jian).performClick();
        assertEquals("25.00元", total.getText().toString());
        assertEquals("共2件商品", cart.getText().toString());
        assertEquals(View.GONE, view(1, R.id.goods_jian).getVisibility());
        assertEquals(View.GONE, view(1, R.id.goods_num).getVisibility());
        assertEquals("0", goods.get(1).getGoods_buy_number());

        // Rows reused for goods not in the cart show neither minus nor count.
        adapter.updatalist(Arrays.asList(new GoodsBean(), new GoodsBean()));
        // The new beans have count "0", so rebinding a row that last showed an item in the cart
        // must hide its minus and count.
        for (int row = 0; row < 2; row++) {
            assertEquals(View.GONE, view(row, R.id.goods_jian).getVisibility());
            assertEquals(View.GONE, view(row, R.id.goods_num).getVisibility());
        }
    }

    @Test
    public void outsideDebugModeTheListenerIsToldOfBothTaps() {
        // With debug off, the listener must hear about both taps, and the cart must still change.
        BaseApplication.isDebug = false;
        final List<String> told = new ArrayList<>();
        adapter.setAddShopCarListener(new Shop_GoodsListAdapter.IaddShopCarListener() {
            @Override
            public void delete(int position) {
                told.add("delete " + position);
            }

            @Override
            public void add(int position) {
                told.add("add " + position);
            }
        });
        view(1, R.id.goods_add).performClick();
        view(1, R.id.goods_jian).performClick();
        assertEquals("[add 1, delete 1]", told.toString());
        assertEquals(0, ShopInfoAct.Cart_Size);
        // "0.00" rather than "0" is what MathUtil.sub("0.10", "0.10") gives, because BigDecimal
        // keeps two decimal places.
        assertEquals("0.00元", total.getText().toString());
        view(1, R.id.goods_add).performClick();
        assertEquals("1", goods.get(1).getGoods_buy_number());
        // Row 1 held one unit just before this, so the check shows the rebind clearing a row that
        // had a count.
        adapter.updatalist(Arrays.asList(new GoodsBean(), new GoodsBean()));
        assertEquals(View.GONE, view(1, R.id.goods_jian).getVisibility());
        assertEquals(View.GONE, view(1, R.id.goods_num).getVisibility());
    }

    @Test
    public void imageNameAndRowOpenTheGoodsDetail() {
        // getNextStartedActivity takes the intent off the queue, so each pass checks only the
        // intent from its own click.
        for (int id : new int[]{R.id.goods_img, R.id.goods_name, R.id.layout}) {
            row(list, 1).findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(GoodsDetailAct.class.getName(), intent.getComponent().getClassName());
            assertEquals("g2", intent.getStringExtra("id"));
            assertTrue(intent.getBooleanExtra("isShop", false));
        }
    }
}

package com.bradano.qianbeike.activity;

import com.bradano.frame.base.BaseActivity;
import com.bradano.qianbeike.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情. The cart is shared by the whole app: its item count, its goods (one entry per unit)
 * and its total price as an exact decimal string.
 */
public class ShopInfoAct extends BaseActivity {

    public static int Cart_Size = 0;
    public static List<GoodsBean> cartGoodsBeanLists = new ArrayList<>();
    public static String totalPrice = "0";

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }
}

/*
 * A BaseActivity whose init and loadData hooks are empty.
 */
package com.bradano.qianbeike.activity;

import com.bradano.frame.base.BaseActivity;

/**
 * 店铺列表
 */
public class Shop_ShopListAct extends BaseActivity {

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }
}

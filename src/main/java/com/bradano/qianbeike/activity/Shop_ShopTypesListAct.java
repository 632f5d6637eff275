/*
 * A BaseActivity whose init and loadData hooks are both empty.
 */
package com.bradano.qianbeike.activity;

import com.bradano.frame.base.BaseActivity;

/**
 * 店铺分类列表
 */
public class Shop_ShopTypesListAct extends BaseActivity {

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }
}

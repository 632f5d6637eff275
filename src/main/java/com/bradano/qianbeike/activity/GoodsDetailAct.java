/*
 * A BaseActivity whose init and loadData hooks are empty.
 */
package com.bradano.qianbeike.activity;

import com.bradano.frame.base.BaseActivity;

/**
 * 商品详情
 */
public class GoodsDetailAct extends BaseActivity {

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }
}

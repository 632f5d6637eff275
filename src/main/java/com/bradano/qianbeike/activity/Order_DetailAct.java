/*
 * A BaseActivity whose init and loadData hooks are empty.
 */
package com.bradano.qianbeike.activity;

import com.bradano.frame.base.BaseActivity;

/**
 * 订单详情
 */
public class Order_DetailAct extends BaseActivity {

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }
}

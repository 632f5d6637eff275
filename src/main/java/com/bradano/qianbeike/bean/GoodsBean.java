package com.bradano.qianbeike.bean;

/**
 * One goods row of a shop: the fields of an order's goods line, plus how many of it are in the
 * cart ("0" until one is added).
 */
public class GoodsBean extends CheckOrderBean.GoodsListEntity {

    private String goods_buy_number = "0";

    public String getGoods_buy_number() {
        return goods_buy_number;
    }

    public void setGoods_buy_number(String goods_buy_number) {
        this.goods_buy_number = goods_buy_number;
    }
}

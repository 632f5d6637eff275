package com.bradano.qianbeike.bean;

/**
 * One goods row of a shop. Counts and prices are strings as the server sends them.
 */
public class GoodsBean {

    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    private String goods_price;
    private String goods_number;
    /**
     * How many of these are in the cart; "0" until one is added.
     */
    private String goods_buy_number = "0";

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getGoods_buy_number() {
        return goods_buy_number;
    }

    public void setGoods_buy_number(String goods_buy_number) {
        this.goods_buy_number = goods_buy_number;
    }
}

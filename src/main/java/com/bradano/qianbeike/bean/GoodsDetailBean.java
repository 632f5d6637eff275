/*
 * Holds a product detail record: ids, name, descriptions, two prices, supplier info and two int
 * fields, each behind a getter and setter.
 */
package com.bradano.qianbeike.bean;

public class GoodsDetailBean {

    private String supplier_id;
    private String goods_desc;
    /**
     * Both prices are Strings and no relation between them is enforced; shop_price is never
     * checked against market_price.
     */
    private String shop_price;
    private String goods_brief;
    private String supplier_name;
    private String count_goods;
    private String market_price;
    private String goods_id;
    private String goods_name;
    /**
     * is_collet is an int, so it defaults to 0 rather than null when never set; the setter stores
     * any int unchanged.
     */
    private int is_collet;
    private String supplier_logo;
    /**
     * review_count is an int defaulting to 0, while count_goods above is a String defaulting to
     * null, so callers must read the two differently.
     */
    private int review_count;

    /**
     * goods_desc is returned exactly as set; no length limit or content handling happens here.
     */
    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public void setCount_goods(String count_goods) {
        this.count_goods = count_goods;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public void setSupplier_logo(String supplier_logo) {
        this.supplier_logo = supplier_logo;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setIs_collet(int is_collet) {
        this.is_collet = is_collet;
    }

    public String getCount_goods() {
        return count_goods;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getReview_count() {
        return review_count;
    }

    public String getSupplier_logo() {
        return supplier_logo;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getIs_collet() {
        return is_collet;
    }
}

/*
 * Carries an order-check summary: address and supplier name, a nested SupplierEntity, the total
 * fee and count as text, and a list of GoodsListEntity items. The two static nested classes are
 * plain holders with setters and getters and no link back to the outer object. All values are
 * Strings or references and start as null.
 */
package com.bradano.qianbeike.bean;

import java.util.List;

public class CheckOrderBean {


    /**
     * address and supplier_name here are separate from the same-named fields inside
     * SupplierEntity; setting one copy does not update the other.
     */
    private String address;
    private String supplier_name;
    private SupplierEntity supplier;
    /**
     * total_fee and total_num are stored text and are not computed from goods_list, so they can
     * disagree with the items.
     */
    private String total_fee;
    private String total_num;
    private List<GoodsListEntity> goods_list;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getAddress() {
        return address;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier(SupplierEntity supplier) {
        this.supplier = supplier;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setGoods_list(List<GoodsListEntity> goods_list) {
        this.goods_list = goods_list;
    }

    public SupplierEntity getSupplier() {
        return supplier;
    }

    public List<GoodsListEntity> getGoods_list() {
        return goods_list;
    }

    /**
     * Static nested class, so it can be created without a CheckOrderBean instance.
     */
    public static class SupplierEntity {

        private String address;
        private String supplier_name;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getAddress() {
            return address;
        }

        public String getSupplier_name() {
            return supplier_name;
        }
    }

    /**
     * One goods row; price and number are Strings that stay null until set, so any arithmetic
     * needs parsing and a null check first.
     */
    public static class GoodsListEntity {

        /**
         * Each row keeps its own supplier_id, which is not checked against the outer supplier.
         */
        private String supplier_id;
        private String goods_name;
        private String goods_thumb;
        private String goods_price;
        private String goods_number;
        private String goods_id;

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSupplier_id() {
            return supplier_id;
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

        public String getGoods_id() {
            return goods_id;
        }
    }
}

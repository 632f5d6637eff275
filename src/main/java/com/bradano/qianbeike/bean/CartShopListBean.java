/*
 * Holds one supplier's group in a cart: its id, name, list of CartShopListBean2 goods and a
 * selection flag.
 */
package com.bradano.qianbeike.bean;

import java.util.List;

public class CartShopListBean {


    private String supplier_id;
    private String supplier_name;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Starts at 0, so a new group is unselected; the setter accepts any int without a range check.
     */
    private int isCheck = 0;// 用这个值来判断是否被选中     1是选中


    /**
     * The getter hands back this same list object, so edits made through it change the group.
     */
    private List<CartShopListBean2> goods_list;

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }


    public List<CartShopListBean2> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CartShopListBean2> goods_list) {
        this.goods_list = goods_list;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }
}

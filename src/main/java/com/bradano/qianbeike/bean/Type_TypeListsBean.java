/*
 * A category row that nests its second-level categories as the same type, so one class describes
 * both levels. click and goodsSize are ints that start at 0. Only click and cat_name can be
 * changed here.
 */
package com.bradano.qianbeike.bean;

import java.util.List;

/**
 * One category of a category list, with its second-level categories.
 */
public class Type_TypeListsBean {

    private String cat_name;
    private List<Type_TypeListsBean> type2_lists;
    /**
     * 1 marks the selected row.
     */
    private int click;
    private int goodsSize;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<Type_TypeListsBean> getType2_lists() {
        return type2_lists;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getGoodsSize() {
        return goodsSize;
    }
}

/*
 * Groups a category id and name with its list of HotNewsBean2 items; getNews_lists returns the
 * same list object that setNews_lists stored.
 */
package com.bradano.qianbeike.bean;

import java.util.List;

public class HotNewsBean {

    private String cat_id;
    private String cat_name;
    /**
     * Null until setNews_lists is called.
     */
    private List<HotNewsBean2> news_lists;

    public List<HotNewsBean2> getNews_lists() {
        return news_lists;
    }

    public void setNews_lists(List<HotNewsBean2> news_lists) {
        this.news_lists = news_lists;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }
}

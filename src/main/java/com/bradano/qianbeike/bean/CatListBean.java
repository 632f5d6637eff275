package com.bradano.qianbeike.bean;

/**
 * One shop category with its title, image address and id.
 */
public class CatListBean {

    private String type_id;
    private String type_title;
    private String type_url;

    public String getType_id() {
        return type_id;
    }

    public String getType_title() {
        return type_title;
    }

    public String getType_url() {
        return type_url;
    }
}

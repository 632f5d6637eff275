/*
 * Holds one news item (id, name, title, image, tags, view count, name image and content), all
 * Strings with a getter and setter each.
 */
package com.bradano.qianbeike.bean;

public class HotNewsBean2 {

    private String news_id;
    private String news_name;
    private String news_img;
    private String news_title;
    /**
     * tags is a single String, not a list; any splitting is left to the caller.
     */
    private String tags;
    /**
     * news_looks is text, not a number, so counting or sorting by it needs parsing first.
     */
    private String news_looks;
    private String news_nameimg;
    /**
     * news_content is stored whole, as given; nothing here trims or limits it.
     */
    private String news_content;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_name() {
        return news_name;
    }

    public void setNews_name(String news_name) {
        this.news_name = news_name;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public String getNews_nameimg() {
        return news_nameimg;
    }

    public void setNews_nameimg(String news_nameimg) {
        this.news_nameimg = news_nameimg;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public void setNews_looks(String news_looks) {
        this.news_looks = news_looks;
    }

    public void setNews_img(String news_img) {
        this.news_img = news_img;
    }

    public String getTags() {
        return tags;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_looks() {
        return news_looks;
    }

    public String getNews_img() {
        return news_img;
    }
}

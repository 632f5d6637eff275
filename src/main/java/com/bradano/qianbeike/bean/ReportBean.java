package com.bradano.qianbeike.bean;

/**
 * One report reason; isclick 1 marks it checked.
 */
public class ReportBean {

    private String name;
    private int isclick;

    public String getName() {
        return name;
    }

    public int getIsclick() {
        return isclick;
    }
}

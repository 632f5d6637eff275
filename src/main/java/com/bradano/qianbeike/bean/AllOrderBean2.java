package com.bradano.qianbeike.bean;

/**
 * One goods line of an order (AllOrderBean's goods_list and prodlist); nothing reads its fields yet.
 */
public class AllOrderBean2 {
}

package com.bradano.qianbeike.bean;

/**
 * One goods line of a cart shop group (CartShopListBean's goods_list); nothing reads its fields yet.
 */
public class CartShopListBean2 {
}

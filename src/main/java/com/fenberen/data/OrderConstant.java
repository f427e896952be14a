package com.fenberen.data;

/**
 * Titles of the order kinds shown in the personal center's order row, by position.
 */
public class OrderConstant {

    public static final String[] ORDER_TYPE_NAMES = {"待付款", "待收货", "待评价", "退货/售后"};
}

package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of detailOrderItemProductJSON: the product line to be returned and the amounts refunded
 * for the asked quantity.
 */
public class ReturnData implements Serializable {
    private OrderItemProduct orderItemProduct;
    private List<MoneyData> moneyList;

    public OrderItemProduct getOrderItemProduct() {
        return orderItemProduct;
    }

    public List<MoneyData> getMoneyList() {
        return moneyList;
    }
}

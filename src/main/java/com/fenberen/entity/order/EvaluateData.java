/*
 * Review summary for an order: a count of uncommented items, a count of commented items, and the
 * product lines themselves. The nested OrderItemProductsData wraps a list of ReturnSingle entries,
 * so each line reuses the return-request record type.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

public class EvaluateData implements Serializable {
    private int countIsCommentNot;
    private int countIsCommentYes;
    private OrderItemProductsData orderItemProductsData;

    public static class OrderItemProductsData implements Serializable {
        private List<ReturnSingle> data;

        public List<ReturnSingle> getData() {
            return data;
        }
    }

    public int getCountIsCommentNot() {
        return countIsCommentNot;
    }

    public int getCountIsCommentYes() {
        return countIsCommentYes;
    }

    public OrderItemProductsData getOrderItemProductsData() {
        return orderItemProductsData;
    }
}

/*
 * Read-only holder for a Member together with order count and collect count lists, a list of pics
 * strings, and a token and sign string pair. Nothing in the class assigns these fields, so any
 * field not filled from outside reads as null.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class MemberData implements Serializable {
    private Member member;
    private List<Integer> orderCounts;
    private List<Integer> collectCounts;
    private List<String> pics;
    private String token;
    private String sign;

    public Member getMember() {
        return member;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show in this
     * object.
     */
    public List<Integer> getOrderCounts() {
        return orderCounts;
    }

    public List<Integer> getCollectCounts() {
        return collectCounts;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }
}

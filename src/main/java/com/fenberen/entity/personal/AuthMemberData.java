/*
 * Holds an error flag together with a Member object, which stays null when not supplied.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class AuthMemberData implements Serializable {
    private boolean error;
    private Member member;

    public boolean isError() {
        return error;
    }

    public Member getMember() {
        return member;
    }
}

/*
 * Holds the member and the balance in two forms, a long number and a string, so code can read
 * whichever form it needs.
 */
package com.fenberen.entity.wallet;

import com.fenberen.entity.personal.Member;
import java.io.Serializable;

public class WithdrawData implements Serializable {
    private Member member;
    private long balance;
    private String balanceString;

    public Member getMember() {
        return member;
    }

    public long getBalance() {
        return balance;
    }

    public String getBalanceString() {
        return balanceString;
    }
}

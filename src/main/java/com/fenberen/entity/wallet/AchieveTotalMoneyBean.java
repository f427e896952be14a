package com.fenberen.entity.wallet;

import java.io.Serializable;

/**
 * What a wallet recharge of the asked amount brings in, after the recharge proportion.
 */
public class AchieveTotalMoneyBean implements Serializable {
    private double totalMoney;

    public double getTotalMoney() {
        return totalMoney;
    }
}

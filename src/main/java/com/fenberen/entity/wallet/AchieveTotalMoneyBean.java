package com.fenberen.entity.wallet;

import java.io.Serializable;

public class AchieveTotalMoneyBean implements Serializable {
}

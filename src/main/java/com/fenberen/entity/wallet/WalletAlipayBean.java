package com.fenberen.entity.wallet;

import java.io.Serializable;

/**
 * 支付宝充值返回参数
 */
public class WalletAlipayBean implements Serializable {
}

/*
 * Extends PullAndMoreView with a callback delivering MyBrandVoucherData lists with an int type,
 * and an argument-free cancel notice.
 */
package com.fenberen.view;

import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MyBrandVoucherView extends PullAndMoreView {
    void getDataSuccess(int type, List<MyBrandVoucherData> listData);

    void cancelVoucherSuccess();
}

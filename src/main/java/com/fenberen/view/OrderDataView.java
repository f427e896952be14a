/*
 * Extends PullAndMoreView with a callback for untyped Object lists with an int type, plus
 * argument-free delete, confirm and buy-again notices.
 */
package com.fenberen.view;

import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface OrderDataView extends PullAndMoreView {

    void getDataSuccess(int type, List<Object> listDatas);

    void deleteDataSuccess();

    void confirmDataSuccess();

    void buyAgainSuccess();
}

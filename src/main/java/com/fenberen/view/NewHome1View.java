/*
 * Extends PullAndMoreView with one callback delivering a NewHomeData; unlike NewHome2View it takes
 * no refresh flag.
 */
package com.fenberen.view;

import com.fenberen.entity.newHome.NewHomeData;
import com.fenberen.view.base.PullAndMoreView;

public interface NewHome1View extends PullAndMoreView {

    void getShowSearchAppHomeSuccess(NewHomeData data);

}

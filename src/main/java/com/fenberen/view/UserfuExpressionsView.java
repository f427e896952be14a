/*
 * Three parameterless callbacks for update, delete and add, built on PullAndMoreView.
 */
package com.fenberen.view;

import com.fenberen.view.base.PullAndMoreView;

public interface UserfuExpressionsView extends PullAndMoreView {

    void updateUsefulExpressionSuccessed();
    void deleteUsefulExpressionSuccessed();
    void addUsefulExpressionSuccessed();
}

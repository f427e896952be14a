/*
 * Position queries a list decoration uses to find the ends of pages, rows and columns.
 */
package com.fenberen.view.newHome;

/**
 * 判断是否是每一页的最后
 */
public interface PageDecorationLastJudge {
    boolean isPageLast(int pos);

    boolean isLastRow(int pos);

    boolean isLastColumn(int pos);
}

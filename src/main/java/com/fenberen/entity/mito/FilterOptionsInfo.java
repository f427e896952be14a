/*
 * One selectable filter option: its display name, the int id used for filtering, and whether it is
 * selected.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;

public class FilterOptionsInfo implements Serializable {
    private String optionName;//选项名称（如：客厅、卧室、健身房、阳台.......）
    private int optionParam;//选项所对应筛选ID
    /**
     * Starts false; the accessors follow the boolean bean pattern isItemSelected and
     * setItemSelected.
     */
    private boolean isItemSelected;//选中状态

    public boolean isItemSelected() {
        return isItemSelected;
    }

    /**
     * The setter name drops the "is" prefix of the field.
     */
    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getOptionParam() {
        return optionParam;
    }

    public void setOptionParam(int optionParam) {
        this.optionParam = optionParam;
    }
}

/*
 * Delivers one filter choice: property id and name, attribute set, attribute, price bounds.
 */
package com.fenberen.callback;

import com.fenberen.entity.filter.Attribute;

import java.util.Set;

/**
 * Description: 筛选接口，用于传递选择完成的参数
 */

public interface SingleFilterCallBack {
    void filterByAttribute(String propertyId, String propertyName, Set<Attribute>firstSet, Attribute attr, int minPrice, int maxPrice);
}

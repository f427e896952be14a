/*
 * Delivers checked filter entries as a map of integer keys to strings.
 */
package com.fenberen.callback;

import java.util.Map;

public interface SpaceFilterCallBack {
    void filterByItem(Map<Integer,String> checkMap);

}

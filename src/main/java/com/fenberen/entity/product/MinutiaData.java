/*
 * Holds the raw spec data of a product. _productMinutia maps a key to a list of string-to-string
 * maps, and minutias maps a key to one MinutiaCombinate.
 */
package com.fenberen.entity.product;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MinutiaData implements Serializable {
    private Map<String, List<Map<String, String>>> _productMinutia;
    private Map<String, MinutiaCombinate> minutias;

    public Map<String, List<Map<String, String>>> get_productMinutia() {
        return _productMinutia;
    }

    public Map<String, MinutiaCombinate> getMinutias() {
        return minutias;
    }
}

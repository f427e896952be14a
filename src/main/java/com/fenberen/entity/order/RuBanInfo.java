/*
 * Read-only entry with a creation time and an interface type, both kept as unparsed strings.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class RuBanInfo implements Serializable {
    private String createTime;
    private String interfaceType;

    public String getCreateTime() {
        return createTime;
    }

    public String getInterfaceType() {
        return interfaceType;
    }
}

/*
 * Pairs a PackageDataInfo with an int isWeChatOpen in one Serializable object; both fields are
 * public and the accessors read and write them unchanged.
 */
package com.fenberen.entity.group;

import java.io.Serializable;

public class PackageData implements Serializable {

    public PackageDataInfo packagesData;
    public int isWeChatOpen;

    public PackageDataInfo getPackagesData() {
        return packagesData;
    }

    public void setPackagesData(PackageDataInfo packagesData) {
        this.packagesData = packagesData;
    }

    public int getIsWeChatOpen() {
        return isWeChatOpen;
    }

    public void setIsWeChatOpen(int isWeChatOpen) {
        this.isWeChatOpen = isWeChatOpen;
    }
}

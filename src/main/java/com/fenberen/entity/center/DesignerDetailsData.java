/*
 * Wraps one DesignerInfo; the getter returns null when no designer was filled in.
 */
package com.fenberen.entity.center;

import com.fenberen.entity.center.DesignerInfo;

import java.io.Serializable;

public class DesignerDetailsData implements Serializable {

    private DesignerInfo designer;

    public DesignerInfo getDesigner() {
        return designer;
    }
}

/*
 * Holds one manualPic string, which is one entry in a UserManualsInfo picture list.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class UserManualPicsInfo implements Serializable {
    private String manualPic;

    public String getManualPic() {
        return manualPic;
    }
}

/*
 * One manual: its name and the UserManualPicsInfo list under it. This is the middle level between
 * UserManualsData and single pictures.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class UserManualsInfo implements Serializable {
    private String name;
    private List<UserManualPicsInfo> userManualPics;

    public String getName() {
        return name;
    }

    public List<UserManualPicsInfo> getUserManualPics() {
        return userManualPics;
    }
}

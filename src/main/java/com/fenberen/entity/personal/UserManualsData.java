/*
 * Top level of the manual data: a list of UserManualsInfo, each of which holds a name and its
 * pictures.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class UserManualsData implements Serializable {
    private List<UserManualsInfo> userManuals;

    public List<UserManualsInfo> getUserManuals() {
        return userManuals;
    }
}

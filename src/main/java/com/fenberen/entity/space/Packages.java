package com.fenberen.entity.space;

import java.io.Serializable;

public class Packages implements Serializable {
    private String packagePic;

    public String getPackagePic() {
        return packagePic;
    }
}

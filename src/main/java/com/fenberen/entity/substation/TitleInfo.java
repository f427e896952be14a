package com.fenberen.entity.substation;

import java.io.Serializable;

public class TitleInfo implements Serializable {
    private String tagName;
    private boolean checked;

    public String getTagName() {
        return tagName;
    }

    public boolean isChecked() {
        return checked;
    }
}

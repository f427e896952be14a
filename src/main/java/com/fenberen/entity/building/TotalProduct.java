package com.fenberen.entity.building;

import java.io.Serializable;

public class TotalProduct implements Serializable {

    private long id;

    public long getId() {
        return id;
    }
}

/*
 * Holds a single resourceToken string, null until the field is filled.
 */
package com.fenberen.entity.token;

import java.io.Serializable;

public class Token implements Serializable {
    private String resourceToken;

    public String getResourceToken() {
        return resourceToken;
    }
}

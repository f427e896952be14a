/*
 * Wraps an update check: error and errorMassage report a failure, while result carries the
 * UpdateBean, null when unfilled.
 */
package com.fenberen.entity.update;

import java.io.Serializable;

public class UpdateResult implements Serializable {
    private boolean error;
    private String errorMassage;
    private UpdateBean result;

    public boolean isError() {
        return error;
    }

    public String getErrorMassage() {
        return errorMassage;
    }

    public UpdateBean getResult() {
        return result;
    }
}

/*
 * One selectable spec value: an id, a name and a haskuCun flag. The id and name are fixed by the
 * constructor. haskuCun is a public field with no setter, so code writes it directly, and it
 * starts false.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class Minutia implements Serializable {
    private String minutiaId;
    private String minutiaName;
    public boolean haskuCun;

    public Minutia(String minutiaId, String minutiaName) {
        this.minutiaId = minutiaId;
        this.minutiaName = minutiaName;
    }

    public String getMinutiaId() {
        return minutiaId;
    }

    public String getMinutiaName() {
        return minutiaName;
    }

    public boolean isHaskuCun() {
        return haskuCun;
    }
}

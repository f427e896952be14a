/*
 * Wraps a single ReceiveAddress. Serializing the wrapper succeeds only if the held value is
 * serializable or null.
 */
package com.fenberen.entity.address;

import java.io.Serializable;

public class ReceiveAddressData implements Serializable {
    private ReceiveAddress receiveAddress;

    public ReceiveAddress getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(ReceiveAddress receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}

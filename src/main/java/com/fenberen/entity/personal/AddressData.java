/*
 * Serializable holder for a list of AddressEntity values; getReceiveAddresses returns the stored
 * list itself, which is null until setReceiveAddresses is called.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class AddressData implements Serializable {
	private List<AddressEntity> receiveAddresses;

	public List<AddressEntity> getReceiveAddresses() {
		return receiveAddresses;
	}

	public void setReceiveAddresses(List<AddressEntity> receiveAddresses) {
		this.receiveAddresses = receiveAddresses;
	}
	
}

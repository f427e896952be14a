/*
 * Pairs one AddressEntity with an int receiveAddr, and each setter writes only its own field;
 * unlike the other holders here, the class does not implement Serializable.
 */
package com.fenberen.entity.personal;

public class DefaultData{
	private  AddressEntity  receiveAddress;
	private int receiveAddr;
	
	public AddressEntity getReceiveAddress() {
		return receiveAddress;
	}
	public void setReceiveAddress(AddressEntity receiveAddress) {
		this.receiveAddress = receiveAddress;
	}
	public int getReceiveAddr() {
		return receiveAddr;
	}
	public void setReceiveAddr(int receiveAddr) {
		this.receiveAddr = receiveAddr;
	}
	
}

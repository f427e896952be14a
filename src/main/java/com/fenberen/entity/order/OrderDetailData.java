/*
 * Bundles the data for one order detail view: the OrderDetail itself plus its invoice form,
 * delivery tracking data, member, product and picture list, and chat data. Each accessor only
 * stores or returns its field, so every part stays null until a caller sets it and is returned as
 * the same object that was passed in.
 */
package com.fenberen.entity.order;

import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.entity.personal.Member;

import java.util.List;
import java.util.Map;

public class OrderDetailData {
	private String chatOrderIdStr;
	private ChatData data;
	
	private OrderDetail order;
	private InvoiceForm invoiceApplicationForm;
	/**
	 * Kept apart from OrderDetail's own deliveryMode; nothing here copies one into the other, so
	 * the two can differ.
	 */
	private int deliveryMode;
	private DepponExpressData depponTracejson;
	/**
	 * Returned and stored as the same map object, so edits through the getter's result change this
	 * object's contents.
	 */
	private Map<String,List<RuBanInfo>> rountnoticeOfLuBan;
	private Member member;
	/**
	 * Like the other references here, this list stays null until set.
	 */
	private List<ProductBigPicInfo> productBigPicss;
	private ProductItem product;
 
	public String getChatOrderIdStr() {
		return chatOrderIdStr;
	}
	public void setChatOrderIdStr(String chatOrderIdStr) {
		this.chatOrderIdStr = chatOrderIdStr;
	}
	public ChatData getData() {
		return data;
	}
	public void setData(ChatData data) {
		this.data = data;
	}
	public OrderDetail getOrder() {
		return order;
	}
	public void setOrder(OrderDetail order) {
		this.order = order;
	}
	public InvoiceForm getInvoiceApplicationForm() {
		return invoiceApplicationForm;
	}
	public void setInvoiceApplicationForm(InvoiceForm invoiceApplicationForm) {
		this.invoiceApplicationForm = invoiceApplicationForm;
	}
	public int getDeliveryMode() {
		return deliveryMode;
	}
	public void setDeliveryMode(int deliveryMode) {
		this.deliveryMode = deliveryMode;
	}
	public DepponExpressData getDepponTracejson() {
		return depponTracejson;
	}
	public void setDepponTracejson(DepponExpressData depponTracejson) {
		this.depponTracejson = depponTracejson;
	}
	public Map<String, List<RuBanInfo>> getRountnoticeOfLuBan() {
		return rountnoticeOfLuBan;
	}
	public void setRountnoticeOfLuBan(Map<String, List<RuBanInfo>> rountnoticeOfLuBan) {
		this.rountnoticeOfLuBan = rountnoticeOfLuBan;
	}
	public Member getMember() {
		return member;
	}
	public void setMember(Member member) {
		this.member = member;
	}
	public List<ProductBigPicInfo> getProductBigPicss() {
		return productBigPicss;
	}
	public void setProductBigPicss(List<ProductBigPicInfo> productBigPicss) {
		this.productBigPicss = productBigPicss;
	}
	
	public ProductItem getProduct() {
		return product;
	}
	public void setProduct(ProductItem product) {
		this.product = product;
	}



	 

}

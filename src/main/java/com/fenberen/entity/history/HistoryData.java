/*
 * Groups five lists of HistoryBean in a Serializable holder; each setter stores the given list
 * itself and each getter returns it, null until set. Serializing this object writes the lists and
 * their HistoryBean elements along with it. No serialVersionUID is declared, so the JVM derives
 * one from the class shape, and changing the fields changes it.
 */
package com.fenberen.entity.history;

import java.io.Serializable;
import java.util.List;

public class HistoryData implements Serializable {

    private List<HistoryBean> visitingTargetHistories;
    
    private List<HistoryBean> modelHomeApartmentDesigns;

    private List<HistoryBean> browsingHistoryProduct;

    private List<HistoryBean> modelHomeApartmentSpaces;

    private List<HistoryBean> packages;

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<HistoryBean> getPackages() {
        return packages;
    }

    public void setPackages(List<HistoryBean> packages) {
        this.packages = packages;
    }

    public List<HistoryBean> getModelHomeApartmentSpaces() {
        return modelHomeApartmentSpaces;
    }

    public void setModelHomeApartmentSpaces(List<HistoryBean> modelHomeApartmentSpaces) {
        this.modelHomeApartmentSpaces = modelHomeApartmentSpaces;
    }

    public List<HistoryBean> getBrowsingHistoryProduct() {
        return browsingHistoryProduct;
    }

    public void setBrowsingHistoryProduct(List<HistoryBean> browsingHistoryProduct) {
        this.browsingHistoryProduct = browsingHistoryProduct;
    }

    public List<HistoryBean> getModelHomeApartmentDesigns() {
        return modelHomeApartmentDesigns;
    }

    public void setModelHomeApartmentDesigns(List<HistoryBean> modelHomeApartmentDesigns) {
        this.modelHomeApartmentDesigns = modelHomeApartmentDesigns;
    }

	public List<HistoryBean> getVisitingTargetHistories() {
		return visitingTargetHistories;
	}

	public void setVisitingTargetHistories(List<HistoryBean> visitingTargetHistories) {
		this.visitingTargetHistories = visitingTargetHistories;
	}
    
    
}

/*
 * Serializable response for a collection query, carrying an error flag with a message, the
 * collected entries in a CollectionList, and five separate counts for apartment, hard, soft, space
 * and package items. Callers set each field on its own. Nothing ties the counts to the size of the
 * list or clears the message when error is false.
 */
package com.fenberen.entity.collection;

import java.io.Serializable;

public class CollectionData implements Serializable{

    /**
     * False by default, and errorMessage stays null until set, so check this flag before reading
     * the message.
     */
    private boolean error;
    private String errorMessage;

    /**
     * Null until setCollections is called; the getter returns that same reference.
     */
    private CollectionList collections;

    /**
     * This and the other four counts start at zero and are stored as given, with no lower bound.
     */
    private int apartmentByCollection;

    private int hardByCollection;

    private int softByCollection;

    private int spaceByCollection;

    private int packageByCollection;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }



    public CollectionList getCollections() {
        return collections;
    }

    public void setCollections(CollectionList collections) {
        this.collections = collections;
    }

    public int getApartmentByCollection() {
        return apartmentByCollection;
    }

    public void setApartmentByCollection(int apartmentByCollection) {
        this.apartmentByCollection = apartmentByCollection;
    }

    public int getHardByCollection() {
        return hardByCollection;
    }

    public void setHardByCollection(int hardByCollection) {
        this.hardByCollection = hardByCollection;
    }

    public int getSoftByCollection() {
        return softByCollection;
    }

    public void setSoftByCollection(int softByCollection) {
        this.softByCollection = softByCollection;
    }

    public int getSpaceByCollection() {
        return spaceByCollection;
    }

    public void setSpaceByCollection(int spaceByCollection) {
        this.spaceByCollection = spaceByCollection;
    }

    public int getPackageByCollection() {
        return packageByCollection;
    }

    public void setPackageByCollection(int packageByCollection) {
        this.packageByCollection = packageByCollection;
    }
}

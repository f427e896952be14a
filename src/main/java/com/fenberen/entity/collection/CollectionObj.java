/*
 * Serializable summary of one collected object, with id, name, picture, price and type code,
 * filled by setters and read by getters. Only the price is transformed: it is stored as a whole
 * int and read back as a double scaled down by 100.
 */
package com.fenberen.entity.collection;

import java.io.Serializable;

public class CollectionObj implements Serializable{
    private long collectionObjectId;/*收藏对象id*/
    private String collectionObjectName;/*收藏对象名称*/
    private String collectionObjectPic;/*收藏对象图片*/
    /**
     * Stored as an int. getProductPrice divides by 100 and keeps the fraction, so 1999 reads back as 19.99.
     */
    private int productPrice;/*收藏对象价格*/
    /**
     * Any int is accepted; the class defines no allowed set of codes.
     */
    private int type;/*收藏对象类型*/

    public long getCollectionObjectId() {
        return collectionObjectId;
    }

    public void setCollectionObjectId(long collectionObjectId) {
        this.collectionObjectId = collectionObjectId;
    }

    public String getCollectionObjectName() {
        return collectionObjectName;
    }

    public void setCollectionObjectName(String collectionObjectName) {
        this.collectionObjectName = collectionObjectName;
    }

    public String getCollectionObjectPic() {
        return collectionObjectPic;
    }

    public void setCollectionObjectPic(String collectionObjectPic) {
        this.collectionObjectPic = collectionObjectPic;
    }

    public double getProductPrice() {
        return productPrice / 100.0;
    }

    /**
     * Takes the unscaled int, so the largest storable value, 2147483647, reads back as
     * 21474836.47.
     */
    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

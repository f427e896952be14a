/*
 * greenDAO maps this class to its table and builds the rows from it. The full constructor restores
 * stored rows, while the empty one plus setters builds a new record before insert.
 */
package com.fenberen.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A product the user has looked at (table RECORD, written by DbManager.addRecord): by member
 * (-1 for a guest), with where and when it was seen.
 */
@Entity
public class Record {

    /**
     * Left null on a new record so that greenDAO assigns the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private Long productId;
    private String ipAddress;
    private String address;
    /**
     * A Long, so it can hold the guest value -1 as well as real member ids.
     */
    private Long memberId;
    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    private long recordTimeStamp;

    public Record(Long id, Long productId, String ipAddress, String address, Long memberId,
            long recordTimeStamp) {
        this.id = id;
        this.productId = productId;
        this.ipAddress = ipAddress;
        this.address = address;
        this.memberId = memberId;
        this.recordTimeStamp = recordTimeStamp;
    }

    public Record() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductId() {
        return this.productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getMemberId() {
        return this.memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public long getRecordTimeStamp() {
        return this.recordTimeStamp;
    }

    public void setRecordTimeStamp(long recordTimeStamp) {
        this.recordTimeStamp = recordTimeStamp;
    }
}

/*
 * Read-only remark holding its text content and a long createdTimestamp; the timestamp reads 0
 * when absent.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class RemarkRecordBean implements Serializable {
    private long createdTimestamp;
    private String content;

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getContent() {
        return content;
    }
}

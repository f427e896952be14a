/*
 * One product in a voting activity: its id, name and picture, its vote count and the voted flag.
 */
package com.fenberen.entity.advertise;

import java.io.Serializable;

public class ActivityProductsInfo implements Serializable {

    private long activityProductId;
    private String productName;
    private String productPic;
    private int voteNum;
    private boolean voted;

    public long getActivityProductId() {
        return activityProductId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public int getVoteNum() {
        return voteNum;
    }

    /**
     * The vote count and the voted flag are the only writable fields, so both can be updated in
     * place after a vote without loading the list again.
     */
    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}

/*
 * Holds one user's id, nickname, portrait and a follow flag. Only the flag can change after
 * parsing, through its public field or its setter.
 */
package com.peldetec.libdata.databean;

import com.google.gson.annotations.SerializedName;

public class IntelligentPersonInfo {

    @SerializedName("customer_id")
    private String customerId;
    /**
     * An int flag that is 0 when the key is missing.
     */
    @SerializedName("is_followed")
    public int isFollowed;
    private String nickname;
    private String portrait;

    public String getCustomerId() {
        return customerId;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }
}

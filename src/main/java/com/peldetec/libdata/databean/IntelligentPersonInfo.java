package com.peldetec.libdata.databean;

public class IntelligentPersonInfo {

    private String customerId;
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

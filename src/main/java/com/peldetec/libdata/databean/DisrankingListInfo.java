/*
 * Read-only ranking row made of three strings: nickname, portrait and total_amout.
 */
package com.peldetec.libdata.databean;

public class DisrankingListInfo {

    private String nickname;
    private String portrait;
    private String total_amout;

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTotal_amout() {
        return total_amout;
    }
}

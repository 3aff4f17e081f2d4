/*
 * Maps one user record from JSON through Gson's @SerializedName keys; Contact.mocks reads it to
 * build contact entries. is_mutual_attention arrives as text while is_attention is an int, so the
 * two come in different forms.
 */
package com.peldetec.libdata.bean.forum;

import com.google.gson.annotations.SerializedName;

public class MindCustomerInfo {

    /**
     * is_attention : 0
     * customer_id : 3
     * nickname :
     * portrait :
     * first_chara : L
     * is_mutual_attention : 0
     */

    @SerializedName("is_attention")
    private int is_attention;
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("portrait")
    private String portrait;
    /**
     * Contact.mocks copies this into Contact's first-name slot, where it drives sort order.
     */
    @SerializedName("first_chara")
    private String firstChara;
    /**
     * Kept as a String; Contact.mocks treats it as absent when FormatUtil.isNull says so and
     * otherwise parses it with Integer.parseInt.
     */
    @SerializedName("is_mutual_attention")
    private String is_mutual_attention;

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_mutual_attention() {
        return is_mutual_attention;
    }

    public void setIs_mutual_attention(String is_mutual_attention) {
        this.is_mutual_attention = is_mutual_attention;
    }

    /**
     * isIs_follow and setIs_follow read and write the same is_attention field as getIs_attention
     * and setIs_attention, so both pairs see one value.
     */
    public int isIs_follow() {
        return is_attention;
    }

    public void setIs_follow(int is_follow) {
        this.is_attention = is_follow;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getFirstChara() {
        return firstChara;
    }

    public void setFirstChara(String firstChara) {
        this.firstChara = firstChara;
    }
}

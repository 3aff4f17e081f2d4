/*
 * Carries the values used to share a product: team code and image, big and small share images,
 * user name and icon, logo, exchange prices, title, description, image and link. It is a plain
 * mutable holder with no constructor, checks or derived values. Each getter returns the stored
 * value unchanged, which is null, or 0 for team_power, until its setter runs.
 */
package com.peldetec.libdata.bean;

public class ShareGoodsBean {
    /**
     * The only numeric field; it defaults to 0 when never set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int team_power;
    private String team_img;
    private String team_code;
    private String share_big_image;/**大图片**/
    private String share_small_image;/*小图片*/

    private String share_username;
    private String share_usericon;
    private String share_logo;
    /**
     * Both prices stay as strings, and nothing in this class parses or formats them, unlike
     * GoodsBean.getStock.
     */
    private String price_exchange;
    private String market_price_exchange;

    private String share_title;
    private String share_desc;
    /**
     * A separate field from share_big_image and share_small_image; setting one of the three does
     * not fill the others.
     */
    private String share_image;
    private String url;

    public int getTeam_power() {
        return team_power;
    }

    public void setTeam_power(int team_power) {
        this.team_power = team_power;
    }

    public String getTeam_img() {
        return team_img;
    }

    public void setTeam_img(String team_img) {
        this.team_img = team_img;
    }

    public String getTeam_code() {
        return team_code;
    }

    public void setTeam_code(String team_code) {
        this.team_code = team_code;
    }

    public String getShare_big_image() {
        return share_big_image;
    }

    public void setShare_big_image(String share_big_image) {
        this.share_big_image = share_big_image;
    }

    public String getShare_small_image() {
        return share_small_image;
    }

    public void setShare_small_image(String share_small_image) {
        this.share_small_image = share_small_image;
    }

    public String getShare_username() {
        return share_username;
    }

    public void setShare_username(String share_username) {
        this.share_username = share_username;
    }

    public String getShare_usericon() {
        return share_usericon;
    }

    public void setShare_usericon(String share_usericon) {
        this.share_usericon = share_usericon;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public String getPrice_exchange() {
        return price_exchange;
    }

    public void setPrice_exchange(String price_exchange) {
        this.price_exchange = price_exchange;
    }

    public String getMarket_price_exchange() {
        return market_price_exchange;
    }

    public void setMarket_price_exchange(String market_price_exchange) {
        this.market_price_exchange = market_price_exchange;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

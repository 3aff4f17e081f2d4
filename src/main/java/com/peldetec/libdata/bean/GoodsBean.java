/*
 * Holds one product as a Parcelable so it can travel between Android components inside a Bundle or
 * Intent. Most values are kept as strings exactly as set, with plain getters and setters. getStock
 * is the exception: it turns the stock string into an int with fallbacks. The Parcel constructor
 * and writeToParcel must handle the same seventeen fields in the same order, because a Parcel has
 * no field names and reads values back by position.
 */
package com.peldetec.libdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.lib.utils.FormatUtil;

public class GoodsBean implements Parcelable {
    private String goods_id;
    private String category_id;
    private String cover;
    private String name;
    private String price;
    private String click_count;
    private String sale_count;
    private String total_sale_count;
    /**
     * Stored as text and exposed only through getStock, which returns an int; this class declares
     * no setter for it.
     */
    private String stock;
    private String price_exchange;
    private String market_price;/**市场价**/
    private String default_option;/**默认规格**/
    private String shop_name;/**店铺名**/
    private int on_sale;
    private int goods_show_number;
    private int goods_show_status;
    private boolean is_select;
    /**
     * Reads fields in exactly the order writeToParcel writes them: thirteen strings, then three
     * ints, then one byte. A new field must be added at the same position in both places, or every
     * later value is read into the wrong field.
     */
    protected GoodsBean(Parcel in) {
        goods_id = in.readString();
        category_id = in.readString();
        cover = in.readString();
        name = in.readString();
        price = in.readString();
        click_count = in.readString();
        sale_count = in.readString();
        total_sale_count = in.readString();
        stock = in.readString();
        price_exchange = in.readString();
        market_price = in.readString();
        default_option = in.readString();
        shop_name = in.readString();
        on_sale = in.readInt();
        goods_show_number = in.readInt();
        goods_show_status = in.readInt();
        // Any non-zero byte counts as selected, while writeToParcel only ever writes 1 or 0.
        is_select = in.readByte() != 0;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public int getGoods_show_number() {
        return goods_show_number;
    }

    public void setGoods_show_number(int goods_show_number) {
        this.goods_show_number = goods_show_number;
    }

    public int getGoods_show_status() {
        return goods_show_status;
    }

    public void setGoods_show_status(int goods_show_status) {
        this.goods_show_status = goods_show_status;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getTotal_sale_count() {
        return total_sale_count;
    }

    public void setTotal_sale_count(String total_sale_count) {
        this.total_sale_count = total_sale_count;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getOn_sale() {
        return on_sale;
    }

    public void setOn_sale(int on_sale) {
        this.on_sale = on_sale;
    }

    public String getDefault_option() {
        return default_option;
    }

    public void setDefault_option(String default_option) {
        this.default_option = default_option;
    }

    public String getPrice_exchange() {
        return price_exchange;
    }

    public void setPrice_exchange(String price_exchange) {
        this.price_exchange = price_exchange;
    }

    /**
     * When FormatUtil.isNull reports stock as null, this returns 1. A string longer than eight
     * characters returns 10000 without parsing, so "123456789" gives 10000. Otherwise
     * Integer.parseInt runs, so "25" gives 25. The length cap keeps parsing within int range,
     * because eight digits reach at most 99999999. Text that is not a whole number, such as "2.5"
     * or "12a", makes parseInt throw NumberFormatException.
     */
    public int getStock() {
        if (FormatUtil.isNull(stock)) {
            return 1;
        } else {
            if (stock.length() > 8) {
                return 10000;
            }
            return Integer.parseInt(stock);
        }
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(category_id);
        dest.writeString(cover);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(click_count);
        dest.writeString(sale_count);
        dest.writeString(total_sale_count);
        dest.writeString(stock);
        dest.writeString(price_exchange);
        dest.writeString(market_price);
        dest.writeString(default_option);
        dest.writeString(shop_name);
        dest.writeInt(on_sale);
        dest.writeInt(goods_show_number);
        dest.writeInt(goods_show_status);
        dest.writeByte((byte) (is_select ? 1 : 0));
    }

    /**
     * Android rebuilds a Parcelable through a public static field named exactly CREATOR, so
     * renaming it breaks unparcelling. newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            return new GoodsBean(in);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}

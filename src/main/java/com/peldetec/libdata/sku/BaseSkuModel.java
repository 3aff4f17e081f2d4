/*
 * Holds the prices, as strings, and the stock of one spec key; only the stock can change after
 * construction.
 */
package com.peldetec.libdata.sku;

/**
 * Price and stock of one spec combination (or, after Sku.skuCollection, of a partial one).
 */
public class BaseSkuModel {
    private String price;
    private String collage_price;
    private String scheduled_deposit_price;
    private int stock;

    public BaseSkuModel(String price, String collage_price, String scheduled_deposit_price, int stock) {
        this.price = price;
        this.collage_price = collage_price;
        this.scheduled_deposit_price = scheduled_deposit_price;
        this.stock = stock;
    }

    public String getPrice() {
        return price;
    }

    public String getCollage_price() {
        return collage_price;
    }

    public String getScheduled_deposit_price() {
        return scheduled_deposit_price;
    }

    public int getStock() {
        return stock;
    }

    /**
     * This is the only setter, so Sku.skuCollection can add another full combination's stock into
     * the model it keeps for a partial key.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * The collage and deposit prices are left out of this text.
     */
    @Override
    public String toString() {
        return "price=" + price + " stock=" + stock;
    }
}

/*
 * Holds a shop's decorated page content as three lists of goods: featured goods, heat goods and
 * shop goods. FeaturedGoodsDTO and ShopGoodsDTO carry the same five strings (cover, default
 * option, goods id, name and price), and HeatGoodsDTO adds a promotion price, a sale count and a
 * stock. No member computes or changes anything; each getter returns its field as stored.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class ShopDecorationInfo {

    /**
     * The class has no setters or constructor arguments, so these lists keep whatever values the
     * object was built with; any of them can be null, and callers should check before iterating.
     */
    private List<FeaturedGoodsDTO> featuredGoods;
    private List<HeatGoodsDTO> heatGoods;
    private List<ShopGoodsDTO> shopGoods;

    public List<FeaturedGoodsDTO> getFeaturedGoods() {
        return featuredGoods;
    }

    public List<HeatGoodsDTO> getHeatGoods() {
        return heatGoods;
    }

    public List<ShopGoodsDTO> getShopGoods() {
        return shopGoods;
    }

    public static class FeaturedGoodsDTO {

        private String cover;
        private String default_option;
        private String goodsId;
        private String name;
        /**
         * Prices are kept as text, so any sum or comparison needs the caller to parse them first.
         */
        private String price;

        public String getCover() {
            return cover;
        }

        public String getDefault_option() {
            return default_option;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class HeatGoodsDTO {

        private String cover;
        private String default_option;
        private String goodsId;
        private String name;
        private String price;
        private String promotionPrice;
        /**
         * Primitive ints, so an item built without these values reads 0, not null.
         */
        private int sale_count;
        private int stock;

        public String getCover() {
            return cover;
        }

        public String getDefault_option() {
            return default_option;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public int getSale_count() {
            return sale_count;
        }

        public int getStock() {
            return stock;
        }
    }

    public static class ShopGoodsDTO {

        private String cover;
        private String default_option;
        private String goodsId;
        private String name;
        private String price;

        public String getCover() {
            return cover;
        }

        public String getDefault_option() {
            return default_option;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}

/*
 * Groups four sections, banner, category, share and xin_goods, each a nested static class, with
 * xin_goods nesting a further list of activity_goods. Fields have getters only, so everything
 * stays null or zero unless filled by reflection. To reach a product a caller goes through
 * getXin_goods().get(i).getActivity_goods().get(j), checking each list along the way.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class NewListingInfo {

    private List<BannerBean> banner;
    private List<CategoryBean> category;
    /**
     * Unlike the other three sections, share is a single object rather than a list.
     */
    private ShareBean share;
    private List<XinGoodsBean> xin_goods;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<XinGoodsBean> getXin_goods() {
        return xin_goods;
    }

    public static class BannerBean {

        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class CategoryBean {

        /**
         * activity_id is an int here, whereas RankingListInfo.HotListBean stores its activity_id
         * as a String.
         */
        private int activity_id;
        private String name;

        public int getActivity_id() {
            return activity_id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds four share Strings and lacks the share_big_image and share_logo found in
     * SignInfo.ShareBean.
     */
    public static class ShareBean {

        private String share_desc;
        private String share_image;
        private String share_title;
        private String share_url;

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }
    }

    public static class XinGoodsBean {

        private List<XinGoodsBean.ActivityGoodsBean> activity_goods;
        private String app_pic;

        public List<XinGoodsBean.ActivityGoodsBean> getActivity_goods() {
            return activity_goods;
        }

        public String getApp_pic() {
            return app_pic;
        }

        public static class ActivityGoodsBean {

            private String cover;
            private String goods_id;
            private String name;
            private String price;
            /**
             * stock is a primitive int, so a missing stock and a stock of 0 both read as 0.
             */
            private int stock;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}

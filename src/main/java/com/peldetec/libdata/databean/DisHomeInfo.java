/*
 * Describes a screen built from three lists. The first holds banners with an image, a name, an
 * action id, a jump value and an int need_login. The second holds buttons with an image and a
 * name. The third holds sections, each with an id, an image, a title and a goods_list. Goods
 * entries keep commission, price and preferential price as strings, so they must be parsed before
 * any arithmetic. Every field is read-only and starts null or zero, so a caller walking banner,
 * buttons or list and then each section's goods_list must check for null at each level.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class DisHomeInfo {

    private List<BannerBean> banner;
    private List<ButtonsBean> buttons;
    private List<ListBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class BannerBean {

        private int action_id;
        private String image;
        /**
         * Written with the full package name because this file imports nothing from the home
         * package.
         */
        private com.peldetec.libdata.bean.home.JumpValueBean jump_value;
        private String name;
        /**
         * need_login is an int rather than a boolean, so it is tested against a number, and it is
         * 0 when never assigned.
         */
        private int need_login;

        public int getAction_id() {
            return action_id;
        }

        public String getImage() {
            return image;
        }

        public com.peldetec.libdata.bean.home.JumpValueBean getJump_value() {
            return jump_value;
        }

        public String getName() {
            return name;
        }

        public int getNeed_login() {
            return need_login;
        }
    }

    public static class ButtonsBean {

        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }

    public static class ListBean {

        /**
         * The per-section goods list is null when never filled, which is separate from an empty
         * list.
         */
        private List<ListBean.GoodsListBean> goods_list;
        private int id;
        private String image;
        private String title;

        public List<ListBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Has the same fields as DisRecommendInfo.DataBean except goods_show_number and
         * goods_show_status.
         */
        public static class GoodsListBean {

            private String commission;
            private String cover;
            private String goods_id;
            private String name;
            private String preferential_price;
            private String price;

            public String getCommission() {
                return commission;
            }

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getPreferential_price() {
                return preferential_price;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

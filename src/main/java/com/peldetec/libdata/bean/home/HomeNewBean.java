/*
 * Models a second home-page payload: HomeNewBean holds sections for banners, categories, a gift
 * bag, deals, modules, icons, new goods and a red packet, each as a nested value class or a list
 * of one. Most classes expose only getters over private fields, and nothing in the file writes
 * those fields. RedPacketBean and its ShareBean differ: their fields are public and each has a
 * setter. No method computes anything, so unset references read as null, ints as 0 and booleans as
 * false.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class HomeNewBean {

    private BannerListBean banner_list;
    private List<CategoryListBean> category_list;
    /**
     * customer_address and customer_cover are plain Strings, stored without any format check.
     */
    private String customer_address;
    private String customer_cover;
    private GiftBagBean gift_bag;
    private GreatDealBean great_deal;
    private List<HomeModuleBean> home_module;
    private List<IconBean> icon;
    /**
     * is_tourist and login_status are booleans whose getters use the get prefix (getIs_tourist,
     * getLogin_status) rather than is, and both read false when unset.
     */
    private boolean is_tourist;
    private KouhighRankingBean kouhigh_ranking;
    private boolean login_status;
    private NewGoodsBean new_goods;
    private RedPacketBean red_packet;
    /**
     * register_string and register_title are independent Strings, so either can be null while the
     * other is set.
     */
    private String register_string;
    private String register_title;

    public BannerListBean getBanner_list() {
        return banner_list;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public String getCustomer_cover() {
        return customer_cover;
    }

    public GiftBagBean getGift_bag() {
        return gift_bag;
    }

    public GreatDealBean getGreat_deal() {
        return great_deal;
    }

    public List<HomeModuleBean> getHome_module() {
        return home_module;
    }

    public List<IconBean> getIcon() {
        return icon;
    }

    public boolean getIs_tourist() {
        return is_tourist;
    }

    public KouhighRankingBean getKouhigh_ranking() {
        return kouhigh_ranking;
    }

    public boolean getLogin_status() {
        return login_status;
    }

    public NewGoodsBean getNew_goods() {
        return new_goods;
    }

    public RedPacketBean getRed_packet() {
        return red_packet;
    }

    public String getRegister_string() {
        return register_string;
    }

    public String getRegister_title() {
        return register_title;
    }

    /**
     * Holds exactly five banner slots as separate named fields rather than a list. The five nested
     * types share the same fields but are distinct classes, so code that handles every slot must
     * treat each type separately or copy values out. A missing slot reads as null.
     */
    public static class BannerListBean {

        private BannerListBean.BannerFiveBean banner_five;
        private BannerListBean.BannerFourBean banner_four;
        private BannerListBean.BannerOneBean banner_one;
        private BannerListBean.BannerThreeBean banner_three;
        private BannerListBean.BannerTwoBean banner_two;

        public BannerListBean.BannerFiveBean getBanner_five() {
            return banner_five;
        }

        public BannerListBean.BannerFourBean getBanner_four() {
            return banner_four;
        }

        public BannerListBean.BannerOneBean getBanner_one() {
            return banner_one;
        }

        public BannerListBean.BannerThreeBean getBanner_three() {
            return banner_three;
        }

        public BannerListBean.BannerTwoBean getBanner_two() {
            return banner_two;
        }

        public static class BannerFiveBean {

            private int action_id;
            /**
             * Each banner type keeps banner_id and action_id as ints and image and name as
             * Strings; nothing here checks that the five slots have distinct banner_id values.
             */
            private int banner_id;
            private String image;
            private JumpValueBean jump_value;
            private String name;

            public int getAction_id() {
                return action_id;
            }

            public int getBanner_id() {
                return banner_id;
            }

            public String getImage() {
                return image;
            }

            public JumpValueBean getJump_value() {
                return jump_value;
            }

            public String getName() {
                return name;
            }
        }

        public static class BannerFourBean {

            private int action_id;
            private int banner_id;
            private String image;
            private JumpValueBean jump_value;
            private String name;

            public int getAction_id() {
                return action_id;
            }

            public int getBanner_id() {
                return banner_id;
            }

            public String getImage() {
                return image;
            }

            public JumpValueBean getJump_value() {
                return jump_value;
            }

            public String getName() {
                return name;
            }
        }

        public static class BannerOneBean {

            private int action_id;
            private int banner_id;
            private String image;
            private JumpValueBean jump_value;
            private String name;

            public int getAction_id() {
                return action_id;
            }

            public int getBanner_id() {
                return banner_id;
            }

            public String getImage() {
                return image;
            }

            public JumpValueBean getJump_value() {
                return jump_value;
            }

            public String getName() {
                return name;
            }
        }

        public static class BannerThreeBean {

            private int action_id;
            private int banner_id;
            private String image;
            private JumpValueBean jump_value;
            private String name;

            public int getAction_id() {
                return action_id;
            }

            public int getBanner_id() {
                return banner_id;
            }

            public String getImage() {
                return image;
            }

            public JumpValueBean getJump_value() {
                return jump_value;
            }

            public String getName() {
                return name;
            }
        }

        public static class BannerTwoBean {

            private int action_id;
            private int banner_id;
            private String image;
            private JumpValueBean jump_value;
            private String name;

            public int getAction_id() {
                return action_id;
            }

            public int getBanner_id() {
                return banner_id;
            }

            public String getImage() {
                return image;
            }

            public JumpValueBean getJump_value() {
                return jump_value;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * action is a String here, while the banner and icon types keep action_id as an int, so the
     * two cannot be compared without a conversion.
     */
    public static class CategoryListBean {

        private String action;
        private JumpValueBean jump_value;
        private String pic;
        private String title;

        public String getAction() {
            return action;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Has only an action String and a jump_value; neither is checked, so both can be null.
     */
    public static class GiftBagBean {

        private String action;
        private JumpValueBean jump_value;

        public String getAction() {
            return action;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }
    }

    public static class GreatDealBean {

        /**
         * end_time is an int with no unit enforced here and reads 0 when unset; goods may be null
         * even when this section is present.
         */
        private int action_id;
        private int end_time;
        private List<GreatDealBean.GoodsBean> goods;

        public int getAction_id() {
            return action_id;
        }

        public int getEnd_time() {
            return end_time;
        }

        public List<GreatDealBean.GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String cover;
            private String goods_id;
            private String market_price;
            private String name;
            private String price;
            /**
             * rest is an int but total is a float, so the two differ in type; comparing or
             * combining them promotes rest to float.
             */
            private int rest;
            private float total;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getRest() {
                return rest;
            }

            public float getTotal() {
                return total;
            }
        }
    }

    public static class HomeModuleBean {

        /**
         * color_top and color_bottom are kept as Strings and are not parsed into color values
         * here.
         */
        private String color_bottom;
        private String color_top;
        private List<HomeModuleBean.GoodsListBean> goods_list;
        /**
         * module_id and module_type are plain ints; this class maps neither of them to any layout
         * or behaviour.
         */
        private int module_id;
        private int module_type;
        private String title;

        public String getColor_bottom() {
            return color_bottom;
        }

        public String getColor_top() {
            return color_top;
        }

        public List<HomeModuleBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public int getModule_id() {
            return module_id;
        }

        public int getModule_type() {
            return module_type;
        }

        public String getTitle() {
            return title;
        }

        public static class GoodsListBean {

            private String cover;
            /**
             * dynamic is a String like the price fields, and this class does not interpret it.
             */
            private String dynamic;
            private String goods_id;
            private String market_price;
            private String name;
            private String price;

            public String getCover() {
                return cover;
            }

            public String getDynamic() {
                return dynamic;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }

    /**
     * Same fields as HomeInfo.IconBean, but a separate class, so the two must be named with their
     * outer class wherever both are used.
     */
    public static class IconBean {

        private int action_id;
        private String icon;
        private JumpValueBean jump_value;
        private String name;

        public int getAction_id() {
            return action_id;
        }

        public String getIcon() {
            return icon;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Declares no fields, so none of the kouhigh_ranking section's content is kept;
     * getKouhigh_ranking yields either null or an empty instance.
     */
    public static class KouhighRankingBean {
    }

    public static class NewGoodsBean {

        private List<NewGoodsBean.GoodsBean> goods;

        public List<NewGoodsBean.GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            /**
             * Unlike the other goods types in this file, this one has no name field, so code that
             * expects a name from each item gets nothing here.
             */
            private String cover;
            private String goods_id;
            private String market_price;
            private String price;
            private int stock;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }
        }
    }

    /**
     * Every field is public and has a matching setter, so values can change after the object is
     * built, by a setter or by direct assignment; getters and direct reads see the same field.
     */
    public static class RedPacketBean {

        public String background_img;
        /**
         * countdown and next_time are ints with no unit or relation enforced; nothing here
         * decrements countdown, so it keeps its stored value until it is set again.
         */
        public int countdown;
        public int is_open;
        public int is_show;
        public int next_time;
        /**
         * setShare replaces the whole ShareBean, while writing through the object returned by
         * getShare changes the one already held; share may be null.
         */
        public RedPacketBean.ShareBean share;
        public String title;
        public String url;

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getNext_time() {
            return next_time;
        }

        public void setNext_time(int next_time) {
            this.next_time = next_time;
        }

        public RedPacketBean.ShareBean getShare() {
            return share;
        }

        public void setShare(RedPacketBean.ShareBean share) {
            this.share = share;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Six independent Strings, each with a setter, so a partly filled share, such as a title
         * with no URL, can be built and is not rejected here.
         */
        public static class ShareBean {

            public String share_big_image;
            public String share_desc;
            public String share_image;
            public String share_logo;
            public String share_title;
            public String share_url;

            public String getShare_big_image() {
                return share_big_image;
            }

            public void setShare_big_image(String share_big_image) {
                this.share_big_image = share_big_image;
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

            public String getShare_logo() {
                return share_logo;
            }

            public void setShare_logo(String share_logo) {
                this.share_logo = share_logo;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }
    }
}

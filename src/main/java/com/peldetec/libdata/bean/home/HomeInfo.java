/*
 * Models one home-page payload as a tree of read-only value classes. HomeInfo holds one field per
 * section, and each section is a nested class defined below, a list of them, a plain String, or a
 * type borrowed from HomeRankingInfo. Values leave only through getters, and there are no setters,
 * constructors or logic, so nothing in this file writes a field. Unset references read as null and
 * numeric fields as 0, and no getter substitutes a default. Callers must null-check each section
 * and list before walking into it.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class HomeInfo {

    /**
     * The list sections (ad, banner, category_goods, foot_activity, icon, selected_topic) may each
     * be null or empty regardless of the single-object sections, so check both before indexing.
     */
    private List<AdBean> ad;
    private List<BannerBean> banner;
    private BoxGoodsBean box_goods;
    private List<CategoryGoodsBean> category_goods;
    private CentreActivityBean centre_activity;
    private List<FootActivityBean> foot_activity;
    private HotListBean hot_list;
    private List<IconBean> icon;
    /**
     * main_venue and red_envelope are bare Strings rather than nested objects, and this class does
     * not interpret their content.
     */
    private String main_venue;
    private MemberDay memberDay;
    /**
     * rank and red_packet reuse nested types of HomeRankingInfo, so edits to those classes change
     * this payload too; HomeNewBean.RedPacketBean is a different class despite the same simple
     * name.
     */
    private HomeRankingInfo.RankBeanX rank;
    private String red_envelope;
    private HomeRankingInfo.RedPacketBean red_packet;
    private List<SelectedTopicBean> selected_topic;
    private ShowOffBean show_off;
    private Skin skin;
    private TopActivityBean top_activity;
    private TopAdBean top_ad;
    private TopIconBean top_icon;
    private XinGoodsBean xin_goods;

    /**
     * Like every getter in this file, this returns the stored reference with no copy and no null
     * check, so a caller that edits the returned list edits the list this HomeInfo holds.
     */
    public List<AdBean> getAd() {
        return ad;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public BoxGoodsBean getBox_goods() {
        return box_goods;
    }

    public List<CategoryGoodsBean> getCategory_goods() {
        return category_goods;
    }

    public CentreActivityBean getCentre_activity() {
        return centre_activity;
    }

    public List<FootActivityBean> getFoot_activity() {
        return foot_activity;
    }

    public HotListBean getHot_list() {
        return hot_list;
    }

    public List<IconBean> getIcon() {
        return icon;
    }

    public String getMain_venue() {
        return main_venue;
    }

    public MemberDay getMemberDay() {
        return memberDay;
    }

    public HomeRankingInfo.RankBeanX getRank() {
        return rank;
    }

    public String getRed_envelope() {
        return red_envelope;
    }

    public HomeRankingInfo.RedPacketBean getRed_packet() {
        return red_packet;
    }

    public List<SelectedTopicBean> getSelected_topic() {
        return selected_topic;
    }

    public ShowOffBean getShow_off() {
        return show_off;
    }

    public Skin getSkin() {
        return skin;
    }

    public TopActivityBean getTop_activity() {
        return top_activity;
    }

    public TopAdBean getTop_ad() {
        return top_ad;
    }

    public TopIconBean getTop_icon() {
        return top_icon;
    }

    public XinGoodsBean getXin_goods() {
        return xin_goods;
    }

    /**
     * AdBean keeps ad_id as a String while TopAdBean keeps it as an int, so matching an ad against
     * top_ad needs a conversion, e.g. "7" against 7.
     */
    public static class AdBean {

        private String ad_id;
        private String name;
        private String title;

        public String getAd_id() {
            return ad_id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * need_login and action_id are ints, not booleans or enums, so readers compare them with
     * numbers; this class enforces no range and returns 0 when they were never set.
     */
    public static class BannerBean {

        private int action_id;
        private String image;
        private JumpValueBean jump_value;
        private String name;
        private int need_login;

        public int getAction_id() {
            return action_id;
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

        public int getNeed_login() {
            return need_login;
        }
    }

    /**
     * app_pic is one String for the whole box, while each entry in goods carries its own cover.
     */
    public static class BoxGoodsBean {

        private String app_pic;
        private List<BoxGoodsBean.GoodsBeanX> goods;

        public String getApp_pic() {
            return app_pic;
        }

        public List<BoxGoodsBean.GoodsBeanX> getGoods() {
            return goods;
        }

        /**
         * Has the same cover, goods_id and name fields as HotListBean.GoodsBeanXX and
         * GiftBoxShopsInfo.ActivityBean.ActivityGoodsBean, yet each is its own class with no
         * common supertype besides Object, so code written for one does not accept the others
         * without copying fields.
         */
        public static class GoodsBeanX {

            private String cover;
            private String goods_id;
            private String name;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Offers two targets, category_jump as a JumpValueBean and url with its is_url int flag; this
     * class does not choose between them, so the reader must check is_url itself.
     */
    public static class CategoryGoodsBean {

        private int action_id;
        private String banner;
        private String category_id;
        private JumpValueBean category_jump;
        private List<CategoryGoodsBean.GoodsBeanXXX> goods;
        private int is_url;
        private String name;
        private String url;

        public int getAction_id() {
            return action_id;
        }

        public String getBanner() {
            return banner;
        }

        public String getCategory_id() {
            return category_id;
        }

        public JumpValueBean getCategory_jump() {
            return category_jump;
        }

        public List<CategoryGoodsBean.GoodsBeanXXX> getGoods() {
            return goods;
        }

        public int getIs_url() {
            return is_url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public static class GoodsBeanXXX {

            private String cover;
            private String goods_id;
            /**
             * price and market_price are Strings while stock is an int, so prices must be parsed
             * before arithmetic or ordering; compared as text, "9.90" sorts after "12.00" because
             * '9' follows '1'.
             */
            private String market_price;
            private String name;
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

    /**
     * activity_id is an int here and in HotListBean but a String in FootActivityBean and
     * HotTopBean, so comparing ids across these sections needs a conversion such as
     * Integer.parseInt, which throws on non-numeric text.
     */
    public static class CentreActivityBean {

        private int action_id;
        private int activity_id;
        private String app_pic;
        private int is_url;
        private JumpValueBean jump_value;
        private String name;
        private String url;

        public int getAction_id() {
            return action_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getApp_pic() {
            return app_pic;
        }

        public int getIs_url() {
            return is_url;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * count_time, end_time and limit_time are ints with no unit or relation enforced here, so
     * end_time need not exceed the others and each reads 0 when unset.
     */
    public static class FootActivityBean {

        private int action_id;
        private String activity_id;
        private String app_pic;
        private int count_time;
        private int end_time;
        private JumpValueBean jump_value;
        private int limit_time;

        public int getAction_id() {
            return action_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getApp_pic() {
            return app_pic;
        }

        public int getCount_time() {
            return count_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }

        public int getLimit_time() {
            return limit_time;
        }
    }

    public static class HomeShopBean {

        private String cover;
        private String shop_name;

        public String getCover() {
            return cover;
        }

        public String getShop_name() {
            return shop_name;
        }
    }

    /**
     * Holds two independent lists, goods of GoodsBeanXX and hot_top of HotTopBean; either may be
     * null while the other is filled.
     */
    public static class HotListBean {

        private int activity_id;
        private String app_pic;
        private List<HotListBean.GoodsBeanXX> goods;
        private List<HotListBean.HotTopBean> hot_top;

        public int getActivity_id() {
            return activity_id;
        }

        public String getApp_pic() {
            return app_pic;
        }

        public List<HotListBean.GoodsBeanXX> getGoods() {
            return goods;
        }

        public List<HotListBean.HotTopBean> getHot_top() {
            return hot_top;
        }

        public static class GoodsBeanXX {

            private String cover;
            private String goods_id;
            private String name;

            public String getCover() {
                return cover;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class HotTopBean {

            private String activity_id;
            private String app_pic;

            public String getActivity_id() {
                return activity_id;
            }

            public String getApp_pic() {
                return app_pic;
            }
        }
    }

    /**
     * Has the same four fields as HomeNewBean.IconBean, but the two are separate classes, so refer
     * to them by their qualified names and copy field by field when moving data between them.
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
     * is_open is an int, not a boolean, and the four share_* Strings are independent, so any one
     * of them can be null while the others are set.
     */
    public static class MemberDay {

        private String icon;
        private int is_open;
        private String share_desc;
        private String share_image;
        private String share_title;
        private String share_url;

        public String getIcon() {
            return icon;
        }

        public int getIs_open() {
            return is_open;
        }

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

    public static class SelectedTopicBean {

        private String content;
        /**
         * images is a single String even though its name is plural; this class does not split it
         * into several values.
         */
        private String images;
        private int is_url;
        private String name;
        private String topic_id;
        private String url;

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public int getIs_url() {
            return is_url;
        }

        public String getName() {
            return name;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ShowOffBean {

        private List<ShowOffBean.ShowOffListBean> show_off_list;

        public List<ShowOffBean.ShowOffListBean> getShow_off_list() {
            return show_off_list;
        }

        /**
         * The counters and the is_collection and is_fabulous flags are ints in private fields with
         * no setters, so a change made on screen is not stored in this object; the caller has to
         * keep its own state or replace the item.
         */
        public static class ShowOffListBean {

            private int browse_number;
            private String content;
            private int fabulous_number;
            private int is_collection;
            private int is_fabulous;
            private String nickname;
            private String pic;
            private String portrait;
            private int post_id;
            private String title;

            public int getBrowse_number() {
                return browse_number;
            }

            public String getContent() {
                return content;
            }

            public int getFabulous_number() {
                return fabulous_number;
            }

            public int getIs_collection() {
                return is_collection;
            }

            public int getIs_fabulous() {
                return is_fabulous;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPic() {
                return pic;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getPost_id() {
                return post_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * color is kept as text and is_start as an int flag; neither is parsed or validated here, so a
     * malformed color string shows up only where a caller converts it.
     */
    public static class Skin {

        private String acpic_center;
        private String acpic_search;
        private String color;
        private int is_start;
        private String kouhigh_express;
        private String message_image;
        private String message_tip_image;

        public String getAcpic_center() {
            return acpic_center;
        }

        public String getAcpic_search() {
            return acpic_search;
        }

        public String getColor() {
            return color;
        }

        public int getIs_start() {
            return is_start;
        }

        public String getKouhigh_express() {
            return kouhigh_express;
        }

        public String getMessage_image() {
            return message_image;
        }

        public String getMessage_tip_image() {
            return message_tip_image;
        }
    }

    /**
     * Uses the url plus is_url pair seen in CategoryGoodsBean and CentreActivityBean, and has no
     * jump_value or action_id field.
     */
    public static class TopActivityBean {

        private String app_pic;
        private int is_url;
        private String name;
        private String url;

        public String getApp_pic() {
            return app_pic;
        }

        public int getIs_url() {
            return is_url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TopAdBean {

        private int ad_id;
        private String name;

        public int getAd_id() {
            return ad_id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Carries a gif_image String and a jump target but no name field, so it is not interchangeable
     * with IconBean.
     */
    public static class TopIconBean {

        private int action_id;
        private String gif_image;
        private JumpValueBean jump_value;

        public int getAction_id() {
            return action_id;
        }

        public String getGif_image() {
            return gif_image;
        }

        public JumpValueBean getJump_value() {
            return jump_value;
        }
    }

    /**
     * Wraps only the goods list, so getXin_goods can be non-null while getGoods on it is still
     * null.
     */
    public static class XinGoodsBean {

        private List<XinGoodsBean.GoodsBean> goods;

        public List<XinGoodsBean.GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String cover;
            private String goods_id;
            private String market_price;
            private String name;
            private String price;
            /**
             * price_exchange is a third price String beside price and market_price, and like them
             * it is not parsed here.
             */
            private String price_exchange;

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

            public String getPrice_exchange() {
                return price_exchange;
            }
        }
    }
}

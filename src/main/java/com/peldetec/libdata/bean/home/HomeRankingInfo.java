/*
 * Holds two nested blocks of read-only data, rank and red_packet, each modelled by its own static
 * class with further classes nested below it. No constructor or setter writes any field, so each
 * one stays null or zero unless it is filled by reflection, for instance by a deserializer that
 * matches the field names. Callers walk the tree through getters, as in
 * getRank().getRank().get(0).getNickname(), and any link in that chain may be null.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class HomeRankingInfo {

    private RankBeanX rank;
    private RedPacketBean red_packet;

    public RankBeanX getRank() {
        return rank;
    }

    public RedPacketBean getRed_packet() {
        return red_packet;
    }

    /**
     * getRank() on this class returns a list, while getRank() on the outer class returns this
     * object, so the two calls are chained to reach entries.
     */
    public static class RankBeanX {

        private RankBeanX.ConsumerListBean consumer_list;
        /**
         * The getter hands back this list itself, not a copy, so a caller's edits change the held
         * data.
         */
        private List<RankBeanX.RankBean> rank;

        public RankBeanX.ConsumerListBean getConsumer_list() {
            return consumer_list;
        }

        public List<RankBeanX.RankBean> getRank() {
            return rank;
        }

        public static class ConsumerListBean {

            /**
             * A primitive int, so an absent value and an explicit 0 both read as 0; the String
             * fields beside it read as null when absent.
             */
            private int is_open;
            private RankBeanX.ConsumerListBean.JumpValueBeanXXX jump_value;
            private String pic;
            private String share_desc;
            private String share_image;
            private String share_title;
            private String share_url;

            public int getIs_open() {
                return is_open;
            }

            public RankBeanX.ConsumerListBean.JumpValueBeanXXX getJump_value() {
                return jump_value;
            }

            public String getPic() {
                return pic;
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

            /**
             * Carries only title and url, a subset of the fields in the package's top-level
             * JumpValueBean, so the two types are not interchangeable.
             */
            public static class JumpValueBeanXXX {

                private String title;
                private String url;

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class RankBean {

            private String nickname;
            /**
             * paiming is an int, while total_price is a String that a caller must parse before
             * doing any arithmetic with it.
             */
            private int paiming;
            private String portrait;
            private String total_price;

            public String getNickname() {
                return nickname;
            }

            public int getPaiming() {
                return paiming;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }

    public static class RedPacketBean {

        private String background_img;
        /**
         * countdown, is_open, is_show and next_time are all primitive ints and read as 0 when
         * never set; nothing here states a unit for countdown or next_time.
         */
        private int countdown;
        private int is_open;
        private int is_show;
        private int next_time;
        private RedPacketBean.ShareBean share;
        private String title;
        private String url;

        public String getBackground_img() {
            return background_img;
        }

        public int getCountdown() {
            return countdown;
        }

        public int getIs_open() {
            return is_open;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getNext_time() {
            return next_time;
        }

        public RedPacketBean.ShareBean getShare() {
            return share;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Adds share_big_image and share_logo to the four share fields that ConsumerListBean
         * carries.
         */
        public static class ShareBean {

            private String share_big_image;
            private String share_desc;
            private String share_image;
            private String share_logo;
            private String share_title;
            private String share_url;

            public String getShare_big_image() {
                return share_big_image;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public String getShare_image() {
                return share_image;
            }

            public String getShare_logo() {
                return share_logo;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}

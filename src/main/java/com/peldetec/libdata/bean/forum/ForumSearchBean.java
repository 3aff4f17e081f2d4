package com.peldetec.libdata.bean.forum;

import java.util.List;

/**
 * Forum search results split into customers and posts, plus a count block holding only the
 * customer total. The customer follow flag and the post like fields are public with setters so
 * callers can change them. Every other field is private with no setter. Post ids and customer ids
 * are Strings here.
 */
public class ForumSearchBean {

    private CountBean count;
    private List<SearchCustomerListDTO> searchCustomerList;
    private List<SearchPostListDTO> searchPostList;

    public CountBean getCount() {
        return count;
    }

    public List<SearchCustomerListDTO> getSearchCustomerList() {
        return searchCustomerList;
    }

    public List<SearchPostListDTO> getSearchPostList() {
        return searchPostList;
    }

    public static class CountBean {

        /**
         * Counts only customer results and does not have to match getSearchCustomerList().size();
         * a page may hold fewer entries than the total.
         */
        private int countSearchCustomer;

        public int getCountSearchCustomer() {
            return countSearchCustomer;
        }
    }

    public static class SearchCustomerListDTO {

        private String customerId;
        /**
         * A String, unlike the int counters elsewhere in this class.
         */
        private String fansCount;
        /**
         * A public int; it can be set through the field or through setIsFollow, and both write the
         * same value.
         */
        public int isFollow;
        private String nickname;
        private String portrait;

        public String getCustomerId() {
            return customerId;
        }

        public String getFansCount() {
            return fansCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Changes this entry only; other entries for the same customer are not updated.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    public static class SearchPostListDTO {

        private String customerId;
        /**
         * fabulousNumber and isFabulous are separate: changing one does not update the other.
         */
        public int fabulousNumber;
        public int isFabulous;
        private int isVideo;
        private String nickname;
        private String pic;
        /**
         * An int code next to pic; its values are not interpreted here.
         */
        private int picType;
        private String portrait;
        private String postId;
        private String title;
        private String videoUrl;

        public String getCustomerId() {
            return customerId;
        }

        public int getFabulousNumber() {
            return fabulousNumber;
        }

        public void setFabulousNumber(int fabulousNumber) {
            this.fabulousNumber = fabulousNumber;
        }

        public int getIsFabulous() {
            return isFabulous;
        }

        public void setIsFabulous(int isFabulous) {
            this.isFabulous = isFabulous;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return pic;
        }

        public int getPicType() {
            return picType;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getPostId() {
            return postId;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}

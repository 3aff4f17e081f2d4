/*
 * Models a forum post detail in three parts. postDetails holds the post, its author and its
 * pictures. relevantGoodsList holds goods shown with the post. share holds a title, content,
 * picture and customer used for sharing. Most fields are read-only, but PostDetailsDTO exposes a
 * public, settable group: fabulousNumber and isFabulous, plus is_tra, languageName, languageType,
 * tra_title and tra_comment. Nothing here assigns postDetails or share, so callers must check them
 * for null before reading nested fields.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class ForumDetialNewInfo {

    private PostDetailsDTO postDetails;
    private List<RelevantGoodsListDTO> relevantGoodsList;
    private ShareDTO share;

    public PostDetailsDTO getPostDetails() {
        return postDetails;
    }

    public List<RelevantGoodsListDTO> getRelevantGoodsList() {
        return relevantGoodsList;
    }

    public ShareDTO getShare() {
        return share;
    }

    public static class PostDetailsDTO {

        private String addDate;
        private String blackListId;
        /**
         * browseNumber and commentNumber are strings, while commentCount is a separate int, and
         * this class does not keep the two comment fields in step.
         */
        private String browseNumber;
        private int commentCount;
        private String commentNumber;
        private String content;
        private String customerId;
        /**
         * Public and settable so the count can be changed in place, and its setter applies no
         * range check.
         */
        public int fabulousNumber;
        /**
         * An int flag that is public and settable. The class does not tie it to fabulousNumber, so
         * a caller changing one must update the other itself.
         */
        public int isFabulous;
        private int isFollow;
        /**
         * isShield is a string here, while CustomerOtherPostInfo keeps its isShield as an int.
         */
        private String isShield;
        /**
         * A boolean that defaults to false. Its getter is named isIs_tra because the field name
         * already starts with is.
         */
        public boolean is_tra;
        /**
         * languageName and languageType are public strings with setters, and both stay null until
         * something sets them.
         */
        public String languageName;
        public String languageType;
        private String nickname;
        /**
         * Each picture entry pairs a picture string with a type string.
         */
        private List<PostDetailsDTO.PicListDTO> picList;
        private String portrait;
        private String postId;
        private String title;
        private String topicId;
        private String topicTitle;
        /**
         * tra_comment and tra_title are stored beside content and title rather than replacing
         * them, so the original text stays available.
         */
        public String tra_comment;
        public String tra_title;

        public String getAddDate() {
            return addDate;
        }

        public String getBlackListId() {
            return blackListId;
        }

        public String getBrowseNumber() {
            return browseNumber;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public String getContent() {
            return content;
        }

        public String getCustomerId() {
            return customerId;
        }

        public int getFabulousNumber() {
            return fabulousNumber;
        }

        /**
         * Stores the value exactly as given, so the caller computes the new count. For example,
         * passing getFabulousNumber() + 1 turns 10 into 11.
         */
        public void setFabulousNumber(int fabulousNumber) {
            this.fabulousNumber = fabulousNumber;
        }

        public int getIsFabulous() {
            return isFabulous;
        }

        /**
         * Stores any int unchanged, and nothing here updates fabulousNumber along with it.
         */
        public void setIsFabulous(int isFabulous) {
            this.isFabulous = isFabulous;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getIsShield() {
            return isShield;
        }

        public boolean isIs_tra() {
            return is_tra;
        }

        /**
         * Changes only the flag, and leaves tra_title and tra_comment as they are.
         */
        public void setIs_tra(boolean is_tra) {
            this.is_tra = is_tra;
        }

        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public String getLanguageType() {
            return languageType;
        }

        public void setLanguageType(String languageType) {
            this.languageType = languageType;
        }

        public String getNickname() {
            return nickname;
        }

        public List<PostDetailsDTO.PicListDTO> getPicList() {
            return picList;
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

        public String getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public String getTra_comment() {
            return tra_comment;
        }

        public void setTra_comment(String tra_comment) {
            this.tra_comment = tra_comment;
        }

        public String getTra_title() {
            return tra_title;
        }

        public void setTra_title(String tra_title) {
            this.tra_title = tra_title;
        }

        public static class PicListDTO {

            private String picture;
            private String type;

            public String getPicture() {
                return picture;
            }

            public String getType() {
                return type;
            }
        }
    }

    /**
     * Goods entries with cover, goodsId, name and price, all strings. They use camelCase goodsId
     * where other beans use goods_id.
     */
    public static class RelevantGoodsListDTO {

        private String cover;
        private String goodsId;
        private String name;
        private String price;

        public String getCover() {
            return cover;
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

    /**
     * Holds its own post title, post content and picture, plus a nested customer with a nickname
     * and portrait. These fields are separate from the ones in postDetails.
     */
    public static class ShareDTO {

        private ShareDTO.CustomerDTO customer;
        private String picture;
        private String postContent;
        private String postTitle;

        public ShareDTO.CustomerDTO getCustomer() {
            return customer;
        }

        public String getPicture() {
            return picture;
        }

        public String getPostContent() {
            return postContent;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public static class CustomerDTO {

            private String nickname;
            private String portrait;

            public String getNickname() {
                return nickname;
            }

            public String getPortrait() {
                return portrait;
            }
        }
    }
}

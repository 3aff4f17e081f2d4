/*
 * Holds a category tree as plain serializable beans with no logic beyond field access. The root
 * keeps one list of top-level entries, each top-level entry keeps a list of second-level entries,
 * and each of those keeps a list of third-level entries, so the types fix the depth at three. All
 * three levels share the same block of string fields, many paired with english_-prefixed twins.
 * Only the top level adds a JumpValueBean and an action_id, and only the bottom level adds url and
 * is_url. Nothing is computed, validated or copied: each getter returns the stored reference and
 * each setter replaces it, so whoever fills the tree owns its contents.
 */
package com.peldetec.libdata.databean;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Implementing Serializable lets the whole graph be written with Java object
 * serialization, but that works only if every object reached through non-transient fields is
 * itself serializable, including the lists and the JumpValueBean instances; otherwise writing
 * throws NotSerializableException. No serialVersionUID is declared, so the runtime derives one
 * from the class shape, and adding, removing or retyping a field makes instances written before
 * the change fail to read back.
 */
public class ClassifyCateoryInfo implements Serializable {

    /**
     * Top-level entries in list order. It stays null until setCategory_list is called, and nothing
     * here swaps null for an empty list, so code that iterates it must check for null first.
     */
    private List<CategoryListBean> category_list;

    /**
     * Returns the live list, not a copy, so adding or removing items through the returned
     * reference changes this object's state directly.
     */
    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getCategory_list. Passing null clears the field.
     */
    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    /**
     * First level of the tree. Because it is a static nested class, instances need no enclosing
     * ClassifyCateoryInfo and can be created and serialized on their own. Besides the shared field
     * block it carries category_jump and action_id, which exist at this level only.
     */
    public static class CategoryListBean implements Serializable {

        /**
         * Held by reference, and its type is declared elsewhere, so serializing this bean succeeds
         * only if the referenced object is serializable too. It stays null until setCategory_jump
         * is called.
         */
        private JumpValueBean category_jump;
        /**
         * A primitive int, so it reads 0 when never set, and a caller cannot tell an unset value
         * from an explicit 0.
         */
        private int action_id;

        public int getAction_id() {
            return action_id;
        }

        public void setAction_id(int action_id) {
            this.action_id = action_id;
        }

        public JumpValueBean getCategory_jump() {
            return category_jump;
        }

        public void setCategory_jump(JumpValueBean category_jump) {
            this.category_jump = category_jump;
        }

        /**
         * Identifier fields are kept as strings rather than numbers, so no parsing happens here
         * and any text is accepted, including empty or non-numeric values. Compare them with
         * equals, not ==, because two equal strings can be distinct objects, for example after
         * deserialization.
         */
        private String category_id;
        private String pid;
        private String name;
        private String icon;
        /**
         * Each english_ field pairs with the unprefixed field of the same suffix. This class
         * stores both and never falls back from one to the other, so an unset english_ value
         * simply reads null.
         */
        private String english_icon;
        private String icon_select;
        private String english_icon_select;
        private String wap_pic;
        private String english_wap_pic;
        private String web_pic;
        private String english_web_pic;
        /**
         * level, sort and active are also strings. If a caller orders entries by sort using String
         * comparison, the order is lexicographic: "10" comes before "9" because '1' is less than
         * '9'. Numeric ordering needs Integer.parseInt first, which throws NumberFormatException
         * on empty or non-digit text.
         */
        private String level;
        private String sort;
        private String active;
        /**
         * date_add is kept as raw text with no format enforced, so turning it into a date is left
         * to the caller.
         */
        private String date_add;
        private String banner;
        private String banner_mall;
        private String english_banner;
        private String english_banner_mall;
        private String content;
        private String english_content;
        private String seo_title;
        private String seo_describe;
        private String english_seo_title;
        private String english_seo_describe;
        /**
         * Second-level entries under this one. The field is null until set, and null and an empty
         * list are different states that callers may need to treat alike.
         */
        private List<ChildCategoryBeanX> child_category;

        /**
         * None of the accessors below trims, validates or converts, so what was set is exactly
         * what is read back.
         */
        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getEnglish_icon() {
            return english_icon;
        }

        public void setEnglish_icon(String english_icon) {
            this.english_icon = english_icon;
        }

        public String getIcon_select() {
            return icon_select;
        }

        public void setIcon_select(String icon_select) {
            this.icon_select = icon_select;
        }

        public String getEnglish_icon_select() {
            return english_icon_select;
        }

        public void setEnglish_icon_select(String english_icon_select) {
            this.english_icon_select = english_icon_select;
        }

        public String getWap_pic() {
            return wap_pic;
        }

        public void setWap_pic(String wap_pic) {
            this.wap_pic = wap_pic;
        }

        public String getEnglish_wap_pic() {
            return english_wap_pic;
        }

        public void setEnglish_wap_pic(String english_wap_pic) {
            this.english_wap_pic = english_wap_pic;
        }

        public String getWeb_pic() {
            return web_pic;
        }

        public void setWeb_pic(String web_pic) {
            this.web_pic = web_pic;
        }

        public String getEnglish_web_pic() {
            return english_web_pic;
        }

        public void setEnglish_web_pic(String english_web_pic) {
            this.english_web_pic = english_web_pic;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getDate_add() {
            return date_add;
        }

        public void setDate_add(String date_add) {
            this.date_add = date_add;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBanner_mall() {
            return banner_mall;
        }

        public void setBanner_mall(String banner_mall) {
            this.banner_mall = banner_mall;
        }

        public String getEnglish_banner() {
            return english_banner;
        }

        public void setEnglish_banner(String english_banner) {
            this.english_banner = english_banner;
        }

        public String getEnglish_banner_mall() {
            return english_banner_mall;
        }

        public void setEnglish_banner_mall(String english_banner_mall) {
            this.english_banner_mall = english_banner_mall;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEnglish_content() {
            return english_content;
        }

        public void setEnglish_content(String english_content) {
            this.english_content = english_content;
        }

        public String getSeo_title() {
            return seo_title;
        }

        public void setSeo_title(String seo_title) {
            this.seo_title = seo_title;
        }

        public String getSeo_describe() {
            return seo_describe;
        }

        public void setSeo_describe(String seo_describe) {
            this.seo_describe = seo_describe;
        }

        public String getEnglish_seo_title() {
            return english_seo_title;
        }

        public void setEnglish_seo_title(String english_seo_title) {
            this.english_seo_title = english_seo_title;
        }

        public String getEnglish_seo_describe() {
            return english_seo_describe;
        }

        public void setEnglish_seo_describe(String english_seo_describe) {
            this.english_seo_describe = english_seo_describe;
        }

        /**
         * Makes no defensive copy and does not substitute an empty list for null, so a loop over
         * the result needs a null check when setChild_category was never called.
         */
        public List<ChildCategoryBeanX> getChild_category() {
            return child_category;
        }

        /**
         * Replaces the whole child list. There is no method to add a single child, so callers
         * either mutate the list returned by getChild_category or build a new list and set it.
         */
        public void setChild_category(List<ChildCategoryBeanX> child_category) {
            this.child_category = child_category;
        }

        /**
         * Second level. It repeats the top level's shared field block field for field but has no
         * category_jump or action_id. Values set on a parent are not inherited here; each level
         * stores its own copy of everything it holds.
         */
        public static class ChildCategoryBeanX implements Serializable {

            /**
             * These field names repeat those of CategoryListBean, yet the classes share no
             * supertype or interface. Code written against one level therefore cannot accept
             * another without separate overloads, and a change to the shared block has to be made
             * in all three classes to keep them aligned.
             */
            private String category_id;
            private String pid;
            private String name;
            private String icon;
            private String english_icon;
            private String icon_select;
            private String english_icon_select;
            private String wap_pic;
            private String english_wap_pic;
            private String web_pic;
            private String english_web_pic;
            private String level;
            private String sort;
            private String active;
            private String date_add;
            private String banner;
            private String banner_mall;
            private String english_banner;
            private String english_banner_mall;
            private String content;
            private String english_content;
            private String seo_title;
            private String seo_describe;
            private String english_seo_title;
            private String english_seo_describe;
            /**
             * Third-level entries. The element type is ChildCategoryBean, which has no child list
             * of its own, so the tree ends one level below this.
             */
            private List<ChildCategoryBean> child_category;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getEnglish_icon() {
                return english_icon;
            }

            public void setEnglish_icon(String english_icon) {
                this.english_icon = english_icon;
            }

            public String getIcon_select() {
                return icon_select;
            }

            public void setIcon_select(String icon_select) {
                this.icon_select = icon_select;
            }

            public String getEnglish_icon_select() {
                return english_icon_select;
            }

            public void setEnglish_icon_select(String english_icon_select) {
                this.english_icon_select = english_icon_select;
            }

            public String getWap_pic() {
                return wap_pic;
            }

            public void setWap_pic(String wap_pic) {
                this.wap_pic = wap_pic;
            }

            public String getEnglish_wap_pic() {
                return english_wap_pic;
            }

            public void setEnglish_wap_pic(String english_wap_pic) {
                this.english_wap_pic = english_wap_pic;
            }

            public String getWeb_pic() {
                return web_pic;
            }

            public void setWeb_pic(String web_pic) {
                this.web_pic = web_pic;
            }

            public String getEnglish_web_pic() {
                return english_web_pic;
            }

            public void setEnglish_web_pic(String english_web_pic) {
                this.english_web_pic = english_web_pic;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getActive() {
                return active;
            }

            public void setActive(String active) {
                this.active = active;
            }

            public String getDate_add() {
                return date_add;
            }

            public void setDate_add(String date_add) {
                this.date_add = date_add;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getBanner_mall() {
                return banner_mall;
            }

            public void setBanner_mall(String banner_mall) {
                this.banner_mall = banner_mall;
            }

            public String getEnglish_banner() {
                return english_banner;
            }

            public void setEnglish_banner(String english_banner) {
                this.english_banner = english_banner;
            }

            public String getEnglish_banner_mall() {
                return english_banner_mall;
            }

            public void setEnglish_banner_mall(String english_banner_mall) {
                this.english_banner_mall = english_banner_mall;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEnglish_content() {
                return english_content;
            }

            public void setEnglish_content(String english_content) {
                this.english_content = english_content;
            }

            public String getSeo_title() {
                return seo_title;
            }

            public void setSeo_title(String seo_title) {
                this.seo_title = seo_title;
            }

            public String getSeo_describe() {
                return seo_describe;
            }

            public void setSeo_describe(String seo_describe) {
                this.seo_describe = seo_describe;
            }

            public String getEnglish_seo_title() {
                return english_seo_title;
            }

            public void setEnglish_seo_title(String english_seo_title) {
                this.english_seo_title = english_seo_title;
            }

            public String getEnglish_seo_describe() {
                return english_seo_describe;
            }

            public void setEnglish_seo_describe(String english_seo_describe) {
                this.english_seo_describe = english_seo_describe;
            }

            /**
             * A live reference to the third-level list, as with the other list getters.
             */
            public List<ChildCategoryBean> getChild_category() {
                return child_category;
            }

            /**
             * Stores the reference passed in. Passing null leaves this entry with no third level.
             */
            public void setChild_category(List<ChildCategoryBean> child_category) {
                this.child_category = child_category;
            }

            /**
             * Bottom level of the tree. It has the same shared block as the two levels above plus
             * url and is_url, which appear at no other level. It holds no children, so anything
             * deeper than three levels cannot be represented by these types.
             */
            public static class ChildCategoryBean implements Serializable {
                private String category_id;
                private String pid;
                private String name;
                private String icon;
                private String english_icon;
                private String icon_select;
                private String english_icon_select;
                private String wap_pic;
                private String english_wap_pic;
                private String web_pic;
                private String english_web_pic;
                private String level;
                private String sort;
                private String active;
                private String date_add;
                private String banner;
                private String banner_mall;
                private String english_banner;
                private String english_banner_mall;
                private String content;
                private String english_content;
                private String seo_title;
                private String seo_describe;
                private String english_seo_title;
                private String english_seo_describe;
                /**
                 * Set independently of is_url, and nothing in this class ties the two together, so
                 * a non-null url with is_url at 0, or the reverse, is a state this bean allows.
                 */
                private String url;
                /**
                 * An int, not a boolean, so any integer can be stored. It reads 0 when never set,
                 * and no constant here names the values a caller should expect.
                 */
                private int is_url;

                /**
                 * Returns the raw int; interpreting it is left to callers.
                 */
                public int getIs_url() {
                    return is_url;
                }

                public void setIs_url(int is_url) {
                    this.is_url = is_url;
                }

                public String getUrl() {
                    return url;
                }

                /**
                 * Accepts null or empty text without checks, so callers that open or parse the url
                 * must handle both.
                 */
                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * The remaining accessors mirror those of the two upper levels one for one, again
                 * with no validation or defaults.
                 */
                public String getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(String category_id) {
                    this.category_id = category_id;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getEnglish_icon() {
                    return english_icon;
                }

                public void setEnglish_icon(String english_icon) {
                    this.english_icon = english_icon;
                }

                public String getIcon_select() {
                    return icon_select;
                }

                public void setIcon_select(String icon_select) {
                    this.icon_select = icon_select;
                }

                public String getEnglish_icon_select() {
                    return english_icon_select;
                }

                public void setEnglish_icon_select(String english_icon_select) {
                    this.english_icon_select = english_icon_select;
                }

                public String getWap_pic() {
                    return wap_pic;
                }

                public void setWap_pic(String wap_pic) {
                    this.wap_pic = wap_pic;
                }

                public String getEnglish_wap_pic() {
                    return english_wap_pic;
                }

                public void setEnglish_wap_pic(String english_wap_pic) {
                    this.english_wap_pic = english_wap_pic;
                }

                public String getWeb_pic() {
                    return web_pic;
                }

                public void setWeb_pic(String web_pic) {
                    this.web_pic = web_pic;
                }

                public String getEnglish_web_pic() {
                    return english_web_pic;
                }

                public void setEnglish_web_pic(String english_web_pic) {
                    this.english_web_pic = english_web_pic;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                /**
                 * Because active is text, a check written with the literal on the left, as in
                 * "1".equals(getActive()), returns false when the field is unset, where
                 * getActive().equals("1") would throw NullPointerException.
                 */
                public String getActive() {
                    return active;
                }

                public void setActive(String active) {
                    this.active = active;
                }

                public String getDate_add() {
                    return date_add;
                }

                public void setDate_add(String date_add) {
                    this.date_add = date_add;
                }

                public String getBanner() {
                    return banner;
                }

                public void setBanner(String banner) {
                    this.banner = banner;
                }

                public String getBanner_mall() {
                    return banner_mall;
                }

                public void setBanner_mall(String banner_mall) {
                    this.banner_mall = banner_mall;
                }

                public String getEnglish_banner() {
                    return english_banner;
                }

                public void setEnglish_banner(String english_banner) {
                    this.english_banner = english_banner;
                }

                public String getEnglish_banner_mall() {
                    return english_banner_mall;
                }

                public void setEnglish_banner_mall(String english_banner_mall) {
                    this.english_banner_mall = english_banner_mall;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getEnglish_content() {
                    return english_content;
                }

                public void setEnglish_content(String english_content) {
                    this.english_content = english_content;
                }

                public String getSeo_title() {
                    return seo_title;
                }

                public void setSeo_title(String seo_title) {
                    this.seo_title = seo_title;
                }

                public String getSeo_describe() {
                    return seo_describe;
                }

                public void setSeo_describe(String seo_describe) {
                    this.seo_describe = seo_describe;
                }

                public String getEnglish_seo_title() {
                    return english_seo_title;
                }

                public void setEnglish_seo_title(String english_seo_title) {
                    this.english_seo_title = english_seo_title;
                }

                public String getEnglish_seo_describe() {
                    return english_seo_describe;
                }

                public void setEnglish_seo_describe(String english_seo_describe) {
                    this.english_seo_describe = english_seo_describe;
                }
            }
        }
    }
}

/*
 * Holds a category tree that is three levels deep, as plain Serializable beans. CategoryListBean
 * holds ChildCategoryBeanX items, and those hold ChildCategoryBean leaves. Each level keeps paired
 * plain and english_ text and image fields. The top level adds an int action_id and a
 * JumpValueBean, and the leaf adds an int is_url and a url. Every getter returns its field
 * unchanged and every setter stores what it is given, with no checks, defaults or copies. Callers
 * therefore handle nulls, parse the numeric-looking Strings, and pick between the plain and
 * english_ field themselves.
 */
package com.peldetec.libdata.mybean;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.io.Serializable;
import java.util.List;

/**
 * Root holder whose only state is the top-level category list. Serializing it walks the whole
 * nested tree.
 */
public class ClassifyCateoryInfo implements Serializable {
    /**
     * Stays null until set; there is no empty-list default, so check for null before iterating.
     */
    private List<CategoryListBean> category_list;

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object.
     */
    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here.
     */
    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    /**
     * Top level of the tree. It carries every String field of the lower levels, plus action_id,
     * category_jump and its own child list.
     */
    public static class CategoryListBean implements Serializable {
        /**
         * A primitive int, so it reads 0 when never set; 0 cannot be told apart from an explicit
         * zero.
         */
        private int action_id;
        /**
         * The only non-String, non-list object field. Java serialization of this bean throws
         * NotSerializableException unless the JumpValueBean instance it holds is serializable.
         */
        private JumpValueBean category_jump;
        /**
         * Identifiers are Strings, so compare them with equals rather than ==.
         */
        private String category_id;
        private String pid;
        /**
         * Each plain field has an english_ twin, for example name and english_content. The getters
         * return one or the other as stored and never fall back to the twin when it is null.
         */
        private String name;
        private String icon;
        private String english_icon;
        private String icon_select;
        private String english_icon_select;
        private String wap_pic;
        private String english_wap_pic;
        private String web_pic;
        private String english_web_pic;
        /**
         * level, sort and active are Strings. Ordering by sort as text puts "10" before "9", so
         * parse them to numbers before any numeric comparison.
         */
        private String level;
        private String sort;
        private String active;
        /**
         * Kept as the raw String it was set with. Nothing here parses or checks its format.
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
         * Second-level children. Null until set, and may be empty.
         */
        private List<ChildCategoryBeanX> child_category;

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
         * Returns the live list reference, like the other list getters.
         */
        public List<ChildCategoryBeanX> getChild_category() {
            return child_category;
        }

        public void setChild_category(List<ChildCategoryBeanX> child_category) {
            this.child_category = child_category;
        }

        /**
         * Middle level. It has the same String fields as CategoryListBean but no action_id or
         * category_jump, and it nests ChildCategoryBean leaves.
         */
        public static class ChildCategoryBeanX implements Serializable {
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
             * Third-level children. Like the other lists, this is null when unset.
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
             * No copy is made; editing the returned list edits this node.
             */
            public List<ChildCategoryBean> getChild_category() {
                return child_category;
            }

            public void setChild_category(List<ChildCategoryBean> child_category) {
                this.child_category = child_category;
            }

            /**
             * Leaf level with no child list, so the tree cannot go deeper than three levels. It
             * adds is_url and url next to the shared String fields.
             */
            public static class ChildCategoryBean implements Serializable {
                /**
                 * A primitive int that defaults to 0 when unset. The class gives it no boolean
                 * meaning; callers decide what each value means.
                 */
                private int is_url;
                /**
                 * May be null even when is_url is non-zero, because nothing here ties the two
                 * fields together.
                 */
                private String url;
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
                 * Returns the raw int with no conversion.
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

                public void setUrl(String url) {
                    this.url = url;
                }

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

                /**
                 * Returns only the plain name. The English text lives separately in fields such as
                 * english_content and is never merged in here.
                 */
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

                /**
                 * The raw String; parse it before sorting numerically. For example, "2" sorts
                 * after "10" as text.
                 */
                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                /**
                 * Returns active exactly as stored, with no parsing into a flag.
                 */
                public String getActive() {
                    return active;
                }

                public void setActive(String active) {
                    this.active = active;
                }

                /**
                 * No date parsing or time zone handling happens here.
                 */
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

                /**
                 * Like every setter in this tree, it stores the value as given, including null,
                 * with no validation.
                 */
                public void setEnglish_seo_describe(String english_seo_describe) {
                    this.english_seo_describe = english_seo_describe;
                }
            }
        }
    }
}

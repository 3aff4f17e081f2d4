/*
 * Models a category tree of at most three tiers. The outer object holds a list of top-level
 * CategoryListBean entries, each of which may hold ChildCategoryBeanX entries, whose own lists
 * hold ChildCategoryBean leaves. Every tier carries the same 25 text fields for names, images,
 * banners, content and search metadata, most paired with an english_-prefixed twin. Only the top
 * tier adds an int action_id and a JumpValueBean. All state is plain fields behind getters and
 * setters that store and return references unchanged, with no validation, so nulls and empty lists
 * pass straight through.
 */
package com.peldetec.libdata.mybean;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

/**
 * Implements Android's Parcelable so instances can travel through Parcel-based channels such as
 * Intent extras or Bundles; the category data itself lives in category_list below.
 */
public class ClassifyCateoryInfo2 implements Parcelable{

    /**
     * Android requires a public static field named CREATOR on every Parcelable class and reads it
     * reflectively to rebuild objects, so renaming or removing it breaks unparcelling at runtime.
     */
    public static final Creator<ClassifyCateoryInfo2> CREATOR = new Creator<ClassifyCateoryInfo2>() {
        @Override
        public ClassifyCateoryInfo2 createFromParcel(Parcel in) {
            // Delegates all reading to the protected constructor, so the order of values read
            // there must match the order in which writeToParcel writes them.
            return new ClassifyCateoryInfo2(in);
        }

        @Override
        public ClassifyCateoryInfo2[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for example size 3
            // gives {null, null, null}; the framework fills the slots itself.
            return new ClassifyCateoryInfo2[size];
        }
    };

    protected ClassifyCateoryInfo2(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcelled form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

   /**
    * Root of the tree. It stays null until setCategory_list is called, so callers must null-check
    * it before iterating; an empty list means there are no top-level categories.
    */
   private List<CategoryListBean> category_list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's data as well.
     */
    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here; passing null resets the tree to absent.
     */
    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    /**
     * Top tier of the tree. Its fields mirror the two deeper tiers, plus action_id and
     * category_jump, which appear only at this level.
     */
    public static class CategoryListBean {

        /**
         * Because it is a primitive int, it reads 0 until set and cannot express a missing value.
         * The same pairing of action_id with a jump bean appears in
         * CouponCenterInfo.KouhighCouponBean.
         */
        private int action_id;
        /**
         * Identifiers are kept as String even where they look numeric, so compare them with
         * equals, not ==. Two separately built strings "12" are equal by equals but need not be
         * the same object.
         */
        private String category_id;
        /**
         * pid holds another identifier as text; nothing in this class resolves it against other
         * entries' category_id values.
         */
        private String pid;
        private String name;
        /**
         * From here on most visual and text fields come in pairs: a plain one and an
         * english_-prefixed twin. The class never chooses between them, so the caller decides
         * which of the pair to read and must handle either being null.
         */
        private String icon;
        private String english_icon;
        /**
         * icon_select and icon are separate values; nothing here switches between them or derives
         * one from the other.
         */
        private String icon_select;
        private String english_icon_select;
        /**
         * wap_pic and web_pic are independent image values, each with its own english_ twin.
         */
        private String wap_pic;
        private String english_wap_pic;
        private String web_pic;
        private String english_web_pic;
        /**
         * level, sort and active are text, not numbers. Sorting entries by getSort() therefore
         * compares strings, so "10" comes before "9" unless the caller first parses with
         * Integer.parseInt, which throws NumberFormatException on null or non-digit text.
         */
        private String level;
        private String sort;
        private String active;
        /**
         * date_add is kept as raw text, with no parsing or format check here.
         */
        private String date_add;
        /**
         * There are four banner fields, a plain and a mall variant each with an english_ twin, and
         * all are independent strings.
         */
        private String banner;
        private String banner_mall;
        private String english_banner;
        private String english_banner_mall;
        /**
         * content and its english_ twin hold free text; no length or format limit is applied.
         */
        private String content;
        private String english_content;
        /**
         * The search metadata fields follow, again as independent plain and english_ pairs.
         */
        private String seo_title;
        private String seo_describe;
        private String english_seo_title;
        private String english_seo_describe;
        /**
         * Null until set. Only this top tier carries a jump bean, so code walking the deeper tiers
         * gets no jump value from them.
         */
        private JumpValueBean category_jump;//重定向值
        /**
         * Second tier. Its element type ChildCategoryBeanX differs from the third tier's
         * ChildCategoryBean, so one recursive walker cannot treat every level as a single type.
         */
        private List<ChildCategoryBeanX> child_category;

        public int getAction_id() {
            return action_id;
        }

        public void setAction_id(int action_id) {
            this.action_id = action_id;
        }

        /**
         * Returns the same JumpValueBean instance that was set, or null if none was.
         */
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

        /**
         * No tier has an english_ twin for name, unlike the image and text fields.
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

        /**
         * Returns level verbatim, so a check such as equals("1") is a string comparison.
         */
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
         * The bean does no filtering on this value, so the list holds every entry that was set,
         * whatever active contains.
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

        /**
         * Returns content exactly as stored; no escaping or trimming happens in the bean.
         */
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
         * Returns the second-tier list by reference, or null if it was never set. Null and empty
         * both mean there are no children, but a for-each over a null result throws
         * NullPointerException, so check it first.
         */
        public List<ChildCategoryBeanX> getChild_category() {
            return child_category;
        }

        /**
         * Stores the list reference directly. If one list is shared between two parents, edits
         * made through either show in both.
         */
        public void setChild_category(List<ChildCategoryBeanX> child_category) {
            this.child_category = child_category;
        }

        /**
         * Middle tier. It has the same text fields as the top tier, without action_id or
         * category_jump, plus a list of leaves.
         */
        public static class ChildCategoryBeanX {

            /**
             * This field set is a copy of the top tier's. Adding a field to one tier does not add
             * it to the others, so the three classes have to be kept in step by hand.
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
             * Leaf list for this middle entry; it is null until set.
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

            /**
             * level at this tier is stored independently of where the object sits in the tree, and
             * nothing checks that it matches the nesting depth.
             */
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
             * Returns the leaf list by reference. The leaves' own type has no child list, so any
             * recursion stops here.
             */
            public List<ChildCategoryBean> getChild_category() {
                return child_category;
            }

            /**
             * Replaces the leaf list wholesale. There is no per-item add method, so appending
             * means fetching the list and adding to it, which throws NullPointerException if it is
             * null and UnsupportedOperationException if it is unmodifiable.
             */
            public void setChild_category(List<ChildCategoryBean> child_category) {
                this.child_category = child_category;
            }

            /**
             * Leaf tier. It has the same 25 text fields as the middle tier and no list of its own,
             * which makes three the maximum depth this model can hold.
             */
            public static class ChildCategoryBean {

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
                 * Leaf ids are not checked for uniqueness, so the same id string may appear at
                 * several levels without error.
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

                /**
                 * Last accessor of the leaf. Like every getter in these classes, it returns the
                 * field unchanged, or null if it was never set.
                 */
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

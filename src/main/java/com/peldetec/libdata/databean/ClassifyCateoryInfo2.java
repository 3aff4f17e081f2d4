/*
 * Holds a category tree three levels deep: category_list contains CategoryListBean nodes, each of
 * which may hold ChildCategoryBeanX children, and each of those may hold ChildCategoryBean leaves,
 * which have no child list of their own. The three node types share the same 25 string fields for
 * ids, names, icons, pictures, banners, text and SEO data, many of them in a plain and an english_
 * form. Only the top level adds a JumpValueBean and an int action_id. Every getter returns the
 * stored reference and every setter stores the passed one without checks, so unset strings and
 * lists read as null and action_id reads as 0. The outer class also supplies Android's Parcelable
 * CREATOR and contract methods.
 */
package com.peldetec.libdata.databean;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldetec.libdata.bean.home.JumpValueBean;

import java.util.List;

/**
 * Root holder whose only instance state is category_list; the only declared constructor is the
 * protected one taking a Parcel, so no no-argument constructor exists.
 */
public class ClassifyCateoryInfo2 implements Parcelable {
    /**
     * Top level of the tree, null until set; a null list and an empty list are different states,
     * so code that walks it needs a null check before iterating.
     */
    private List<CategoryListBean> category_list;

    /**
     * Returns the list object itself, not a copy, so adding or removing entries through it changes
     * this holder.
     */
    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    /**
     * Stores the given reference as it is; null is accepted, and getCategory_list then returns
     * null.
     */
    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }


    /**
     * First-level node; as a static nested class it is built without any ClassifyCateoryInfo2
     * instance and keeps no reference to one. It is the only level with category_jump, action_id
     * and a list of ChildCategoryBeanX.
     */
    public static class CategoryListBean {

        /**
         * Identifiers are Strings, so two ids must be compared with equals rather than ==; with
         * ==, two equal texts held in separate String objects compare as different.
         */
        private String category_id;
        /**
         * Kept as an unchecked String like category_id; nothing in this class ties it to any other
         * node's id.
         */
        private String pid;
        /**
         * Display name with no english_ counterpart at any level, unlike the image, banner,
         * content and SEO fields.
         */
        private String name;
        /**
         * Image fields come in plain and english_ pairs; the getters return each field as stored,
         * so choosing the English one, or falling back when it is null, is left to the caller.
         */
        private String icon;
        private String english_icon;
        /**
         * Selected-state images sit beside icon and english_icon; both states are stored side by
         * side and nothing here switches between them.
         */
        private String icon_select;//选中状态图标
        private String english_icon_select;
        /**
         * wap_pic and web_pic are two more separate image pairs; setting one never fills the
         * other.
         */
        private String wap_pic;
        private String english_wap_pic;
        private String web_pic;
        private String english_web_pic;

        /**
         * level, sort and active hold numbers or flags as text; Integer.parseInt throws
         * NumberFormatException on null or non-numeric text, and ordering by the raw String puts
         * "10" before "9".
         */
        private String level;
        private String sort;
        private String active;
        /**
         * Kept as an unparsed String; no date format is enforced here.
         */
        private String date_add;
        /**
         * Banners come in four Strings, banner, banner_mall and their english_ forms, each read
         * and written on its own.
         */
        private String banner;
        private String banner_mall;//分类栏位banner图
        private String english_banner;
        private String english_banner_mall;
        /**
         * content and english_content are free text held as given, null when unset.
         */
        private String content;
        private String english_content;
        /**
         * SEO title and description in plain and english_ form; like the other fields they are
         * stored without length or content checks.
         */
        private String seo_title;
        private String seo_describe;
        private String english_seo_title;
        private String english_seo_describe;
        /**
         * Jump data exists only on top-level nodes; ChildCategoryBeanX and ChildCategoryBean have
         * no such field, so it can be read only from a CategoryListBean.
         */
        private JumpValueBean category_jump;
        /**
         * A primitive int, so it reads 0 when never set, and a stored 0 cannot be told apart from
         * a missing value; it too exists only on this level.
         */
        private int action_id;

        public int getAction_id() {
            return action_id;
        }

        public void setAction_id(int action_id) {
            this.action_id = action_id;
        }

        /**
         * Returns the stored JumpValueBean reference itself, or null when none was set.
         */
        public JumpValueBean getCategory_jump() {
            return category_jump;
        }

        /**
         * Accepts null, after which getCategory_jump returns null; the JumpValueBean is not
         * copied.
         */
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

        /**
         * Any String is accepted, including null or an empty one; changing sort does not reorder
         * any list that holds this node.
         */
        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getActive() {
            return active;
        }

        /**
         * Stores the value only; changing active does not remove this node from any list that
         * holds it.
         */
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

        /**
         * Content is stored as given, without trimming or escaping.
         */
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
         * Declared after the accessors but holds state like the fields above; its element type is
         * ChildCategoryBeanX, while the field of the same name one level down holds
         * ChildCategoryBean.
         */
        private List<ChildCategoryBeanX> child_category;

        /**
         * Returns the stored list or null, so callers need a null check before iterating; an empty
         * list simply gives no loop passes.
         */
        public List<ChildCategoryBeanX> getChild_category() {
            return child_category;
        }

        public void setChild_category(List<ChildCategoryBeanX> child_category) {
            this.child_category = child_category;
        }

        /**
         * Second-level node: the same 25 string fields as CategoryListBean but no category_jump or
         * action_id, plus a list of ChildCategoryBean leaves.
         */
        public static class ChildCategoryBeanX {

            private String category_id;
            /**
             * Each level keeps its own pid and category_id; setting them on a child does not
             * change the parent node.
             */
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
            /**
             * level is a String on every node; nothing checks that a ChildCategoryBeanX carries a
             * different level value from its parent.
             */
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
             * Holds the third level; null until set, and setting it replaces the whole list
             * reference rather than merging entries.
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
             * Returns the stored list itself, so entries added through it stay attached to this
             * node.
             */
            public List<ChildCategoryBean> getChild_category() {
                return child_category;
            }

            /**
             * Stores the given reference; passing null detaches the third level from this node.
             */
            public void setChild_category(List<ChildCategoryBean> child_category) {
                this.child_category = child_category;
            }

            /**
             * Third-level leaf with the same 25 string fields and no child list, so the tree ends
             * here; being static, it needs no ChildCategoryBeanX instance to be created.
             */
            public static class ChildCategoryBean {

                /**
                 * Same identifier fields as the upper levels, all Strings and all null until set.
                 */
                private String category_id;
                private String pid;
                private String name;
                private String icon;
                private String english_icon;
                private String icon_select;
                private String english_icon_select;
                private String wap_pic;
                /**
                 * Leaf image pairs work as on the upper levels, read and written one field at a
                 * time.
                 */
                private String english_wap_pic;
                private String web_pic;
                private String english_web_pic;
                /**
                 * As on the upper levels, these numeric-looking values stay text and must be
                 * parsed before any numeric use.
                 */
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
                /**
                 * Setting english_seo_title leaves seo_title untouched; each SEO field is
                 * independent.
                 */
                private String english_seo_title;
                private String english_seo_describe;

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
            }
        }
    }

    protected ClassifyCateoryInfo2(Parcel in) {
    }

    /**
     * Android looks up this public static final field by name to rebuild objects from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor, which is how code outside
     * the package and its subclasses gets new instances.
     */
    public static final Creator<ClassifyCateoryInfo2> CREATOR = new Creator<ClassifyCateoryInfo2>() {
        @Override
        public ClassifyCateoryInfo2 createFromParcel(Parcel source) {
            return new ClassifyCateoryInfo2(source);
        }

        @Override
        public ClassifyCateoryInfo2[] newArray(int size) {
            // Returns an array of the requested length with every slot null; a negative size
            // throws NegativeArraySizeException.
            return new ClassifyCateoryInfo2[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the CONTENTS_FILE_DESCRIPTOR bit is not set, since the object holds no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

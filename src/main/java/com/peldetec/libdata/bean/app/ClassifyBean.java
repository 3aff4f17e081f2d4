/*
 * Three nested classes, of which only the innermost, ChildCategoryBean, holds data: icon and name
 * strings. The outer levels declare no fields.
 */
package com.peldetec.libdata.bean.app;

public class ClassifyBean {

    public static class CategoryBean {

        public static class ChildCategoryBeanX {

            public static class ChildCategoryBean {

                private String icon;
                private String name;

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}

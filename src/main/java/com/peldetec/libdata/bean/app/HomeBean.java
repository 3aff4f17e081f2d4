/*
 * Only holds nested AdBean, which carries one name string.
 */
package com.peldetec.libdata.bean.app;

public class HomeBean {

    public static class AdBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}

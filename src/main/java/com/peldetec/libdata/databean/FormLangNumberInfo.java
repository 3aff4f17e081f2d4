/*
 * Read-only pair of strings: a lang and a name.
 */
package com.peldetec.libdata.databean;

public class FormLangNumberInfo {

    private String lang;
    private String name;

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }
}

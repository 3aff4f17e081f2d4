/*
 * Read-only record of three strings: content, name and title.
 */
package com.peldetec.libdata.databean;

public class FormTranslationLangInfo {

    private String content;
    private String name;
    private String title;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}

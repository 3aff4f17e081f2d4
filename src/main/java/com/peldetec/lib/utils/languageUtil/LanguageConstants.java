package com.peldetec.lib.utils.languageUtil;

/**
 * Two-letter ISO 639-1 language codes used as language keys.
 */
public class LanguageConstants {


    /**
     * Language Constants- 简体中文
     */
    public static final String SIMPLIFIED_CHINESE = "zh";

    /**
     * Language Constants- 英语
     */
    public static final String ENGLISH = "en";
}

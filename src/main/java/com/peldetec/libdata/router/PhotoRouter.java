/*
 * Route paths for photo screens, each the private "/photo/" prefix plus a page name, such as
 * "/photo/photoview".
 */
package com.peldetec.libdata.router;

public class PhotoRouter {
    private final static String BASE_PHOTO = "/photo/";

    public final static String BASE_PHOTO_VIEW = BASE_PHOTO + "photoview";
    public final static String PHOTO_VIEW_TAG = BASE_PHOTO + "photo_tag";
    public final static String PHOTO_ADD_TAG = BASE_PHOTO + "photo_add_tag";
}

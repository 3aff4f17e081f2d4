/*
 * Adds nothing to FileProvider; all content-URI behaviour comes from androidx.
 */
package com.peldetec.baozi.ui.second_mall;

import androidx.core.content.FileProvider;

public class UploadFileProvider extends FileProvider {

    public UploadFileProvider() {
    }
}

/*
 * Declares the one error callback that every view must implement.
 */
package com.peldetec.lib.nettool.mvp;

/**
 * view
 */
public interface IView {

    void showError(String message, boolean isTokenErro);
}

/*
 * Gives models an empty onDestroy, so subclasses override it only when needed.
 */
package com.peldetec.lib.nettool.mvp;

/**
 * 模块
 */
public class BaseModel implements IModel {
    @Override
    public void onDestroy() {

    }
}

package com.peldetec.lib.nettool.mvp;

/**
 * V ties each presenter to one view type, which attachView accepts.
 */
public interface IPresenter<V extends IView> {

    /**
     * 绑定 View
     */
    void attachView(V v);

    /**
     * 解绑 View
     */
    void detachView();
}

package com.peldetec.lib.nettool.mvp;

/**
 * 数据层
 */
public interface IModel {
    /**
     * 当框架销毁对象的时候会被调用,如果还有一些正在执行的异步任务,请在此时
     * 停止,否则会发生内存泄漏
     */
    void onDestroy();
}

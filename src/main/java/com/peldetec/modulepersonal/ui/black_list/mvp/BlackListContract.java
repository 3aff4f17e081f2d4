/*
 * Declares the black-list contract: a model that fetches one page of blocked users or removes one
 * user by identifier, each as an Observable of a wrapped HTTP result, and a view that shows the
 * list or confirms a removal.
 */
package com.peldetec.modulepersonal.ui.black_list.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.BlackListBean;

import io.reactivex.Observable;

/**
 * MVP 黑名单
 */
public class BlackListContract {
    public interface Model extends IModel {
        Observable<BaseHttpResult<BlackListBean>> getBlackList(int page);
        Observable<BaseHttpResult<Object>> removeBlackList(String blue_user_t);

    }

    public interface View extends IView {
        void showBlackList(BlackListBean result);
        void showRemoveBlackList();

    }

}

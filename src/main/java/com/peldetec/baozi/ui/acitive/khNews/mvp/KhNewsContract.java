/*
 * Declares the two roles for a news-list fetch: a model that returns an observable HTTP result
 * wrapping NewsInfo, and a view that receives the unwrapped content.
 */
package com.peldetec.baozi.ui.acitive.khNews.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.NewsInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface KhNewsContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<NewsInfo>> getNewsList(Map<String, String> params);
    }

    interface View extends IView {
        void showNewsList(NewsInfo newsInfo);
    }
}

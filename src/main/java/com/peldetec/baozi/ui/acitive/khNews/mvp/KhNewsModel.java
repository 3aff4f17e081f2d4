/*
 * Supplies the news-list request by building a HomeService client through the shared RxManager
 * against a fixed base path, then forwarding the caller's query map.
 */
package com.peldetec.baozi.ui.acitive.khNews.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.NewsInfo;

import io.reactivex.Observable;

import java.util.Map;

public class KhNewsModel extends BaseModel implements KhNewsContract.Model {
    @Override
    public Observable<BaseHttpResult<NewsInfo>> getNewsList(Map<String, String> params) {
        // The params map goes to the service unchanged, so the caller decides every query key and
        // value.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").getNewsList(params);
    }
}

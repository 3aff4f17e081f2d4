/*
 * Serves the three forum release requests. Each method gets a ForumService client from the shared
 * RxManager for one fixed base address, passes the parameter map to the matching service method
 * unchanged, and returns its Observable without subscribing.
 */
package com.peldetec.modulepersonal.ui.photoView.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.ForumService;
import com.peldetec.libdata.bean.forum.ForumAddBean;
import com.peldetec.libdata.databean.ForumOrderGoodsInfo;
import com.peldetec.libdata.databean.SearchForWordInfo;

import io.reactivex.Observable;

import java.util.Map;

public class ForumReleaseModel extends BaseModel implements ForumReleaseContract.Model{

    @Override
    public Observable<BaseHttpResult<SearchForWordInfo>> getSearchForWord(Map<String, String> membersLoyaltyCardRecord) {
        // No client is kept in a field. Each request asks RxManager for one with the same service
        // type and base address.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.shop.example/app4_0/")
                .getSearchForWord(membersLoyaltyCardRecord);
    }

    @Override
    public Observable<BaseHttpResult<ForumAddBean>> getReleasePost(Map<String, String> membersLoyaltyCardRecord) {
        // The map is passed straight through, so the caller must put every field the release
        // request needs into it.
        return RxManager.getInstance().createApi(ForumService.class, "https://api.shop.example/app4_0/")
                .getReleasePost(membersLoyaltyCardRecord);
    }

    @Override
    public Observable<BaseHttpResult<ForumOrderGoodsInfo>> getForumOrderGoods(Map<String, String> membersLoyaltyCardRecord) {
        return RxManager.getInstance().createApi(ForumService.class, "https://api.shop.example/app4_0/")
                .getForumOrderGoods(membersLoyaltyCardRecord);
    }

}

/*
 * MVP contract for the followed-shops screen: the Model returns observables of wrapped HTTP
 * results, and the View receives only the unwrapped content once the presenter has handled the
 * response.
 */
package com.peldetec.modulepersonal.ui.Following;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.goods.ShopFlollowInfo;
import com.peldetec.libdata.bean.personal.FollowAllInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface FollowingContract {
    interface Model extends IModel {

        /**
         * The parameter map carries "t", "page" and "limit", as built by the activity.
         */
        Observable<BaseHttpResult<FollowAllInfo>> getfollowList(Map<String, String> params);
        /**
         * Called with "t" and "shop_id" when a followed shop is deleted from the list.
         */
        Observable<BaseHttpResult<ShopFlollowInfo>> getShopFollow(Map<String, String> params);

    }

    interface View extends IView {
        void showfollowList(FollowAllInfo followAllInfo);
        void showShopFollow(ShopFlollowInfo shopFlollowInfo);
    }
}

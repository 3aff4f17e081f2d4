/*
 * Declares the two operations of the new-listing screen. The model returns Observables of wrapped
 * server results for the listing and for a category's activity goods. The view receives the
 * unwrapped content of each.
 */
package com.peldetec.baozi.ui.acitive.newListing.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.NewListingInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;

import io.reactivex.Observable;

import java.util.Map;

public interface NewListingContract {
    interface Model extends IModel{
        Observable<BaseHttpResult<NewListingInfo>> getNewListing(Map<String, String> map);
        Observable<BaseHttpResult<SpikeGoods>> getActivityGoods(Map<String, String> map);
    }

    interface View extends IView{
        void showNewListing(NewListingInfo newListingInfo);
        void showActivityGoods(SpikeGoods spikeGoods);
    }
}

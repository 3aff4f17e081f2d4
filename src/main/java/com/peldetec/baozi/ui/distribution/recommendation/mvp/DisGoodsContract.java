/*
 * Declares the pairing between the distribution goods screen and its data source: six Model
 * requests, each taking a map of string parameters and returning an Observable of a wrapped HTTP
 * result, and six View callbacks that each receive one of those payloads.
 */
package com.peldetec.baozi.ui.distribution.recommendation.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.DisBrandsInfo;
import com.peldetec.libdata.databean.DisListGoodsInfo;
import com.peldetec.libdata.databean.DisRecommendGoodsInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DisGoodsContract {
    /**
     * The presenter calls each method here with result.getContent() from a successful Model call
     * of the same stem, passing the content on unchanged.
     */
    interface View extends IView {
        void showDistributionRecommend(DisRecommendGoodsInfo disRecommendGoodsInfo);

        void showDisRecommendDeleteInfo(Object obj);

        void showDisListGoodsInfo(DisListGoodsInfo disListGoodsInfo);

        void showDisBrandsInfo(List<DisBrandsInfo> disBrandsInfos);

        void showDisListGoodsnInfo(DisListGoodsInfo disListGoodsInfo);

        void showDisBrandsnInfo(List<DisBrandsInfo> disBrandsInfos);

    }

    /**
     * Each request takes its query parameters as string key and value pairs and yields the
     * response wrapped in BaseHttpResult, whose content the presenter forwards to the view.
     */
    interface Model extends IModel {
        Observable<BaseHttpResult<DisRecommendGoodsInfo>> getDistributionRecommend(Map<String,String> map);

        Observable<BaseHttpResult<Object>> getDisRecommendDeleteInfo(Map<String,String> map);

        Observable<BaseHttpResult<DisListGoodsInfo>> getDisListGoodsInfo(Map<String,String> map);

        Observable<BaseHttpResult<List<DisBrandsInfo>>> getDisBrandsInfo(Map<String,String> map);

        Observable<BaseHttpResult<DisListGoodsInfo>> getDisListGoodsnInfo(Map<String,String> map);

        Observable<BaseHttpResult<List<DisBrandsInfo>>> getDisBrandsnInfo(Map<String,String> map);

    }
}

/*
 * Creates a NewListingModel through createModel and runs both requests the same way. Each request
 * takes the model's Observable, applies RxSchedulers tied to the lifecycle provider, and
 * subscribes with a BaseObserver built on the view. A success passes the result's content to the
 * matching view method; a failure passes the message and network flag to showError.
 */
package com.peldetec.baozi.ui.acitive.newListing.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.NewListingInfo;
import com.peldetec.libdata.bean.home.SpikeGoods;

import java.util.Map;

public class NewListingPresenter extends BasePresenter<NewListingContract.Model, NewListingContract.View> {

    @Override
    protected NewListingContract.Model createModel() {
        return new NewListingModel();
    }
    public void requestNewListingData(Map<String ,String > map){
        // The parameter named error holds the successful result, not an error.
        getModel().getNewListing(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<NewListingInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<NewListingInfo> error) {
                // A null result is skipped. A non-null one passes its content on as it is, even if
                // that content is null.
                if(null != error){
                    getView().showNewListing(error.getContent());
                }
            }

            @Override
            public void onFailure(String error, boolean isNetWorkError) {
                // Passes the message and whether it was a network failure, so the view can tell
                // the two cases apart.
                getView().showError(error,isNetWorkError);
            }
        });
    }

    /**
     * Same flow as the listing request, but the content goes to showActivityGoods.
     */
    public void requestSpikeGoodsData(Map<String ,String > map){
        getModel().getActivityGoods(map).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<SpikeGoods>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<SpikeGoods> error) {
                if(null != error){
                    getView().showActivityGoods(error.getContent());
                }
            }

            @Override
            public void onFailure(String error, boolean isNetWorkError) {
                getView().showError(error,isNetWorkError);
            }
        });
    }
}

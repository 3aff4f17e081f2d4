/*
 * Drives the category screen. It creates a CategoryModel, runs the model's list request on the
 * schedulers and lifecycle binding from RxSchedulers, and routes the outcome to the view. On
 * success, showCategoryList gets the unwrapped content; on failure, showError gets the message and
 * the network-error flag.
 */
package com.peldetec.baozi.ui.acitive.category.mvp;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.bean.home.CategorylistInfo;

import java.util.Map;

public class CategoryPresenter extends BasePresenter<CategoryContract.Model,CategoryContract.View> {
    @Override
    protected CategoryContract.Model createModel() {
        return new CategoryModel();
    }

    public void requestCategoryListData(Map<String ,String > params){
        getModel().getCategoryList(params)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CategorylistInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<CategorylistInfo> result) {
                        // A null result is dropped, so in that case the view gets neither a list
                        // nor an error.
                        if (result != null) {
                            CategoryPresenter.this.getView().showCategoryList(result.getContent());
                        }
                    }
                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        CategoryPresenter.this.getView().showError(msg,isNetError);
                    }
                });

    }
}

/*
 * Loads the category tree for ClassifyFragment. requestClassifyData subscribes to ClassifyModel's
 * Observable with the shared scheduler transformer built from getLifecycleProvider(), then hands
 * the content to showCategoryInfo or the message to showError.
 */
package com.peldetec.baozi.ui.classify;

import com.peldetec.lib.nettool.mvp.BasePresenter;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.BaseObserver;
import com.peldetec.lib.nettool.rx.RxSchedulers;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.Model, ClassifyContract.View> {
    @Override
    protected ClassifyContract.Model createModel() {
        return new ClassifyModel();
    }

    /**
     * isCarry 1 asks for the child categories with each top-level category.
     */
    public void requestClassifyData(String type) {
        getModel().getClassify(type, 1).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ClassifyCateoryInfo>(getView()) {
            @Override
            public void onSuccess(BaseHttpResult<ClassifyCateoryInfo> value) {
                // For a null result neither callback runs, so the fragment stays on its loading
                // view.
                if (value != null) {
                    // Content may be null, and showCategoryInfo shows the empty state for it.
                    getView().showCategoryInfo(value.getContent());
                }
            }

            @Override
            public void onFailure(String msg, boolean netError) {
                getView().showError(msg, netError);
            }
        });
    }
}

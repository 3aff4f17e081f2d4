package com.peldetec.baozi.ui.classify;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

import io.reactivex.Observable;

/**
 * MVP contract for the category tab: one request for the whole category tree.
 */
public interface ClassifyContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<ClassifyCateoryInfo>> getClassify(String type, int isCarry);
    }

    interface View extends IView {
        void showCategoryInfo(ClassifyCateoryInfo classifyCateoryInfo);
    }
}

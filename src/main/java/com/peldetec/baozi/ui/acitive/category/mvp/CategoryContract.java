/*
 * Declares the contract for the category screen: the model returns the category list as an
 * observable HTTP result, and the view receives the unwrapped content.
 */
package com.peldetec.baozi.ui.acitive.category.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.home.CategorylistInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface CategoryContract {


    interface Model extends IModel {

        Observable<BaseHttpResult<CategorylistInfo>> getCategoryList(Map<String, String> params);

    }

    interface View extends IView {


        void showCategoryList(CategorylistInfo categoryCate);


    }


}

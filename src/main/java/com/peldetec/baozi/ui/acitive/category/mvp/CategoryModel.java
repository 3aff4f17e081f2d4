/*
 * Supplies the category list by building a HomeService API through the shared RxManager and
 * forwarding the caller's parameter map unchanged.
 */
package com.peldetec.baozi.ui.acitive.category.mvp;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.bean.home.CategorylistInfo;

import io.reactivex.Observable;

import java.util.Map;

public class CategoryModel extends BaseModel implements CategoryContract.Model {
    @Override
    public Observable<BaseHttpResult<CategorylistInfo>> getCategoryList(Map<String, String> params) {
        // Scheduling, lifecycle binding and error handling are left to whoever subscribes, which
        // here is CategoryPresenter.
        return RxManager.getInstance().createApi(HomeService.class, "https://android.shop.example/app4_0/").getCategoryList(params);
    }
}

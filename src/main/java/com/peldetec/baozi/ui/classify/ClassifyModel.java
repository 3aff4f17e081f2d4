/*
 * Fetches the category tree: each call builds a HomeService through RxManager against a fixed base
 * URL and passes type and isCarry unchanged to getClassify.
 */
package com.peldetec.baozi.ui.classify;

import com.peldetec.lib.api.RxManager;
import com.peldetec.lib.nettool.mvp.BaseModel;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.api.HomeService;
import com.peldetec.libdata.databean.ClassifyCateoryInfo;

import io.reactivex.Observable;

public class ClassifyModel extends BaseModel implements ClassifyContract.Model {

    @Override
    public Observable<BaseHttpResult<ClassifyCateoryInfo>> getClassify(String type, int isCarry) {
        return RxManager.getInstance().createApi(HomeService.class, "https://api.shop.example/app4_0/").getClassify(type, isCarry);
    }
}

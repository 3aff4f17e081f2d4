/*
 * Declares the MVP contract for web screens. The Model returns RxJava Observables that wrap each
 * server response in BaseHttpResult. The View gets the unwrapped payloads, one show method for
 * each request.
 */
package com.peldetec.baozi.ui.web;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.libdata.bean.InitBean;
import com.peldetec.libdata.databean.MerchantNewInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface WebContract {
  interface Model extends IModel {

      Observable<BaseHttpResult<MerchantNewInfo>> getMerchantsSettled(Map<String, String> map);

      Observable<BaseHttpResult<InitBean>> getShareInfo(String share_url);

      Observable<BaseHttpResult<Object>> getSignCardInfo(String share_url);
  }

  interface View extends IView {


      void showMerchantsSettled(MerchantNewInfo bean);

      void showShareInfo(InitBean bean);

      void showSignCardInfo(Object bean);
  }

}

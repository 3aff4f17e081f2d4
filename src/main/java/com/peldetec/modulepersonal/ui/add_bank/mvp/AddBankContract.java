/*
 * Defines the MVP contract for the add-bank screen. The Model sends add-card and edit-card
 * requests built from a string parameter map. The View receives the content of each response.
 */
package com.peldetec.modulepersonal.ui.add_bank.mvp;

import com.peldetec.lib.nettool.mvp.IModel;
import com.peldetec.lib.nettool.mvp.IView;
import com.peldetec.lib.nettool.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.Map;

public interface AddBankContract {

    interface View extends IView {
        /**
         * Receives the content of a successful add-card response.
         */
        void showAddBankInfo(Object addresssCommitBean);

        void showEditeCard(Object addresssCommitBean);
    }

    interface Model extends IModel {
        //申请为银行卡
        Observable<BaseHttpResult<Object>> getAddBankInfo(Map<String, String> mPageMap);

        //编辑银行卡
        Observable<BaseHttpResult<Object>> getEditeCard(Map<String, String> mPageMap);
    }
}

/*
 * Decides whether a route navigation may proceed, based on login state. A path passes when
 * GlobalUtils.isLogin() is true or when the path is in a fixed allow-list. Otherwise the
 * destination path and its extras are packed into a RouterInfo, the login route is opened with it
 * under "login_skip_info", and the original navigation is interrupted.
 */
package com.peldetec.baozi;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.libdata.bean.RouterInfo;

import java.util.ArrayList;
import java.util.List;

public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Routes reachable without being logged in
        List<String> list = new ArrayList<>();
        // Paths are matched by exact string equality through List.contains, so a path that differs
        // in case or by a trailing slash is not allowed.
        list.add("/app/home_activity");
        list.add("/goods/search_activity");
        list.add("/goods/goods_detail");
        list.add("/base/web_activity");
        list.add("/goods/result_activity");
        list.add("/goods/search_store");
        list.add("/login/bound_email");
        // The login route itself is on the list, so navigating to it while logged out passes
        // through here.
        list.add("/login/login_activity");
        list.add("/login/veritfy_activity");
        list.add("/login/email_activity");
        list.add("/login/veritfy_login_activity");
        list.add("/login/foget_password");
        list.add("/app/forum_detail_activity");
        list.add("/photo/photoview");
        list.add("/team/forum_history_activity");
        list.add("/team/forum_search_activity");
        list.add("/team/forum_more_activity");
        list.add("/app/forum_goods_activity");
        list.add("/app/homespike_activity");
        list.add("/app/new_listing_activity");
        list.add("/app/new_comer_activity");
        list.add("/app/homenews_activity");
        list.add("/app/home_giftpac_activity");
        list.add("/app/home_categoryList_activity");
        list.add("/app/home_rangking_activity");
        list.add("/app/home_giftdetail_activity");
        list.add("/base/topic_activity");
        list.add("/personal/account_m_activity");
        list.add("/personal/about_us_activity");
        list.add("/app/calendar_list_activity");
        list.add("/app/calendar_detail_activity");
        list.add("/app/lottery_goods_activity");
        list.add("/app/lottery_detail_activity");
        list.add("/team/forum_morecus_activity");
        list.add("/goods/evlauate_detail");
        list.add("/goods/classify_detail");
        String postcardPath=postcard.getPath();
        if (!GlobalUtils.isLogin()&&!list.contains(postcardPath)){
            RouterInfo routerInfo=new RouterInfo();
            routerInfo.setArouterName(postcard.getPath());
            // The extras travel with the path, so the arguments meant for the blocked screen are
            // kept inside the RouterInfo.
            routerInfo.setBundle(postcard.getExtras());
            Bundle bundle=new Bundle();
            bundle.putParcelable("login_skip_info", routerInfo);
            ARouterUtil.goActivity("/login/login_activity",bundle);
            // onInterrupt stops the original navigation and receives null instead of an exception.
            callback.onInterrupt(null);
        }else {
            callback.onContinue(postcard);
        }
    }

    /**
     * Nothing is prepared here, because the allow-list is built inside process on every call.
     */
    @Override
    public void init(Context context) {

    }
}

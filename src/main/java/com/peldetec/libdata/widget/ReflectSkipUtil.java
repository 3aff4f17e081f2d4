/*
 * Routes the user to the page named by an ActionBean as soon as the object is constructed.
 * initData applies its checks in order: it opens the home page first when the app is in the
 * background, then stops on a null bean, sends logged-out users to login, and stops on an empty
 * jump before goGoalPage picks the route.
 */
package com.peldetec.libdata.widget;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.libdata.bean.ActionBean;

import java.util.List;

/**
 * des: 反射跳转工具类
 **/
public class ReflectSkipUtil {

    private ActionBean mActionBean;

    public ReflectSkipUtil(ActionBean bean) {
        this.mActionBean = bean;
        initData();
    }

    private void initData() {
        // Runs before the null and login checks, so a background launch always opens the home page
        // with page 0, even when nothing else follows.
        if (!AppUtils.isAppForeground()) {
            Bundle bundle = new Bundle();
            bundle.putInt("page", 0);
            ARouterUtil.goActivity("/app/home_activity", bundle);
        }

        if (mActionBean == null) {
            return;
        }
        if (!GlobalUtils.isLogin()) {
            ARouterUtil.goActivity("/login/login_activity");
            return;
        }
        if (TextUtils.isEmpty(mActionBean.getJump())) {
            return;
        }
        goGoalPage();
    }

    /**
     * 跳转目标页面
     */
    private void goGoalPage() {
        List<ActionBean.ParamsBean> params = mActionBean.getParams();
        String jump = mActionBean.getJump();
        // Routes whose path lacks "order" open with no extras.
        if (FormatUtil.isNull(jump) || !jump.contains("order")) {
            ARouterUtil.goActivity(jump);
        } else {
            // Order routes need params; with none, nothing opens.
            if (params == null || params.size() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            for (ActionBean.ParamsBean bean : params) {
                // Each param becomes a string extra, e.g. key id with value 5 gives id="5"; a
                // repeated key keeps its last value.
                bundle.putString(bean.getKey(), bean.getValue());
                KLog.info("HomeRankingInfo", "jump :" + jump + "   " + bean.getValue());
            }
            ARouterUtil.goActivity(jump, bundle);
        }
    }
}

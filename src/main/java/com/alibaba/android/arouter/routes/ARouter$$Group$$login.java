/*
 * Registers the "login" route group for ARouter. Its loadInto method writes seven "/login/..."
 * keys into the router's shared table. Each key points at an Activity class from the login module,
 * with group "login" and the same trailing arguments as the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.baozi.modulelogin.ui.LoginEmail.LoginEmailActivity;
import com.peldetec.baozi.modulelogin.ui.LoginEmail.VeritfyEmailActivity;
import com.peldetec.baozi.modulelogin.ui.LoginEmail.VeritfyLoginActivity;
import com.peldetec.baozi.modulelogin.ui.account_manager.BindEmailActivity;
import com.peldetec.baozi.modulelogin.ui.account_manager.ChangePwdActivity;
import com.peldetec.baozi.modulelogin.ui.find_password.FindPasswordActivity;
import com.peldetec.baozi.modulelogin.ui.login.LoginActivity;

import java.util.Map;

/**
 * Has no fields. Its one method only adds entries and never reads or removes what the table
 * already holds.
 */
public class ARouter$$Group$$login implements IRouteGroup {
    /**
     * Load router map.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Key and path argument match on every line of this group, so the RouteMeta returned for a
        // lookup reports the same path the caller passed.
        atlas.put("/login/account_email_bind", RouteMeta.build(RouteType.ACTIVITY, BindEmailActivity.class, "/login/account_email_bind", "login", null, -1, Integer.MIN_VALUE));
        atlas.put("/login/change_password", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/login/change_password", "login", null, -1, Integer.MIN_VALUE));
        atlas.put("/login/email_activity", RouteMeta.build(RouteType.ACTIVITY, LoginEmailActivity.class, "/login/email_activity", "login", null, -1, Integer.MIN_VALUE));
        atlas.put("/login/foget_password", RouteMeta.build(RouteType.ACTIVITY, FindPasswordActivity.class, "/login/foget_password", "login", null, -1, Integer.MIN_VALUE));
        atlas.put("/login/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login_activity", "login", null, -1, Integer.MIN_VALUE));
        atlas.put("/login/veritfy_activity", RouteMeta.build(RouteType.ACTIVITY, VeritfyEmailActivity.class, "/login/veritfy_activity", "login", null, -1, Integer.MIN_VALUE));
        // The two keys starting "/login/veritfy" differ only in their last segment and open
        // different classes, so a caller must use the full key.
        atlas.put("/login/veritfy_login_activity", RouteMeta.build(RouteType.ACTIVITY, VeritfyLoginActivity.class, "/login/veritfy_login_activity", "login", null, -1, Integer.MIN_VALUE));
    }
}

/*
 * Registers the "base" route group for ARouter. Its loadInto method adds eight ACTIVITY routes,
 * each keyed by a "/base/..." path, into the router's shared table. Each route has group "base"
 * and the same trailing arguments as the other groups, and the class keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.baozi.ui.invitedFriend.InvitedFriendActivity;
import com.peldetec.baozi.ui.shop_car.ShopCarNewActivity;
import com.peldetec.baozi.ui.signIn.ConvertMallActivity;
import com.peldetec.baozi.ui.signIn.KhSigninActivity;
import com.peldetec.baozi.ui.signIn.SignRecordActivity;
import com.peldetec.baozi.ui.special.GoodsTopicActivity;
import com.peldetec.baozi.ui.web.KouhiDayActivity;
import com.peldetec.baozi.ui.web.WebIndexActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
    /**
     * Load router map.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key's first segment, "base", must match the group argument. The router picks the
        // group from the path and loads this class before it looks the key up.
        atlas.put("/base/act_shopcar", RouteMeta.build(RouteType.ACTIVITY, ShopCarNewActivity.class, "/base/act_shopcar", "base", null, -1, Integer.MIN_VALUE));
        atlas.put("/base/invited_activity", RouteMeta.build(RouteType.ACTIVITY, InvitedFriendActivity.class, "/base/invited_activity", "base", null, -1, Integer.MIN_VALUE));
        atlas.put("/base/kg_mall_activity", RouteMeta.build(RouteType.ACTIVITY, ConvertMallActivity.class, "/base/kg_mall_activity", "base", null, -1, Integer.MIN_VALUE));
        atlas.put("/base/kg_record_activity", RouteMeta.build(RouteType.ACTIVITY, SignRecordActivity.class, "/base/kg_record_activity", "base", null, -1, Integer.MIN_VALUE));
        atlas.put("/base/kouhigh_activity", RouteMeta.build(RouteType.ACTIVITY, KouhiDayActivity.class, "/base/kouhigh_activity", "base", null, -1, Integer.MIN_VALUE));
        atlas.put("/base/signin_activity", RouteMeta.build(RouteType.ACTIVITY, KhSigninActivity.class, "/base/signin_activity", "base", null, -1, Integer.MIN_VALUE));
        // This key shares its last segment with one in the "app" group but opens
        // GoodsTopicActivity. Only the prefix separates the two.
        atlas.put("/base/topic_activity", RouteMeta.build(RouteType.ACTIVITY, GoodsTopicActivity.class, "/base/topic_activity", "base", null, -1, Integer.MIN_VALUE));
        atlas.put("/base/web_activity", RouteMeta.build(RouteType.ACTIVITY, com.peldetec.baozi.ui.web.WebIndexActivity.class, "/base/web_activity", "base", null, -1, Integer.MIN_VALUE));
    }
}

/*
 * Registers the "photo" group's single route, mapping "/photo/photoview" to TaskBigImgActivity in
 * the atlas map the ARouter library passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.modulegoods.ui.TaskBigImgActivity;

import java.util.Map;

public class ARouter$$Group$$photo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/photo/photoview", RouteMeta.build(RouteType.ACTIVITY, TaskBigImgActivity.class, "/photo/photoview", "photo", null, -1, Integer.MIN_VALUE));
  }
}

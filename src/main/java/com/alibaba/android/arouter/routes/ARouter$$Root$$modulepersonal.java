/*
 * Maps group names "personal" and "team" to their IRouteGroup classes; "team" resolves to
 * ARouter$$Group$$team, whose loadInto fills that group's paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulepersonal implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("team", ARouter$$Group$$team.class);
  }
}

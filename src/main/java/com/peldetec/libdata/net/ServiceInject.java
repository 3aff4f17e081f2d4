/*
 * Holds one shared Retrofit proxy per service interface, all created from the same RetrofitApi
 * instance when this class first initialises.
 */
package com.peldetec.libdata.net;

import com.peldetec.lib.api.RetrofitApi;

public class ServiceInject {
    /**
     * If RetrofitApi fails here, class initialisation fails and every field becomes unusable.
     */
    public static final AppService APP_SERVICE = RetrofitApi.getInstance().mRetrofit.create(AppService.class);
    public static final LoginService LOGIN_SERVICE = RetrofitApi.getInstance().mRetrofit.create(LoginService.class);
    public static final GoodsService GOODS_SERVICE = RetrofitApi.getInstance().mRetrofit.create(GoodsService.class);
    public static final OrderService ORDER_SERVICE = RetrofitApi.getInstance().mRetrofit.create(OrderService.class);
    public static final PersonalService PERSONAL_SERVICE = RetrofitApi.getInstance().mRetrofit.create(PersonalService.class);

}

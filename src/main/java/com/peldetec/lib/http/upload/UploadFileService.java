/*
 * Retrofit service with one call that posts the form field "t" to upload/getUploadToken and emits
 * a BaseResponse wrapping a QiniuBean.
 */
package com.peldetec.lib.http.upload;

import com.peldetec.lib.http.network.BaseResponse;
import com.peldetec.lib.http.network.QiniuBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadFileService {

    @FormUrlEncoded
    @POST("upload/getUploadToken")
    Observable<BaseResponse<QiniuBean>> getQiNiuToken(@Field("t") String t);

}

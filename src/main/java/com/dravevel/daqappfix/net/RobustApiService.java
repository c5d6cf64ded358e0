/*
 * A Retrofit interface for a streamed file download. The raw body comes back as an RxJava 3
 * Observable.
 */
package com.dravevel.daqappfix.net;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载接口：完整地址由调用方给出，tag 为访问令牌，放在 x-token 头中
 */
public interface RobustApiService {

    @Streaming
    @GET
    Observable<ResponseBody> retrofitApiDownload(@Url String url, @Header("x-token") String tag);
}

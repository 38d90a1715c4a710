/*
 * Supplies APIService proxies from one lazily built Retrofit instance whose base address comes
 * from the mall.api.url system property. Every request goes through the shared httpClient, which
 * first times the call and rebuffers the response body, then logs the full exchange.
 */
package com.privaria.yijiamall.utils.webutils;

import com.privaria.yijiamall.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    public static final String baseUrl = System.getProperty("mall.api.url", "http://api.mall.example/");
    public static final String URL = baseUrl.substring(0, baseUrl.length() - 1);

    public static Retrofit retrofit;

    public static APIService Api() {
        // The Retrofit instance is built on the first call and reused afterwards; each call still
        // returns a fresh proxy from create.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient).build();
        }
        return retrofit.create(APIService.class);
    }


    /**
     * okhttp请求的添加拦截器（这样可以日志拦截请求）配置
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                long startTime = System.currentTimeMillis();
                Request request1 = chain.request();
                String urlResponse = request1.url().toString();
                Response Response = chain.proceed(request1);
                MediaType mediaType = Response.body().contentType();
                // string() reads and consumes the whole body, so a new body with the same media
                // type is built from the text; returning the original would hand callers an
                // already-read stream.
                String url = Response.body().string();

                ResponseBody responseBoddy = ResponseBody.create(mediaType, url);

                Response.Builder newBuilder = Response.newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .body(responseBoddy);

                LogUtil.e("---request server time---", urlResponse + " 请求时长" + (System.currentTimeMillis() - startTime));

                return newBuilder.build();
            })
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .writeTimeout(60, TimeUnit.SECONDS)//设置超时
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

}

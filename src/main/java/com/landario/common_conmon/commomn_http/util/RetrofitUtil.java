/*
 * Keeps one Retrofit instance that has a 15 second connect and read timeout, Gson conversion and
 * RxJava 3 call adapting; createService builds every API from it. A base URL must exist before the
 * first getInstance call, or it throws. An OkHttp interceptor adds the logged-in user's identity
 * to each request as query parameters, reading whichever user is current when the request is sent.
 */
package com.landario.common_conmon.commomn_http.util;

import android.content.Context;

import com.belnelin.common_dear.bean.UserEntity;
import com.landario.common_conmon.R;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the string resource base_url, read once through
 * init(Context); the system property base_url, or setBaseUrl, overrides it. Once a user is logged in
 * (setUser), every request carries its userId and its login key as acc_sign.
 */
public class RetrofitUtil {
    private static RetrofitUtil instance;
    /**
     * Read once when the class loads. A non-null system property makes init skip the resource, so
     * the property takes precedence.
     */
    private static String baseUrl = System.getProperty("base_url");
    /**
     * Volatile because the interceptor reads it on OkHttp's threads while setUser writes it from
     * elsewhere; null means requests go out unsigned.
     */
    private static volatile UserEntity user;

    private final Retrofit retrofit;

    public static synchronized void init(Context context) {
        if (System.getProperty("base_url") == null) {
            setBaseUrl(context.getApplicationContext().getString(R.string.base_url));
        }
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Dropping the instance makes the next getInstance build a client for the new URL;
        // services already created keep the old one.
        instance = null;
    }

    public static void setUser(UserEntity userEntity) {
        user = userEntity;
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            if (baseUrl == null) {
                // Neither the system property nor init has supplied a URL, so there is nothing to
                // build Retrofit from.
                throw new IllegalStateException("RetrofitUtil.init(Context) has not been called");
            }
            instance = new RetrofitUtil(baseUrl);
        }
        return instance;
    }

    private RetrofitUtil(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Reading the volatile field once into a local keeps userId and acc_sign from
                    // one user even if setUser runs mid-request.
                    UserEntity u = user;
                    if (u == null) {
                        return chain.proceed(chain.request());
                    }
                    // Example: with userId 7 and sign "abc", a request to user/getSexList is sent
                    // as user/getSexList?userId=7&acc_sign=abc. The values go into the query
                    // string, so a form POST such as submitSex also gets them in the URL rather
                    // than in its body.
                    HttpUrl signed = chain.request().url().newBuilder()
                            .addQueryParameter("userId", u.userId + "")
                            .addQueryParameter("acc_sign", u.sign)
                            .build();
                    return chain.proceed(chain.request().newBuilder().url(signed).build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}

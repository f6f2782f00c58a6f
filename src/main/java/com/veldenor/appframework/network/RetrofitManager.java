/*
 * Singleton Retrofit client for the app's ApiService. It extends the common setup with one more
 * header interceptor and a cookie jar persisted in shared preferences. initService stores the
 * created ApiService, and getApiService returns it.
 */
package com.veldenor.appframework.network;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.veldenor.baselib.utils.ToolsKit;

import okhttp3.OkHttpClient;

public class RetrofitManager extends CommonRetrofitManager {

    private ApiService mApiService;

    private RetrofitManager() {
        super();
    }

    @Override
    protected void addInterceptor(OkHttpClient.Builder builder) {
        super.addInterceptor(builder);
        // Added after the common interceptors, so on each request it runs after them.
        builder.addInterceptor(new BallenHeaderInterceptor());
        // Cookies are cached in memory and persisted through SharedPreferences on the context from
        // ToolsKit.getClient(), so they outlast the process.
        builder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ToolsKit.getClient())));
    }

    public static RetrofitManager getInstance() {
        return InstanceHolder.sMainRetrofitManager;
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, thread-safely and
     * without explicit locking.
     */
    private static class InstanceHolder {
        private static RetrofitManager sMainRetrofitManager = new RetrofitManager();
    }

    @Override
    protected void initService() {
        mApiService = createService(ApiService.class);
    }

    /**
     * Returns null until initService has run.
     */
    public ApiService getApiService() {
        return mApiService;
    }
}

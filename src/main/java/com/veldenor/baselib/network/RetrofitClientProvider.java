/*
 * Builds one Retrofit per subclass and creates its service interfaces. init first stores the
 * configuration. It then builds OkHttp with the same timeout for connect, read and write and lets
 * the subclass add interceptors. Next it builds Retrofit with the subclass base URL, Gson and the
 * error-mapping adapter factory. Last it calls initService, where the subclass calls
 * createService. The configuration and Retrofit that init stores are read later by
 * asRetrofitException whenever an Observable call fails.
 */
package com.veldenor.baselib.network;

import com.veldenor.baselib.network.errorhandlecomponent.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Rx Retrofit client: OkHttp with the configuration's timeout and the subclass's
 * interceptors, Gson, and an RxJava2 call adapter whose Observables fail with RetrofitException.
 * init must run before createService.
 */
public abstract class RetrofitClientProvider {
    private RetrofitConfiguration mConfiguration;
    private Retrofit mRetrofit;

    public void init(RetrofitConfiguration configuration) {
        mConfiguration = configuration;
        // The configured timeout is in milliseconds.
        long timeout = configuration.getConnectTimeout();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        // Interceptors must be added before build(), because changes to the builder after that do
        // not reach the built client.
        addInterceptor(builder);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                .build();
        // initService runs last because createService reads mRetrofit, which is assigned just
        // above.
        initService();
    }

    protected abstract String getBaseUrl();

    /**
     * Subclasses add their interceptors here and call super first.
     */
    protected void addInterceptor(OkHttpClient.Builder builder) {
    }

    /**
     * Creates the services with createService; runs at the end of init.
     */
    protected abstract void initService();

    protected <T> T createService(Class<T> service) {
        // Called before init, mRetrofit is still null and this throws NullPointerException.
        return mRetrofit.create(service);
    }

    /**
     * Checks cases in order. An existing RetrofitException passes through unchanged. An HTTP error
     * status keeps the request URL and the response. An IOException becomes a no-connectivity
     * error when the configuration reports no network, and a network error otherwise. Anything
     * else is unexpected.
     */
    private RetrofitException asRetrofitException(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            return RetrofitException.httpError(http.response().raw().request().url().toString(), http.response(), mRetrofit);
        }
        if (throwable instanceof IOException) {
            // With a null configuration, before init, an IOException falls through to the plain
            // network error.
            if (mConfiguration != null && !mConfiguration.isNetworkAvailable()) {
                return RetrofitException.noConnectivityError((IOException) throwable);
            }
            return RetrofitException.networkError((IOException) throwable);
        }
        return RetrofitException.unexpectedError(throwable);
    }

    /**
     * Wraps RxJava2's adapters; Observable results turn every error into a RetrofitException.
     */
    private class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
            // Null tells Retrofit that RxJava2 cannot adapt this return type, so Retrofit tries
            // the next factory.
            if (adapter == null) {
                return null;
            }
            return new ErrorHandlingCallAdapter<>(adapter);
        }
    }

    private class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        ErrorHandlingCallAdapter(CallAdapter<?, ?> wrapped) {
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // Only Observable gets the error mapping. Single, Flowable, Completable, Maybe and
            // non-Rx results are returned as RxJava2 made them, with their raw errors.
            if (adapted instanceof Observable) {
                return ((Observable<Object>) adapted).onErrorResumeNext(
                        (Throwable throwable) -> Observable.error(asRetrofitException(throwable)));
            }
            return adapted;
        }
    }
}

/*
 * Unwraps BaseResult envelopes in RxJava chains. transformResponse logs each result as JSON and
 * flat-maps it through createData. createData emits the payload on success, posts a re-login event
 * for codes in the login-again set, and signals a ServerException for any other code.
 * HttpErrorHandleFunc converts any throwable into ExceptionHandle's ResponseThrowable and re-emits
 * it as an error.
 */
package com.veldenor.appframework.network;

import com.veldenor.appframework.event.EventCost;
import com.veldenor.baselib.component.eventbus.Event;
import com.veldenor.baselib.component.eventbus.EventBusUtil;
import com.veldenor.baselib.utils.GsonUtils;
import com.veldenor.baselib.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

//业务异常的处理类，根据服务端返回的code字段来判断
public class BallenRxHelper {

    /**
     * Each upstream BaseResult becomes an inner observable of its payload, so one envelope yields
     * at most one value.
     */
    public static <T> ObservableTransformer<BaseResult<T>, T> transformResponse() {
        return new ObservableTransformer<BaseResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResult<T>> upstream) {
                return upstream.flatMap(new Function<BaseResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(BaseResult<T> result) throws Exception {
                        Logger.i("RxHelper", "result from api : " + GsonUtils.toGson(result));
                        return createData(result);
                    }
                });
            }
        };
    }


    private static <T> Observable<T> createData(final BaseResult<T> result) {

        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // Success is the string code 20000. Comparing from the constant side means a null
                // code counts as failure instead of throwing here.
                boolean resultOK = "20000".equals(result.getCode());
                if (resultOK) {
                    // A success with null data emits nothing and only completes, so downstream
                    // onNext never runs for it.
                    if (result.getData() != null) {
                        emitter.onNext(result.getData());
                    }

                } else if (BallenResultCode.INSTANCE.getLOGIN_AGAIN().contains(result.getCode())) {
                    // Login-expired codes post an event and then complete with no value and no
                    // error, so the caller sees an empty stream.
                    EventBusUtil.post(Event.create(EventCost.CODE_LOGIN_STATUS_FAILURE));
                }
                else {
                    emitter.onError(new ExceptionHandle.ServerException(result.getCode(), result.getMsg()));
                }
                // After onError the emitter ignores this call, so each branch ends with exactly
                // one terminal event.
                emitter.onComplete();
            }
        });

    }


    //统一异常处理类
    public static class HttpErrorHandleFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable t) throws Exception {
            // Always re-emits as an error, never as a value, so the stream still fails but with a
            // normalized code and message.
            ExceptionHandle.ResponseThrowable rt = ExceptionHandle.handleException(t);
            Observable<T> error = Observable.error(rt);
            return error;
        }
    }

}

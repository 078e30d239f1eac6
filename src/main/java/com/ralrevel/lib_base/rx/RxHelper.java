package com.ralrevel.lib_base.rx;

import com.ralrevel.lib_base.bean.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the server's envelope; requests run on the io scheduler and answer on the main thread.
 */
public class RxHelper {

    /**
     * Success passes on {@code data} (or the message when the server sends no data); any other
     * code becomes an RxServerIOException with the server's message and code.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<Result<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> {
            if (!result.isSuccess()) {
                return Observable.<T>error(new RxServerIOException(result.msg, result.code));
            }
            return Observable.just(result.data != null ? result.data : (T) (result.msg == null ? "" : result.msg));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Passes the whole envelope on, success or not. */
    public static <T> ObservableTransformer<Result<T>, Result<T>> handSpecialResult() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Turns any error from an RxJava stream into a throwable with a user-facing Chinese message and
 * hands it to the subclass's onError. Server exceptions keep their code and take the message from
 * ErrorCode when the code is listed. Known network, SSL and JSON failures are rebuilt with a fixed
 * message, and anything else passes through unchanged.
 */
package com.ralrevel.lib_common.rx;

import com.google.gson.JsonParseException;
import com.ralrevel.lib_base.rx.RxServerException;
import com.ralrevel.lib_base.rx.RxServerIOException;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public abstract class RxServerError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable e) throws Exception {
        // Server errors keep their code. The message becomes the ErrorCode text when the code is
        // known; otherwise the exception's own localized message stays, so code "123" yields
        // TokenInvalid's message.
        if (e instanceof RxServerException) {
            String errorCode;
            String errorMsg;
            errorCode = ((RxServerException) e).getCode();
            errorMsg = e.getLocalizedMessage();
            if (ErrorCode.getCodeMsg(errorCode) != null){
                errorMsg = ErrorCode.getCodeMsg(errorCode);
            }
            onError(new RxServerException(errorMsg, errorCode));
        } else if (e instanceof RxServerIOException){
            String errorCode;
            String errorMsg;
            errorCode = ((RxServerIOException) e).getCode();
            errorMsg = e.getLocalizedMessage();
            if (ErrorCode.getCodeMsg(errorCode) != null){
                errorMsg = ErrorCode.getCodeMsg(errorCode);
            }
            // Rebuilt as the IO type so onError can still tell the two server error kinds apart by
            // class.
            onError(new RxServerIOException(errorMsg, errorCode));
        } else if (e instanceof HttpException) {
            // The branches are instanceof tests taken in order. Except in the JSON branch, the
            // rebuilt throwables carry no cause, so details such as the HTTP status are not passed
            // on.
            onError(new Throwable("网络异常"));
        } else if (e instanceof ConnectException) {
            onError(new ConnectException("连接失败"));
        } else if (e instanceof SocketTimeoutException) {
            onError(new SocketTimeoutException("连接超时"));
        } else if (e instanceof TimeoutException) {
            onError(new TimeoutException("连接超时"));
        } else if (e instanceof SSLHandshakeException) {
            onError(new SSLHandshakeException("证书验证失败"));
        } else if (e instanceof JsonParseException) {
            onError(new JsonParseException("数据解析异常", e.getCause()));
        } else if (e instanceof UnknownServiceException){
            onError(new UnknownServiceException(e.getLocalizedMessage()));
        } else if (e instanceof UnknownHostException){
            onError(new Throwable("网络异常,找不到主机"));
        } else {
            onError(e);
        }
    }

    public abstract void onError(Throwable e);
}

/*
 * Checks RxHelper.handleResult on single Result values. Code "1" passes its data through on the
 * main thread. Codes 23 and 999 become an RxServerIOException carrying the server code and
 * message; RxServerError then turns code 23 into local text and leaves the server message for 999.
 */
package com.ralrevel.lib_base.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.testing.Looper;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    /**
     * Result's code, msg and data are public fields, so a test can build one directly without a
     * server.
     */
    private static Result<String> result(String code, String msg, String data) {
        Result<String> result = new Result<>();
        result.code = code;
        result.msg = msg;
        result.data = data;
        return result;
    }

    @Test
    public void successPassesDataOnTheMainThread() {
        AtomicReference<String> got = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        Observable.just(result("1", "成功", "payload")).compose(RxHelper.<String>handleResult())
                .subscribe(s -> {
                    got.set(s);
                    thread.set(Thread.currentThread());
                });
        // The test waits for the value before asserting, since it is delivered through the main
        // looper.
        Looper.until(() -> got.get() != null);
        assertEquals("payload", got.get());
        assertEquals(android.os.Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void otherCodeBecomesServerErrorWithLocalText() {
        AtomicReference<Throwable> raw = new AtomicReference<>();
        AtomicReference<Throwable> shown = new AtomicReference<>();
        Observable.just(result("23", "no such account", null)).compose(RxHelper.<String>handleResult())
                .subscribe(s -> {
                }, e -> {
                    raw.set(e);
                    // The raw error is passed to RxServerError by hand, so the test can compare
                    // what handleResult emits with what RxServerError hands to onError.
                    new RxServerError() {
                        @Override
                        public void onError(Throwable mapped) {
                            shown.set(mapped);
                        }
                    }.accept(e);
                });
        Looper.until(() -> shown.get() != null);
        assertTrue(raw.get() instanceof RxServerIOException);
        assertEquals("23", ((RxServerIOException) raw.get()).getCode());
        assertEquals("no such account", raw.get().getMessage());
        // Code 23 gets local text in place of the server message, while the code itself is kept.
        assertEquals("账号不存在", shown.get().getMessage());
        assertEquals("23", ((RxServerIOException) shown.get()).getCode());
    }

    @Test
    public void unknownCodeKeepsServerMessage() {
        AtomicReference<Throwable> shown = new AtomicReference<>();
        Observable.just(result("999", "服务器忙", null)).compose(RxHelper.<String>handleResult())
                .subscribe(s -> {
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        shown.set(e);
                    }
                });
        Looper.until(() -> shown.get() != null);
        // Code 999 has no local text, so the server's own message is kept.
        assertEquals("服务器忙", shown.get().getMessage());
    }
}

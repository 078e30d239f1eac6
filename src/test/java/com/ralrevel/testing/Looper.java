/*
 * Repeatedly runs Robolectric's main looper from the test thread until a condition holds, so tasks
 * posted by background threads get run.
 */
package com.ralrevel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, as answers from other threads arrive. */
public final class Looper {
    private Looper() {
    }

    public static void until(BooleanSupplier condition) {
        // Wall-clock deadline of 15 seconds, because the wait is on real threads; idle() only runs
        // tasks already due and does not advance the looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs tasks still queued after the condition turned true, or already queued when it held
        // from the start.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

/*
 * Unlike the support library's class, the inherited make* factories return the androidx type, not
 * this subclass.
 */
package android.support.v4.app;

/** Shim: Postcard.withOptionsCompat(ActivityOptionsCompat) and toBundle(). */
public class ActivityOptionsCompat extends androidx.core.app.ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }
}

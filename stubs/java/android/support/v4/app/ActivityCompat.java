package android.support.v4.app;

/** Shim: _ARouter calls ActivityCompat.startActivity(Context,Intent,Bundle) and
 *  startActivityForResult(Activity,Intent,int,Bundle); both are inherited from androidx. */
public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}

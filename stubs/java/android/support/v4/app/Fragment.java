package android.support.v4.app;

/**
 * Shim for the pre-androidx support library that arouter-api 1.5.2 / arouter-compiler 1.5.2 were
 * built against (Gradle builds fix this with Jetifier; Maven has none).
 * - arouter-compiler looks up this type by name and fails with NPE when it is absent.
 * - _ARouter tests "instanceof android.support.v4.app.Fragment" when navigating to a fragment.
 * Routes on androidx Fragments are NOT supported by the compiler (it reports "unsupported class type").
 */
public class Fragment extends androidx.fragment.app.Fragment {
}

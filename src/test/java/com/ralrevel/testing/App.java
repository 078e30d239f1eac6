package com.ralrevel.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.LoadActivity;
import com.ralrevel.server.StubServer;

import io.reactivex.Observable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** Starts the app from its launcher against the replacement server and follows its screens. */
public final class App {
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();
    private App() {
    }

    /** The splash, as Android starts it, with the user allowing what it asks. */
    public static LoadActivity launch() throws Exception {
        StubServer.start();
        freshProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        org.robolectric.android.controller.ActivityController<LoadActivity> splash = Robolectric.buildActivity(LoadActivity.class).setup();
        OPENED.add(splash);
        return splash.get();
    }

    /**
     * Ends the screens that a test opened, in that test's own environment, so their presenters'
     * answers still on the way are disposed and not delivered to the next test.
     */
    public static void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        OPENED.clear();
    }

    /**
     * What a new process has: nobody signed in until the splash restores the stored login, and an
     * event bus without the screens of earlier tests.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        // the screens of an earlier run are gone with its process
        closeScreens();
        for (java.lang.reflect.Field field : AppConfig.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == int.class ? (Object) 0 : field.getType() == boolean.class ? (Object) false : null);
            }
        }
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** From the launcher to the main shell, the agreement already accepted. */
    public static MainActivity start() throws Exception {
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "userDialog", "1");
        return open(next(launch(), 8000), MainActivity.class);
    }

    /** Runs the main looper (its clock too) until the Activity starts another, and answers that. */
    public static Intent next(Activity from, long maxMillis) throws InterruptedException {
        for (long waited = 0; waited < maxMillis; waited += 100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no Activity");
    }

    /** The next Activity started after a tap, checked to be of this type and started. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        T activity = screen.get();
        Looper.until(() -> true);
        return activity;
    }

    /** The user leaves this screen for another and comes back to it. */
    public static void comeBack(Activity screen) {
        for (org.robolectric.android.controller.ActivityController<?> opened : OPENED) {
            if (opened.get() == screen) {
                opened.pause().stop().restart().start().resume();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Signs in with the app's own model, as the login screen does, and keeps the user in AppConfig. */
    public static void login(String account, String password) {
        AppConfig.setToken(null);
        AppConfig.setUid(null);
        String token = await(new MainModel().doLogin(account, password, ""));
        TokenBean user = await(new MainModel().doToken(token));
        AppConfig.setToken(token);
        AppConfig.setUid(user.getUid());
    }

    public static <T> T await(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        Looper.until(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}

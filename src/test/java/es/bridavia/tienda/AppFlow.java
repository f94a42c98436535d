package es.bridavia.tienda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app the way a user does for the screen tests: starts it from its launcher against the
 * stand-in server, follows the screens it starts, types and taps. Network calls run on background
 * threads, so waiting means running the main looper until the expected thing has happened.
 */
public final class AppFlow {
    private static volatile Throwable crash;
    private static final java.util.List<ActivityController<? extends Activity>> STARTED = new java.util.ArrayList<>();
    private static Application startedIn;
    public static final String LAUNCHER = "es.bridavia.tienda.modules.startup.activity.StartupActivity";

    static {
        stubserver.StubServer.start();
        if (Boolean.getBoolean("tienda.test.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    private AppFlow() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher, as a tap on its icon does. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app(), LAUNCHER);
        return start(intent);
    }

    /** Starts the screen of this intent and brings it to the front. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        // An uncaught exception (which the crash reporter would end the JVM on) fails the test instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Screens that finished go, as the system destroys them (their presenters stop listening).
            if (startedIn != app()) {
                STARTED.clear();
                startedIn = app();
            }
            for (ActivityController<? extends Activity> started : STARTED) {
                if (started.get().isFinishing() && !started.get().isDestroyed()) started.pause().stop().destroy();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
            STARTED.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user's first steps: the launcher, then this (served) postal code on the onboarding screen, to the shop. */
    public static Activity onboard(String postalCode) {
        launch();
        Activity onboarding = next(es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity.class);
        type(onboarding, es.bridavia.tienda.R.id.etPostalCode, postalCode);
        click(onboarding, es.bridavia.tienda.R.id.btnConfirmation);
        return next(es.bridavia.tienda.modules.main.activity.MainActivity.class);
    }

    /** Waits for the app to start a screen of this class, starts it and returns it. */
    public static <T extends Activity> T next(Class<T> type) {
        return type.cast(start(nextIntent(type)));
    }

    /** Waits for the app to start a screen of this class; returns the intent it started it with. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        java.util.List<String> others = new java.util.ArrayList<>();
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
                others.add(String.valueOf(intent));
            }
            return false;
        }, others);
        return found[0];
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, condition, "");
    }

    private static void waitUntil(String what, BooleanSupplier condition, Object seen) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for: " + what + " " + seen);
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper with its clock moved on a little: the app's own waits on the main thread
     * (the startup's delay and 15 s config timeout) only end as the looper's clock advances.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Throwable e = crash;
        crash = null;
        if (e != null) throw new AssertionError("the app crashed", e);
    }

    /** Lets this much of the app's time pass (as a user does between taps: the screens ignore a second tap within 700 ms). */
    public static void pause(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep();
        }
    }

    /** Types into the view of this id: a text field, or the first text field inside a compound input. */
    public static void type(Activity activity, int viewId, String text) {
        View view = activity.findViewById(viewId);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(viewId));
        TextView field = editText(view);
        (field != null ? field : (TextView) view).setText(text);
        idle();
    }

    private static TextView editText(View view) {
        if (view instanceof android.widget.EditText) return (TextView) view;
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = editText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        view.performClick();
        idle();
    }

    /**
     * The push token the device's Play services would hand the app (there are none under Robolectric, so
     * Firebase messaging's token request never ends): put in Firebase messaging's own token store, where
     * getToken() finds it.
     */
    public static void devicePushToken(String token) {
        try {
            Application app = app();
            String version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
            String sender = com.google.firebase.FirebaseApp.getInstance().getOptions().getGcmSenderId();
            String entry = new org.json.JSONObject().put("token", token).put("appVersion", version)
                    .put("timestamp", System.currentTimeMillis()).toString();
            // Firebase (made once a JVM) keeps the context of the test's app that first started it: its store is there.
            Context firebase = com.google.firebase.FirebaseApp.getInstance().getApplicationContext();
            firebase.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|" + sender + "|*", entry).commit();
            // Firebase messaging keeps the store it read first; the library's test hook drops it, so it reads it again.
            java.lang.reflect.Method clearStore = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
            clearStore.setAccessible(true);
            clearStore.invoke(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item of this id in the screen's options menu (the toolbar's actions), as the menu runs it. */
    public static void menu(Activity activity, int itemId) {
        activity.invalidateOptionsMenu();
        idle();
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null || menu.findItem(itemId) == null) menu = toolbarMenu(activity.getWindow().getDecorView(), itemId);
        if (menu == null) throw new AssertionError("no menu item " + activity.getResources().getResourceEntryName(itemId));
        menu.performIdentifierAction(itemId, 0);
        idle();
    }

    private static android.view.Menu toolbarMenu(View view, int itemId) {
        if (view instanceof androidx.appcompat.widget.Toolbar toolbar && toolbar.getMenu().findItem(itemId) != null) return toolbar.getMenu();
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.Menu found = toolbarMenu(group.getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    public static void tapText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The first view under root whose text contains this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(text)) return (TextView) root;
        if (root instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a fragment of this class is shown in the activity, at any depth. */
    public static boolean shown(Activity activity, Class<?> type) {
        return shown(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static boolean shown(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded() || shown(f.getChildFragmentManager(), type)) return true;
        }
        return false;
    }

    /** The fragment shown under this tag in the activity or in any of its fragments, or null. */
    public static Fragment fragment(Activity activity, String tag) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (tag.equals(f.getTag())) return f;
            Fragment child = f.getChildFragmentManager().findFragmentByTag(tag);
            if (child != null) return child;
        }
        return null;
    }
}

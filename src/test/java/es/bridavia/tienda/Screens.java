package es.bridavia.tienda;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Drives the app's screens the way a user does under Robolectric: runs the main looper with its clock
 * moving while the app works on background threads, follows the screens it starts, finds views by
 * their text and taps them. A crash on the main looper (which the crash reporter would end the JVM on)
 * fails the test instead.
 */
public final class Screens {
    private static volatile Throwable crash;

    private Screens() {
    }

    /**
     * A device online on a validated Wi-Fi network (Robolectric's default network is not validated,
     * so the app would show its offline notice); an uncaught exception fails the test instead of
     * letting the crash reporter exit the JVM.
     */
    public static void setUp() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    /** Runs the main looper for about the given time of the app's clock, letting background threads work. */
    public static void idle(int millis) {
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            checkNoCrash();
            sleep(20);
        }
    }

    /** Runs the main looper until the condition holds, for at most 15 s of the app's time. */
    public static void await(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) idle(50);
        org.junit.Assert.assertTrue("gave up waiting for " + what, condition.getAsBoolean());
    }

    private static void checkNoCrash() {
        if (crash != null) {
            Throwable e = crash;
            crash = null;
            throw new AssertionError("the app crashed", e);
        }
    }

    /** The next screen the app starts (from the given one or the application), within 15 s of the app's time. */
    public static Intent next(Activity from) {
        return next(from, intent -> true);
    }

    /**
     * The next screen started that matches, within 15 s of the app's time; screens started meanwhile
     * that don't match (the what's-new notice the home opens on top of itself) are passed over.
     */
    public static Intent next(Activity from, Predicate<Intent> match) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            checkNoCrash();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && from != null) next = shadowOf(from).getNextStartedActivity();
            if (next != null && match.test(next)) return next;
            if (next == null) sleep(20);
        }
        return null;
    }

    /** The next screen of the given type that the app starts. */
    public static Intent nextOf(Activity from, Class<? extends Activity> type) {
        Intent next = next(from, intent -> intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
        assertNotNull("no " + type.getSimpleName() + " started after " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** Starts the screen of the intent, as the system does, and lets it load. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            idle(1000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen of the given type that the given one starts next. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(nextOf(from, type));
    }

    /** Launches the app (StartupActivity) and follows its route until the given screen. */
    public static <T extends Activity> T launchUntil(Class<T> screen) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                "es.bridavia.tienda.modules.startup.activity.StartupActivity");
        Activity activity = start(intent);
        for (int hop = 0; hop < 4 && !screen.isInstance(activity); hop++) {
            Intent next = next(activity);
            assertNotNull("the route stopped at " + activity.getClass().getSimpleName(), next);
            activity = start(next);
        }
        return screen.cast(activity);
    }

    /** The first shown view (depth first) that matches. */
    public static View find(View root, Predicate<View> match) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View find(Activity activity, Predicate<View> match) {
        return find(activity.getWindow().getDecorView(), match);
    }

    /** The shown text view whose text is the given one. */
    public static TextView text(Activity activity, String text) {
        // Prices are written with a no-break space before the currency sign.
        return (TextView) find(activity, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().replace('\u00a0', ' ')));
    }

    /** The first shown view with the given id. */
    public static View view(Activity activity, int id) {
        return find(activity, v -> v.getId() == id);
    }

    /** The shown text view with the given text, failing with what the screen shows instead. */
    public static TextView shows(Activity activity, String text) {
        TextView view = text(activity, text);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ", which shows " + texts(activity.getWindow().getDecorView()), view);
        return view;
    }

    /** The view with the given id in the same item (card, row) as the shown text. */
    public static View near(Activity activity, String text, int id) {
        View item = shows(activity, text);
        View found = null;
        while (found == null && item.getParent() instanceof View) {
            item = (View) item.getParent();
            found = find(item, v -> v.getId() == id);
        }
        assertNotNull("nothing with id " + id + " near \"" + text + "\"", found);
        return found;
    }

    /** Taps the shown text (or the nearest clickable view holding it), as a user does. */
    public static void tap(Activity activity, String text) {
        tap(shows(activity, text));
    }

    /** The texts shown under the view. */
    public static String texts(View root) {
        StringBuilder all = new StringBuilder();
        find(root, v -> {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) all.append('"').append(((TextView) v).getText()).append("\" ");
            return false;
        });
        return all.toString();
    }

    public static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        idle(1000);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

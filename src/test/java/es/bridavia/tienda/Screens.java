package es.bridavia.tienda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's screens the way a user does under Robolectric, against the stand-in server: starts a
 * screen from the intent its caller builds (or the app from its launcher) and follows the screens it
 * starts, runs the main looper with its clock moving while the app works on background threads, finds
 * views by their text (in the shown dialogs too, scrolling the lists), types and taps. A crash (which
 * the crash reporter would end the JVM on) fails the test instead.
 */
public final class Screens {
    public static final String LAUNCHER = "es.bridavia.tienda.modules.startup.activity.StartupActivity";
    private static volatile Throwable crash;
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();
    private static Application startedIn;
    /** The screen started last, whose texts a timeout reports. */
    private static Activity last;

    static {
        stubserver.StubServer.start();
        if (Boolean.getBoolean("tienda.test.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A device online on a validated Wi-Fi network (Robolectric's default network is not validated,
     * so the app would show its offline notice), and no crash left from before.
     */
    public static void setUp() {
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    /** A link opens in a task of its own, the startup screen alone in it, as on a device (Robolectric reports no task). */
    public static void ownTask() {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        shadowOf(app().getSystemService(android.app.ActivityManager.class)).setTasks(List.of(task));
    }

    /** Starts the app from its launcher, as a tap on its icon does. */
    public static Activity launch() {
        return start(new Intent(Intent.ACTION_MAIN).setClassName(app(), LAUNCHER));
    }

    /** Launches the app and follows its route until the given screen. */
    public static <T extends Activity> T launchUntil(Class<T> screen) {
        Activity activity = launch();
        for (int hop = 0; hop < 4 && !screen.isInstance(activity); hop++) activity = start(nextIntent("the next screen", intent -> true));
        return screen.cast(activity);
    }

    /** A new user's first steps: the launcher, then this (served) postal code on the onboarding screen, to the shop. */
    public static Activity onboard(String postalCode) {
        launch();
        Activity onboarding = next(es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity.class);
        type(onboarding, R.id.etPostalCode, postalCode);
        click(onboarding, R.id.btnConfirmation);
        return next(es.bridavia.tienda.modules.main.activity.MainActivity.class);
    }

    /** Starts the screen of this intent as the system does, brings it to the front and lets it load. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        // An uncaught exception (which the crash reporter would end the JVM on) fails the test instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Screens that finished go, as the system destroys them (their presenters stop listening).
            if (startedIn != app()) {
                STARTED.clear();
                startedIn = app();
            }
            for (ActivityController<? extends Activity> started : STARTED) {
                if (started.get().isFinishing() && !started.get().isDestroyed()) started.pause().stop().destroy();
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
            STARTED.add(controller);
            last = controller.get();
            idle(1000);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller of a screen started here, to take it through its lifecycle. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> started : STARTED) {
            if (started.get() == activity) return started;
        }
        throw new AssertionError(activity + " was not started here");
    }

    /** Waits for the app to start a screen of this class, starts it and returns it. */
    public static <T extends Activity> T next(Class<T> type) {
        return type.cast(start(nextIntent(type)));
    }

    /** Waits for the app to start a screen of this class; returns the intent it started it with. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        return nextIntent(type.getSimpleName(), intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName()));
    }

    /**
     * Waits for the app to start a screen that matches; screens started meanwhile that don't match
     * (the what's-new notice the home opens on top of itself) are passed over.
     */
    public static Intent nextIntent(String what, Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        List<String> others = new ArrayList<>();
        waitUntil(what + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
                if (match.test(intent)) {
                    found[0] = intent;
                    return true;
                }
                others.add(String.valueOf(intent));
            }
            return false;
        }, () -> others + (last == null ? "" : "; " + shownOn(last)));
        return found[0];
    }

    /** Runs the main looper until the condition holds, for at least ten seconds and 15 s of the app's time. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, condition, () -> last == null ? "" : shownOn(last));
    }

    private static void waitUntil(String what, BooleanSupplier condition, Supplier<String> seen) {
        long end = System.currentTimeMillis() + 10_000;
        for (int step = 0; ; step++) {
            idle();
            if (condition.getAsBoolean()) return;
            if (step >= 300 && System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what + "; " + seen.get());
            sleep(20);
        }
    }

    /** What the screen shows: its dialogs (the latest first), the screen itself, and the latest toast. */
    public static String shownOn(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName() + " shows ");
        for (View window : windows(activity)) out.append(texts(window));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) out.append("; toast ").append(texts(toast.getView()));
        return out.toString();
    }

    /**
     * Runs the main looper with its clock moved on a little: the app's own waits on the main thread
     * (the startup's delay and 15 s config timeout) only end as the looper's clock advances.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Throwable e = crash;
        crash = null;
        if (e != null) throw new AssertionError("the app crashed", e);
    }

    /** Runs the main looper for about this much of the app's time, letting background threads work. */
    public static void idle(int millis) {
        for (int step = 0; step < millis / 50; step++) {
            idle();
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view (depth first) under root that matches. */
    public static View find(View root, Predicate<View> match) {
        return find(root, match, false);
    }

    /** The first view of this type under root, shown or not. */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance, true));
    }

    private static View find(View root, Predicate<View> match, boolean hiddenToo) {
        if (!hiddenToo && root.getVisibility() != View.VISIBLE) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match, hiddenToo);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view that matches in the windows a user sees (the screen's dialogs, then the screen), scrolling their lists to it. */
    public static View find(Activity activity, Predicate<View> match) {
        for (View root : windows(activity)) {
            View found = find(root, match);
            if (found != null) return found;
            for (RecyclerView list : lists(root)) {
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    found = find(root, match);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    /** The windows a user sees: the dialogs shown (the latest first), then the screen. */
    private static List<View> windows(Activity activity) {
        List<View> out = new ArrayList<>();
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) out.add(dialogs.get(i).getWindow().getDecorView());
        }
        out.add(activity.getWindow().getDecorView());
        return out;
    }

    private static List<RecyclerView> lists(View root) {
        List<RecyclerView> out = new ArrayList<>();
        find(root, v -> {
            if (v instanceof RecyclerView list && list.getAdapter() != null) out.add(list);
            return false;
        });
        return out;
    }

    /** The shown text view whose text is the given one. */
    public static TextView text(Activity activity, String text) {
        // Prices are written with a no-break space before the currency sign.
        String wanted = text.replace('\u00a0', ' ');
        return (TextView) find(activity, v -> v instanceof TextView && wanted.equals(((TextView) v).getText().toString().replace('\u00a0', ' ')));
    }

    /** The first view under root whose text contains this text, shown or not, or null. */
    public static TextView withText(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text), true);
    }

    /** The first shown view with the given id. */
    public static View view(Activity activity, int id) {
        return find(activity, v -> v.getId() == id);
    }

    /** Waits until the screen shows the text view with the given text, failing with what the screen shows instead. */
    public static TextView shows(Activity activity, String text) {
        TextView[] view = new TextView[1];
        waitUntil("\"" + text + "\" shown", () -> (view[0] = text(activity, text)) != null, () -> shownOn(activity));
        return view[0];
    }

    /** Whether the text is shown: on the screen, in its dialogs or snackbar, or as a toast. */
    public static boolean shown(String text, Activity screen) {
        Toast toast = ShadowToast.getLatestToast();
        return text(screen, text) != null || toast != null && (text.equals(ShadowToast.getTextOfLatestToast())
                || toast.getView() != null && texts(toast.getView()).contains("|" + text + "|"));
    }

    /** The view with the given id in the same item (card, row) as the shown text. */
    public static View near(Activity activity, String text, int id) {
        View item = shows(activity, text);
        View found = null;
        while (found == null && item.getParent() instanceof View) {
            item = (View) item.getParent();
            found = find(item, v -> v.getId() == id);
        }
        if (found == null) throw new AssertionError("nothing with id " + id + " near \"" + text + "\"");
        return found;
    }

    /** Every shown text under the view, each between bars. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder("|");
        find(root, v -> {
            if (v instanceof TextView t && t.getText().length() > 0) out.append(t.getText()).append('|');
            return false;
        });
        return out.toString();
    }

    /** Taps the shown text (or the nearest clickable view holding it) once it shows, as a user does. */
    public static void tap(Activity activity, String text) {
        tap(shows(activity, text));
    }

    /**
     * Taps the view (or the nearest parent that takes the tap) and lets a second of the app's time pass.
     * A user's next tap comes later than the screens' double-tap guards (700 ms, on a background thread's clock).
     */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        long end = System.currentTimeMillis() + 800;
        view.performClick();
        idle(1000);
        while (System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
    }

    /** Taps the screen's view of this id as it is (shown or not). */
    public static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(viewId));
        tap(view);
    }

    /** Taps the view of this id (its name in the layout) once it shows, in the screen or its dialogs, scrolling to it. */
    public static void clickId(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View[] view = new View[1];
        waitUntil(idName + " shown", () -> (view[0] = view(activity, id)) != null);
        tap(view[0]);
    }

    /** The view itself when it takes clicks, else its first descendant that does. */
    public static View clickable(View view) {
        return find(view, View::hasOnClickListeners, true);
    }

    /** The list's row that shows the text, scrolled to (null when no row shows it). */
    public static View row(RecyclerView list, String text) {
        int count = list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            list.scrollToPosition(position);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains("|" + text + "|")) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Types into the view of this id: a text field, or the first text field inside a compound input. */
    public static void type(Activity activity, int viewId, String text) {
        View view = activity.findViewById(viewId);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(viewId));
        TextView field = find(view, EditText.class);
        (field != null ? field : (TextView) view).setText(text);
        idle();
    }

    /** Taps the item of this id in the screen's options menu (the toolbar's actions), as the menu runs it. */
    public static void menu(Activity activity, int itemId) {
        activity.invalidateOptionsMenu();
        idle();
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null || menu.findItem(itemId) == null) {
            View toolbar = find(activity.getWindow().getDecorView(), v -> v instanceof Toolbar t && t.getMenu().findItem(itemId) != null, true);
            menu = toolbar == null ? null : ((Toolbar) toolbar).getMenu();
        }
        if (menu == null) throw new AssertionError("no menu item " + activity.getResources().getResourceEntryName(itemId));
        menu.performIdentifierAction(itemId, 0);
        idle();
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
}

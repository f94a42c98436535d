package es.bridavia.tienda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives screens for the orders and lists tests: starts a screen from the intent its caller builds,
 * runs the main looper (with its clock moving) while the app's calls to the stand-in server finish,
 * follows the screens it starts, scrolls its lists and taps what a user reads.
 */
public final class ScreenSteps {
    private static volatile Throwable crash;

    private ScreenSteps() {
    }

    /** Fails the test on a crash on any thread (the crash reporter would otherwise end the JVM). */
    private static void watchCrashes() {
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    /** Starts the screen of this intent and brings it to the front. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            watchCrashes();
            T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next screen the app starts whose class is this one (others are skipped). */
    public static Intent next(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for: " + what);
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

    /** Waits until the activity shows this text, scrolling its lists to find it. */
    public static void waitForText(Activity activity, String text) {
        try {
            waitUntil("\"" + text + "\" shown", () -> scrollTo(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + dialogTexts(activity) + " over " + allTexts(activity));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Throwable e = crash;
        crash = null;
        if (e != null) throw new AssertionError("the app crashed", e);
    }

    /** Every shown text under the view, each between bars. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder("|");
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Every text the screen shows while its lists are scrolled through, each between bars. */
    public static String allTexts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder(texts(root));
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                show(list, i);
                out.append(texts(list).substring(1));
            }
        }
        return out.toString();
    }

    /** Scrolls the screen's lists, as a user does, until a view reading this text shows; false if none does. */
    public static boolean scrollTo(Activity activity, String text) {
        return find(activity, text) != null;
    }

    /** The windows a user sees: the dialogs shown (the latest first), then the screen. */
    private static List<View> windows(Activity activity) {
        List<View> out = new ArrayList<>();
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) out.add(dialogs.get(i).getWindow().getDecorView());
        }
        out.add(activity.getWindow().getDecorView());
        return out;
    }

    /** Texts of the dialogs shown, each between bars. */
    public static String dialogTexts(Activity activity) {
        StringBuilder out = new StringBuilder("|");
        List<View> windows = windows(activity);
        for (View w : windows.subList(0, windows.size() - 1)) out.append(texts(w).substring(1));
        return out.toString();
    }

    private static View find(Activity activity, String text) {
        return find(activity, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(Activity activity, java.util.function.Predicate<View> match) {
        for (View root : windows(activity)) {
            View found = find(root, match);
            if (found != null) return found;
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    show(list, i);
                    found = find(root, match);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this id (its name in the layout), scrolling to it. */
    public static void clickId(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View[] view = new View[1];
        waitUntil(idName + " shown", () -> (view[0] = find(activity, v -> v.getId() == id)) != null);
        tap(view[0]);
    }

    private static void show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Taps the shown view that reads this text (or the nearest parent that takes the tap), scrolling to it. */
    public static void clickText(Activity activity, String text) {
        waitForText(activity, text);
        tap(find(activity, text));
    }

    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // A user's next tap comes later than the screens' double-tap guards (700 ms, on a
        // background thread's clock).
        for (int i = 0; i < 16; i++) {
            idle();
            sleep(50);
        }
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Drives the launcher, StartupActivity, with a plain launch or a link intent and checks the screen
 * it routes to, then builds that screen to check which tab fragment or which text it shows.
 * route() builds the launcher and polls until it has started an activity; start() builds the
 * activity an intent names; shownTab() reads the fragment in the main container; shows() searches
 * a view tree for visible text. Each routing test calls SignedInApp.start() first, so a stored
 * session exists before the launcher runs. The last test writes analytics events through separate
 * FileMoEventBuffer instances on one folder and counts them with a fresh instance.
 */
package es.bridavia.tienda.modules.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics3.MOAnalyticsEvent;
import app.sentry2.SentryConfig;
import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.moanalytics.buffer.FileMoEventBuffer;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment;
import es.bridavia.tienda.modules.main.fragment.HomeFragment;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsHostFragment;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.products.activity.UnpublishedProductActivity;
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;

/**
 * The start job with a stored session (a customer registered and logged in through the app's
 * repositories): the launcher and its deep links (StartupPresenter.handleRestriction) route to
 * their screens, and MainActivity's bottom navigation shows each tab's fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupRoutingTest {
    @BeforeClass
    public static void startBackend() {
        // Runs once for the class, before any test signs in, so the app's backend calls have a
        // server to reach.
        stubserver.StubServer.start();
    }

    @Test
    public void storedSessionOpensMainOnItsHomeTabInANewTask() throws Exception {
        SignedInApp.start();
        Intent next = route(new Intent(Intent.ACTION_MAIN));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The AND keeps only these two bits, so other flags on the intent don't affect the check,
        // and both must be set for it to pass.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, next.getFlags() & task);
        // A launch without a link leaves MainActivity on its first tab.
        assertEquals(HomeFragment.class, shownTab(start(next)));
    }

    @Test
    public void categoriesLinkOpensTheCategoryListTab() throws Exception {
        SignedInApp.start();
        Intent next = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/categories")));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = start(next);
        assertEquals(CategoryListFragment.class, shownTab(main));
        // The text has to be visible somewhere in the window, so the categories must have loaded
        // from the backend and been drawn.
        assertTrue("categories not shown", shows(main.getWindow().getDecorView(), "Fruta y verdura"));
    }

    @Test
    public void productLinkOpensTheProductOverMain() throws Exception {
        SignedInApp.start();
        // The product (loaded from the backend) opens on top of main: the last screen started first.
        Intent product = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product/1002/manzana")));
        // route() has already taken the product's intent, so this call yields the main screen
        // started before it, or null if none was.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertNotNull("no main screen under the product", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        View detail = start(product).getWindow().getDecorView();
        assertTrue("product name not shown", shows(detail, "Manzana Golden"));
    }

    @Test
    public void linkToAProductNoLongerSoldOpensTheUnpublishedNoticeOverMain() throws Exception {
        SignedInApp.start();
        // The backend answers 410 (gone) for the kiwi, which the shop no longer sells.
        Intent notice = route(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product/1004/kiwi-verde")));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnpublishedProductActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only the notice's layout has this button, so finding it shows that the notice screen is
        // the one drawn.
        assertNotNull("no notice shown", start(notice).findViewById(R.id.btnSeeOtherProducts));
    }

    @Test
    public void tappingEachTabShowsItsFragment() throws Exception {
        SignedInApp.start();
        MainActivity main = (MainActivity) start(MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        int[] items = {R.id.tab_home, R.id.tab_categories, R.id.tab_shoppinglists, R.id.tab_profile};
        Class<?>[] fragments = {HomeFragment.class, CategoryListFragment.class, ShoppingListsHostFragment.class,
                ProfileFragment.class};
        // Going from the last tab to the first makes every click change the shown fragment;
        // starting on Home would let the first check pass even if the click did nothing.
        for (int i = items.length - 1; i >= 0; i--) {
            View item = main.findViewById(items[i]);
            item.performClick();
            // Lets the fragment transaction the click posts run before the container is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertEquals(fragments[i], shownTab(main));
        }
    }

    /** Starts the launcher with the intent and returns the first screen it starts. */
    private static Intent route(Intent intent) throws InterruptedException {
        // Pins the intent to the launcher while keeping its action and data.
        intent.setClass(RuntimeEnvironment.getApplication(), StartupActivity.class);
        Robolectric.buildActivity(StartupActivity.class, intent).setup();
        // The presenter waits for the remote configuration (and loads a linked product) on
        // background threads before it routes.
        Intent next = null;
        // At most 400 rounds of 50 ms of main-looper time, so 20 s of looper time; the loop stops
        // as soon as an intent appears.
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                // idleFor only advances the main looper's clock, so this real sleep gives the
                // background threads wall-clock time to finish.
                Thread.sleep(20);
            }
        }
        assertNotNull("startup opened no screen", next);
        return next;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible() attaches the window, which isShown() in shows() needs in order to return true.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private static boolean shows(View view, String text) {
        // A substring match, and only for views actually shown, so hidden text doesn't count.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Class<?> shownTab(Activity main) {
        // The main container holds the current tab; null means no fragment is there yet.
        Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        return shown == null ? null : shown.getClass();
    }

    /** Analytics events buffered before the app restarts are kept when the next event is stored. */
    @Test
    public void bufferedAnalyticsEventsSurviveARestart() throws Exception {
        // A folder of its own under the files directory, so the files persist from one buffer
        // instance to the next.
        java.io.File folder = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "moanalytics-restart");
        io.sentry.internal.debugmeta.c_2 logger = new io.sentry.internal.debugmeta.c_2(null, null);
        // Each new instance on the same folder plays the part of a restarted app.
        store(new FileMoEventBuffer(10, folder, SentryConfig.config, logger), "first");
        store(new FileMoEventBuffer(10, folder, SentryConfig.config, logger), "second");
        FileMoEventBuffer afterRestart = new FileMoEventBuffer(10, folder, SentryConfig.config, logger);
        // runBlocking calls the suspending count from Java and returns it boxed; 2 means both
        // "first" and "second" were kept.
        assertEquals(2, (int) (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> afterRestart.count(continuation)));
    }

    private static void store(FileMoEventBuffer buffer, String name) throws InterruptedException {
        // A fixed timestamp of 0 ms, and the name is used for two of the fields.
        MOAnalyticsEvent event = new MOAnalyticsEvent(name, null, kotlin.time.Instant.Companion.fromEpochMilliseconds(0L), name, null, null);
        // Blocks until the store has finished, so the next instance reads what it wrote.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> buffer.store(event, continuation));
    }
}

package es.bridavia.tienda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric the way a user does: the Application, then the launcher
 * (StartupActivity), then each screen that it starts in turn. Prints the screen reached and the
 * texts it shows (Robolectric's default graphics mode draws no picture of it). Not part of the test suite; the README's run command runs it:
 *   mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.link=URL] [-Dapp.signedIn=true]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private static final String LAUNCHER = "es.bridavia.tienda.modules.startup.activity.StartupActivity";

    @Test
    public void run() throws Exception {
        stubserver.StubServer.start();
        // The host's part that a device plays: online on a validated network, and a task for the link.
        Screens.setUp();
        Screens.ownTask();
        String order = "";
        if (Boolean.getBoolean("app.signedIn")) {
            // A stored session: a returning customer, registered and logged in through the app's
            // repositories, who has seen the lists' what's new (the backend shows it once).
            SignedInApp customer = SignedInApp.start();
            SignedInApp.first(customer.graph.tooltipsRepositoryProvider.get().mustShowWhatsNewShoppingLists());
            System.out.println("Signed in as " + customer.email);
            // Who has placed an order before: "{order}" in the link stands for its id.
            order = String.valueOf(es.bridavia.tienda.orders.Orders.placeOrder(customer));
            System.out.println("Placed order " + order);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        String link = System.getProperty("app.link", "").replace("{order}", order);
        if (!link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        }
        Activity activity = start(intent);
        for (int hop = 0; hop < 5; hop++) {
            // The app routes after background work and its own delays: run the main looper with its clock
            // moving on, for up to 15 s of the app's time, until it starts the next screen.
            Intent next = null;
            for (int i = 0; i < 300 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(20);
            }
            if (next == null || next.getComponent() == null) break;
            // Screens started together (the main screen under a link's screen) come top first: the top one is shown.
            for (Intent under; (under = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("Under it: " + under.getComponent());
            }
            activity = start(next);
        }
        StringBuilder screen = new StringBuilder(activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) screen.append(" / ").append(f.getClass().getSimpleName());
            }
        }
        System.out.println("Screen reached: " + screen);
        System.out.println("It shows: " + Screens.shownOn(activity));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }
}

package es.bridavia.tienda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric the way a user does: the Application, then the launcher
 * (StartupActivity), then each screen that it starts in turn. Prints the screen reached and saves a
 * screenshot of it. Not part of the test suite; the README's run command runs it:
 *   mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.link=URL] [-Dapp.signedIn=true]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private static final String LAUNCHER = "es.bridavia.tienda.modules.startup.activity.StartupActivity";

    @Test
    public void run() throws Exception {
        stubserver.StubServer.start();
        if (Boolean.getBoolean("app.signedIn")) {
            // A stored session: a returning customer, registered and logged in through the app's
            // repositories, who has seen the lists' what's new (the backend shows it once).
            SignedInApp customer = SignedInApp.start();
            SignedInApp.first(customer.graph.tooltipsRepositoryProvider.get().mustShowWhatsNewShoppingLists());
            System.out.println("Signed in as " + customer.email);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        String link = System.getProperty("app.link");
        if (link != null && !link.isEmpty()) {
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
            activity = start(next);
        }
        StringBuilder screen = new StringBuilder(activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) screen.append(" / ").append(f.getClass().getSimpleName());
            }
        }
        System.out.println("Screen reached: " + screen);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("app.screenshot", "target/screenshot.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }
}

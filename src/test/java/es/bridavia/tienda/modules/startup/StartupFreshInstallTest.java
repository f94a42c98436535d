package es.bridavia.tienda.modules.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.bridavia.tienda.R;
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;

/**
 * The start job on a fresh install (no session, no postal code): the launcher has no link (the
 * ONBOARDING restriction) and, as nobody is logged in, opens onboarding, which asks for a postal
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupFreshInstallTest {
    @BeforeClass
    public static void startBackend() {
        stubserver.StubServer.start();
    }

    @Test
    public void freshInstallEndsOnTheOnboardingPostalCodeScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), StartupActivity.class);
        Activity startup = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();

        // The presenter waits (at most 15 s of main-looper time) for the remote configuration from
        // the stand-in server, on background threads, before it routes.
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                sleep();
            }
        }
        assertNotNull("startup opened no screen", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(startup.isFinishing());

        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View postalCode = onboarding.findViewById(R.id.etPostalCode);
        assertNotNull(postalCode);
        assertEquals(View.VISIBLE, postalCode.getVisibility());
        assertNotNull(onboarding.findViewById(R.id.btnConfirmation));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

package es.bridavia.tienda.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import analytics.AnalyticsListener;
import analytics.NamedProperties;
import app.di.AppComponent;
import app.dialogs.DeprecatedVersionDialog;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.R;
import es.bridavia.tienda.Screens;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity;
import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.modules.push.activity.PushNotificationManagerActivity;
import es.bridavia.tienda.modules.push.services.MercadonaFirebaseMessagingService;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The parts the host calls (the push messaging service, the locale-change receiver) and the update check. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** A push with a link posts a notification; tapping it routes the link through the app's launcher. */
    @Test
    public void aTappedPushOpensItsLinkThroughTheLauncher() throws Exception {
        SignedInApp.start();
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MercadonaFirebaseMessagingService service = Robolectric.buildService(MercadonaFirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("url", "https://store.example/categories").addData("title", "Novedades").build());
        NotificationManager notifications = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // A later push doesn't change where the earlier notification leads.
        Thread.sleep(5);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("url", "https://store.example/product/1002/").addData("title", "Oferta").build());
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());

        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        Screens.start(tap);
        Intent route = Screens.nextIntent(StartupActivity.class);
        assertEquals("https://store.example/categories", String.valueOf(route.getData()));
    }

    /** A new token from the messaging service is registered for the signed-in customer. */
    @Test
    public void aNewPushTokenIsRegistered() throws Exception {
        SignedInApp app = SignedInApp.start();
        MercadonaFirebaseMessagingService service = Robolectric.buildService(MercadonaFirebaseMessagingService.class).create().get();

        service.onNewToken("refreshed-token");

        Screens.waitUntil("the token registered", () -> stubserver.StubServer.start().pushTokens(app.email).contains("refreshed-token"));
    }

    /** A version the backend no longer serves (HTTP 452) is told to update: the first call, the postal code's, shows it. */
    @Test
    public void anOutdatedVersionIsAskedToUpdate() {
        Screens.launch();
        OnboardingActivity onboarding = Screens.next(OnboardingActivity.class);
        System.setProperty("stub.min.version", String.valueOf(Integer.MAX_VALUE));
        try {
            Screens.type(onboarding, R.id.etPostalCode, "46001");
            Screens.click(onboarding, R.id.btnConfirmation);
            Screens.waitUntil("the update dialog", () -> Screens.shown(onboarding, DeprecatedVersionDialog.class));
        } finally {
            System.clearProperty("stub.min.version");
        }
    }

    /** On the home tab (a screen of the other base) too: the home's load answered 452 shows the update dialog. */
    @Test
    public void anOutdatedVersionIsAskedToUpdateOnTheHomeTab() throws Exception {
        SignedInApp.start();
        System.setProperty("stub.min.version", String.valueOf(Integer.MAX_VALUE));
        try {
            Activity main = Screens.start(MainActivity.newIntent(Screens.app()));
            Screens.waitUntil("the update dialog", () -> Screens.shown(main, DeprecatedVersionDialog.class));
        } finally {
            System.clearProperty("stub.min.version");
        }
    }

    /** Sharing a product: the app picked in the system's chooser reaches the share receiver, which tracks it with the product. */
    @Test
    public void theAppAProductIsSharedWithIsTracked() throws Exception {
        Screens.onboard("46001");
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/product/1002/")).setClassName(Screens.app(), Screens.LAUNCHER));
        ProductDetailActivity detail = Screens.next(ProductDetailActivity.class);
        Screens.waitUntil("the share button", () -> detail.findViewById(R.id.btnShare) != null);
        java.util.List<NamedProperties> tracked = new java.util.concurrent.CopyOnWriteArrayList<>();
        ((AppComponent) ((GeneratedComponentManager<?>) Screens.app()).generatedComponent()).analyticsProvider.get().eventListeners.add(new AnalyticsListener() {
            @Override public void init(String username) { }
            @Override public void track(NamedProperties event) { tracked.add(event); }
        });

        Screens.click(detail, R.id.btnShare);
        Intent[] chooser = new Intent[1];
        Screens.waitUntil("the chooser", () -> {
            Intent started = shadowOf(Screens.app()).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) chooser[0] = started;
            return chooser[0] != null;
        });
        // The system's chooser reports the picked app through the sender the app gave it.
        IntentSender picked = chooser[0].getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender.class);
        picked.sendIntent(Screens.app(), 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("org.example.messenger", "org.example.messenger.Share")), null, null);

        Screens.waitUntil("the share tracked", () -> tracked.stream().anyMatch(e -> "share_product".equals(e.name2())
                && "1002".equals(e.properties().get("id")) && "org.example.messenger".equals(e.properties().get("channel"))));
    }

    /** The system's locale change makes the notification channels again, in the new language. */
    @Test
    public void aLocaleChangeMakesTheNotificationChannelsAgain() {
        NotificationManager notifications = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.deleteNotificationChannel("chat_msg_notification_channel_id");

        Screens.app().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        Screens.idle();

        assertNotNull(notifications.getNotificationChannel("chat_msg_notification_channel_id"));
    }
}

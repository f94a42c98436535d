/*
 * Runs one of many posted tasks on a target object, picked by type. The tasks reset a bandwidth
 * meter when the network type changes, load emoji font metadata, upkeep Sentry integrations
 * (breadcrumbs, an ANR timestamp, screenshot bitmaps, a cache clear, log and metric flushes),
 * serve media player callbacks and a chat reconnect, report an impression, release a session
 * registration, count down pending work, and recreate an activity in the default case. The class
 * of the target is fixed by the case, and two private helpers hold the longer bodies of cases 11
 * and 24.
 */
package io.sentry.android.core;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import com.google.common.base.Ascii;
import analytics.AnalyticsCollector;
import analytics.EventAction;
import analytics.EventInvocation;
import bandwidth.BandwidthMeter;
import bandwidth.NetworkTypeListener;
import bandwidth.SlidingPercentile;
import centrifuge.CentrifugeSocketListener;
import centrifuge.ChatClient;
import app.common.util.BecomingNoisyReceiver;
import emoji.FontMetadataLoader;
import fonts.FontInfo;
import media.ListenerRegistry;
import media.MediaUtil;
import media.NetworkTypeUpdate;
import player.PlaybackSession;
import player.PlaybackState;
import player.PlaybackTask;
import playerui.PlayerControlsManager;
import playerui.PlayerControlsView;
import recreate.ActivityRecreator;
import recreate.RecreationCallbacks;
import registry.RendererRegistry;
import session.ResultCallback;
import session.SessionOwner;
import session.SessionRegistration;
import tasks.PendingCountdown;
import tracing.TraceCompatHelper;
import typeface.TypefaceCompatHelper;
import es.bridavia.tienda.common.view.recyclerview.renderers.ImpressionRenderer;
import io.github.centrifugal.centrifuge.UnclassifiedError;
import io.sentry.SentryLevel;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import java.util.Objects;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Locale;

// Library code R8 merged into l1_2 (the kinds that no app code builds), moved here verbatim (left out of the build).
final class l1_2LibraryParts {
    Object target; int type;

    /**
     * The update only runs while update.listenerRef still yields a listener. All its work happens
     * under the meter's own monitor, so the fields it resets change together.
     */
    private final void updateNetworkState() {
        NetworkTypeUpdate update = (NetworkTypeUpdate) this.target;
        NetworkTypeListener listener = (NetworkTypeListener) update.listenerRef.get();
        if (listener != null) {
            int networkType = update.observer.getNetworkType();
            BandwidthMeter meter = listener.meter;
            synchronized (meter) {
                // A meter whose networkType is still 0, or one set to reset on type changes, is
                // looked at again; otherwise the first type it recorded is kept. Within that,
                // nothing happens unless the type differs or no country code is known yet.
                if (meter.networkType == 0 || meter.resetOnNetworkTypeChange) {
                    if (meter.networkType != networkType || meter.countryCode == null) {
                        meter.networkType = networkType;
                        // Types 0, 1 and 8 are stored but end the update here: no country lookup,
                        // no new estimate, and the samples collected so far stay.
                        if (networkType == 1 || networkType == 0 || networkType == 8) {
                            return;
                        }
                        if (meter.countryCode == null) {
                            Context context = meter.context;
                            String tag = MediaUtil.TAG;
                            String countryCode;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            // The country comes from the telephony network's ISO code when there
                            // is a context, a TelephonyManager and a non-empty code; otherwise it
                            // comes from the default locale, so "es" becomes "ES". Once set, it is
                            // not looked up again.
                            if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                countryCode = Ascii.toUpperCase(networkCountryIso);
                            } else {
                                countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                            }
                            meter.countryCode = countryCode;
                        }
                        // The starting estimate for the new type replaces the old one. It is
                        // reported together with the sample still open: its elapsed milliseconds
                        // (0 when streamCount is 0) and its bytes.
                        meter.bitrateEstimate = meter.getInitialBitrateEstimate(networkType);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        meter.notifyBandwidthSample(meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0, meter.sampleBytesTransferred, meter.bitrateEstimate);
                        // The sample window starts again now, and the totals and the sliding
                        // percentile are emptied, so later estimates only use traffic on the new
                        // network.
                        meter.sampleStartTimeMs = elapsedRealtime;
                        meter.sampleBytesTransferred = 0L;
                        meter.totalBytesTransferred = 0L;
                        meter.totalElapsedTimeMs = 0L;
                        SlidingPercentile slidingPercentile = meter.slidingPercentile;
                        slidingPercentile.samples.clear();
                        slidingPercentile.sortOrder = -1;
                        slidingPercentile.nextIndex = 0;
                        slidingPercentile.totalWeight = 0;
                    }
                }
            }
        }
    }
    /**
     * Loads the emoji font on the calling thread and hands the result or the failure to
     * loader.callback. If no callback is set, it returns before fetching anything. Both success
     * and failure end with cleanUp.
     */
    private final void loadEmojiMetadata() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.fetchFontInfo();
            int resultCode = fontInfo.resultCode;
            // Any code other than 0 ends in the RuntimeException below, which the outer catch
            // passes to callback.M. A code of 2 does the same, after briefly taking the lock.
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            RendererRegistry registry;
            try {
                Method method = TraceCompatHelper.traceMethod;
                // The typeface is built from this one FontInfo inside a trace section; the finally
                // closes that section even when TypefaceCompatHelper.impl.M throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontInfo[] fontInfos = new FontInfo[]{fontInfo};
                com.bumptech.glide.e_2.k("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceCompatHelper.impl.M(context, fontInfos, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = com.bumptech.glide.g_2.a0(loader.context, fontInfo.uri);
                // A null buffer or a null typeface fails the load with "Unable to open file.", and
                // that failure reaches callback.M.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The registry joins the typeface with g_2.c0 of the buffer. If that throws,
                    // the trace section is closed and the error goes on to the outer handlers.
                    registry = new RendererRegistry(typeface, com.bumptech.glide.g_2.c0(buffer));
                } catch (Throwable error) {
                    Method method2 = TraceCompatHelper.traceMethod;
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
            } catch (Throwable error) {
                Method method3 = TraceCompatHelper.traceMethod;
                Trace.endSection();
                throw error;
            }
            Trace.endSection();
            // The registry is delivered under the lock, and only if a callback is still set at
            // that moment, so a callback cleared during the load receives nothing.
            synchronized (loader.lock) {
                com.bumptech.glide.e_2 callback = loader.callback;
                if (callback != null) {
                    callback.N(registry);
                }
            }
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.lock) {
                com.bumptech.glide.e_2 callback = loader.callback;
                if (callback != null) {
                    callback.M(error);
                }
            }
            loader.cleanUp();
        }
    }

    void run() {
        switch (this.type) {
            case 0:
                SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.target;
                systemEventsBreadcrumbsIntegration.l(systemEventsBreadcrumbsIntegration.c);
                break;
            // uptimeMillis does not count time spent in deep sleep.
            case 1:
                ((AnrProfilingIntegration) this.target).e = SystemClock.uptimeMillis();
                break;
            case 2:
                ((io.sentry.internal.modules.f_2) this.target).a();
                break;
            case 3:
                io.sentry.android.core.performance.f_2.a((io.sentry.android.core.performance.f_2) ((com.squareup.picasso.f_2) this.target).c);
                break;
            case 4:
                io.sentry.android.replay.screenshot.e_2 screenshot = (io.sentry.android.replay.screenshot.e_2) this.target;
                // The bitmap is checked again inside its own lock, so two runs cannot both recycle
                // it. The check outside skips the lock once it is recycled, and i is closed either
                // way.
                if (!screenshot.f.isRecycled()) {
                    synchronized (screenshot.f) {
                        if (!screenshot.f.isRecycled()) {
                            screenshot.f.recycle();
                        }
                    }
                }
                screenshot.i.close();
                break;
            case 5:
                io.sentry.cache.e_2 cache = (io.sentry.cache.e_2) this.target;
                try {
                    // Lets the compiler accept the IOException catch below.
                    if (false) {
                        throw (IOException) null;
                    }
                    ((io.sentry.cache.tape.g_2) cache.b.a()).clear();
                    break;
                } catch (IOException e) {
                    // A failed clear is logged at ERROR level, and the case ends normally without
                    // throwing.
                    cache.a.getLogger().f(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e);
                    break;
                }
            case 6:
                io.sentry.logger.d_2 logProcessor = (io.sentry.logger.d_2) this.target;
                // Cases 6 and 7 pass the shutdown timeout in milliseconds, read from a, to the
                // processor's d.
                logProcessor.d.a(logProcessor.a.getShutdownTimeoutMillis());
                break;
            case 7:
                final io.sentry.metrics.c_2 metricsProcessor = (io.sentry.metrics.c_2) this.target;
                metricsProcessor.d.a(metricsProcessor.a.getShutdownTimeoutMillis());
                break;
            case 8:
                // Unregisters the receiver held in c from the context held in b. Android throws
                // IllegalArgumentException for a receiver that is not registered.
                final com.bumptech.glide.m_2 receiverHolder = (com.bumptech.glide.m_2) this.target;
                ((Context) receiverHolder.b).unregisterReceiver((BecomingNoisyReceiver) receiverHolder.c);
                break;
            case 9:
                BecomingNoisyReceiver noisyReceiver = (BecomingNoisyReceiver) this.target;
                // The player only changes while the receiver's state says it is registered; then
                // false goes to updatePlayWhenReady.
                if (noisyReceiver.state.registered) {
                    noisyReceiver.listener.player.updatePlayWhenReady(3, false);
                    break;
                }
                break;
            case 10:
                ChatClient chatClient = ((CentrifugeSocketListener) this.target).client;
                try {
                    // A failed connect is printed and the client is marked not connected; the
                    // exception does not leave the task.
                    ChatClient.connect(chatClient);
                } catch (Exception e) {
                    e.printStackTrace();
                    UnclassifiedError unclassifiedError = new UnclassifiedError(e);
                    Objects.toString(unclassifiedError);
                    chatClient.setConnected(Boolean.FALSE);
                }
                break;
            case 11:
                updateNetworkState();
                break;
            case 12:
                ImpressionRenderer impressionRenderer = (ImpressionRenderer) this.target;
                // The item is read when the task runs, not when it was posted, so the callback
                // gets whatever the renderer holds by then.
                impressionRenderer.onImpression.invoke(impressionRenderer.item);
                break;
            case 14:
                AppCompatTextView appCompatTextView = (AppCompatTextView) this.target;
                appCompatTextView.requestFocus();
                appCompatTextView.sendAccessibilityEvent(32768);
                break;
            case 15:
                ((PlayerControlsManager) this.target).updateVisibility(false);
                break;
            case 16:
                ((PlayerControlsView) this.target).refresh();
                break;
            case 17:
                ((PlayerView) this.target).invalidate();
                break;
            case 18:
                AnalyticsCollector collector = (AnalyticsCollector) this.target;
                // Sends one last event stamped with the collector's current event time, then
                // releases its listener set.
                collector.sendEvent(collector.currentEventTime(), 1028, new EventAction(29));
                collector.listeners.release();
                break;
            case 19:
                ((PlaybackTask) this.target).execute();
                break;
            case 20:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                // The event only goes out on the registry's own thread; on any other thread the
                // task does nothing.
                if (Thread.currentThread() == listenerRegistry.thread) {
                    listenerRegistry.sendEvent(-1, new EventInvocation(27));
                    break;
                }
                break;
            case 21:
                PlaybackSession session = (PlaybackSession) this.target;
                // After at least 300000 ms (five minutes) idle, the state is marked expired and
                // the idle time starts again at 0. At 299999 ms nothing changes.
                if (session.idleTimeMs >= 300000) {
                    ((PlaybackState) session.stateHolder.value).expired = true;
                    session.idleTimeMs = 0L;
                    break;
                }
                break;
            case 22:
                SessionRegistration registration = (SessionRegistration) this.target;
                // The released flag makes this run once: a second run skips the unregister and the
                // removal from the manager's registrations.
                if (!registration.released) {
                    SessionOwner owner = registration.owner;
                    if (owner != null) {
                        owner.unregister(registration.key);
                    }
                    registration.manager.registrations.remove(registration);
                    registration.released = true;
                    break;
                }
                break;
            case 23:
                ((ResultCallback) this.target).complete(null);
                break;
            case 24:
                loadEmojiMetadata();
                break;
            case 25:
                PendingCountdown countdown = (PendingCountdown) this.target;
                synchronized (countdown.lock) {
                    if (countdown.closed) {
                        return;
                    }
                    // Each run takes one off the pending count under the lock. From 1, the run
                    // that reaches 0 completes; counts still above 0 just return; a count below 0
                    // fails with IllegalStateException. A closed countdown ignores every run.
                    long remaining = countdown.pendingCount - 1;
                    countdown.pendingCount = remaining;
                    if (remaining > 0) {
                        return;
                    }
                    if (remaining < 0) {
                        countdown.fail(new IllegalStateException());
                        return;
                    } else {
                        countdown.complete();
                        break;
                    }
                }
            default:
                // A finishing activity is left alone; otherwise the activity is recreated, by
                // reflection below API 28 when the needed members are there.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    Method method = ActivityRecreator.relaunchMethod;
                    Handler handler = ActivityRecreator.mainHandler;
                    // API 28 and later always use plain recreate(). API 26 and 27 also need the
                    // relaunch method, and every level below 28 needs one of the two performStop
                    // methods.
                    if (sdkInt < 28) {
                        if ((sdkInt != 26 && sdkInt != 27 || method != null)
                                && (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null)) {
                            try {
                                final Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    final Object activityThread = ActivityRecreator.activityThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // RecreationCallbacks are registered and a task holding
                                        // them and the token is posted before the relaunch. The
                                        // finally posts a second task with the application and the
                                        // callbacks, so it is queued even if the relaunch throws.
                                        handler.post(new com.squareup.picasso.f_2(12, callbacks, token));
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // API 26 and 27 invoke the ActivityThread's relaunch
                                                // method by reflection with this token; the other
                                                // levels below 28 call recreate().
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new com.squareup.picasso.f_2(13, application, callbacks));
                                        }
                                        // Leaving the switch here skips the plain recreate below,
                                        // so a reflective path that got this far does not recreate
                                        // a second time.
                                        break;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        // Reached when the members are missing, the token or the thread is null,
                        // or any reflective step throws, so the activity is still recreated.
                        activity.recreate();
                    } else {
                        activity.recreate();
                    }
                }
                break;
        }
    }
}

/*
 * Runs one deferred task chosen by the integer kind stored at construction, casting the single
 * target object to the type that kind expects and acting on it; a target of another type fails
 * with ClassCastException. The constructors set kind and target together, so the switch relies on
 * that pairing. Most kinds hand the target to one method and stop. A few hold real logic: stepping
 * physics-style animations by one frame, raising process pause and stop events, assigning an audio
 * session id, and releasing a video surface after telling its listeners.
 */
package app.dispatch;

// Library code that R8 merged into RunnableDispatcher: kinds 0-7, 9-17 and 23-28 and the default
// (androidx activity/lifecycle/dynamic-animation runnables, media3 ExoPlayer playback and video
// surface tasks, datatransport, Material button/carousel/back orchestration, Firebase Installations,
// Unleash network status, Sentry schedulers, frame metrics and lifecycle observers) and the two
// constructors only those libraries use; the libraries run their own copies, no app code builds
// these kinds. Moved here verbatim from RunnableDispatcher.java; left out of the build (pom.xml,
// "left out on purpose").
import androidx.media3.exoplayer.e0;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;
import androidx.appcompat.widget.k4_2;
import androidx.core.app.FrameMetricsAggregator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.k0_2;
import androidx.media3.exoplayer.o1_2;
import androidx.media3.exoplayer.s0;
import androidx.transition.b0;
import app.analytics.AnalyticsEvent;
import app.analytics.PlaybackAnalytics;
import app.collection.SimpleMap;
import app.common.util.DeviceCompat;
import app.media.PlaybackResource;
import app.media.RefCountedResource;
import app.media.ResourceTask;
import app.playback.AudioSessionState;
import app.playback.LooperHandler;
import app.playback.MediaLog;
import app.playback.MediaUtil;
import app.playback.SessionTask;
import app.text2.ErrorReporter2;
import app.video.VideoSurface;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.installations.FirebaseInstallations;
import io.getunleash.android.http.NetworkStatusHelper;
import io.sentry.g2_2;
import io.sentry.m4_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;

    /**
     * Builds a kind-6 task for the given target; the int argument is never read.
     */
    public RunnableDispatcher(s0 player, int unused) {
        this.kind = 6;
        this.target = player;
    }

    /**
     * Builds a kind-25 task; only the first argument is kept, and the options argument is not
     * stored.
     */
    public RunnableDispatcher(io.sentry.android.core.a_2 tracker, g2_2 options) {
        this.kind = 25;
        this.target = tracker;
    }

            case 0: {
                ((TrackOwner) target).invalidate();
                break;
            }

            /**
             * Runs the pending runnable and then clears it, so a second run of this task does
             * nothing. If the runnable throws, the field stays set, because it is cleared only
             * after the call returns.
             */
            case 1: {
                androidx.activity.n_2 dispatcher = (androidx.activity.n_2) target;
                Runnable runnable = dispatcher.b;
                if (runnable != null) {
                    runnable.run();
                    dispatcher.b = null;
                }
                break;
            }

            case 2: {
                androidx.activity.s_2.a((androidx.activity.s_2) target);
                break;
            }

            case 3: {
                // Advances every running animation by one frame
                androidx.dynamicanimation.animation.d_2 animationHandler = ((androidx.dynamicanimation.animation.d_2) ((androidx.dynamicanimation.animation.d_2) target).c.b);
                // Two clock reads are used: the first becomes each animation's frame time, and the
                // second is compared against start delays.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = animationHandler.b;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // The loop goes by index and reads the size on every pass. Finished animations
                // only have their slot set to null, so indices stay valid, and the list is
                // compacted after the loop.
                for (int i = 0; i < arrayList.size(); i++) {
                    androidx.dynamicanimation.animation.l_2 animation = (androidx.dynamicanimation.animation.l_2) arrayList.get(i);
                    if (animation != null) {
                        SimpleMap delayMap = animationHandler.a;
                        Long startTime = (Long) delayMap.get(animation);
                        if (startTime != null) {
                            long longValue = startTime;
                            // Still delayed, skip this frame
                            if (longValue >= uptimeMillis2) {
                                continue;
                            }
                            // Once the delay has passed, the entry is dropped so later frames skip
                            // the lookup.
                            delayMap.remove(animation);
                        }
                        long j = animation.i_2;
                        // A zero frame time marks the first frame. That frame only records the
                        // time and reapplies the current value, and no step is computed.
                        if (j == 0) {
                            animation.i_2 = uptimeMillis;
                            animation.c(animation.b);
                        } else {
                            animation.i_2 = uptimeMillis;
                            androidx.dynamicanimation.animation.d_2 currentHandler = androidx.dynamicanimation.animation.l_2.b();
                            float f = currentHandler.g;
                            // Elapsed time is divided by the handler's scale g. For example, 16 ms
                            // at a scale of 0.5 gives a 32 ms step. A scale of 0 gives
                            // Integer.MAX_VALUE rather than a float division by zero.
                            long j2 = f == 0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - j) / f);
                            boolean z = animation.o;
                            float f2 = animation.n;
                            int i2;
                            // When o is set, the animation jumps straight to the force's target.
                            // Any pending target in n is applied first. Velocity is zeroed and the
                            // animation counts as finished.
                            if (z) {
                                if (f2 != Float.MAX_VALUE) {
                                    androidx.dynamicanimation.animation.m_2 force = animation.m;
                                    force.i_2 = f2;
                                    animation.n = Float.MAX_VALUE;
                                }
                                animation.b = (float) animation.m.i_2;
                                animation.a = 0.0f;
                                animation.o = false;
                                i2 = 1;
                            } else {
                                androidx.dynamicanimation.animation.m_2 force2 = animation.m;
                                float f3 = animation.b;
                                float f4 = animation.a;
                                // With a pending target in n, the step is split in half. For
                                // example, 16 ms becomes two 8 ms steps: the first uses the old
                                // target, then n becomes the target and the second step starts
                                // from the intermediate value and velocity.
                                if (f2 != Float.MAX_VALUE) {
                                    long j3 = j2 / 2;
                                    androidx.dynamicanimation.animation.g_2 state = force2.c(f3, f4, j3);
                                    androidx.dynamicanimation.animation.m_2 force3 = animation.m;
                                    force3.i_2 = animation.n;
                                    animation.n = Float.MAX_VALUE;
                                    androidx.dynamicanimation.animation.g_2 state2 = force3.c(state.a, state.b, j3);
                                    animation.b = state2.a;
                                    animation.a = state2.b;
                                } else {
                                    androidx.dynamicanimation.animation.g_2 state3 = force2.c(f3, f4, j2);
                                    animation.b = state3.a;
                                    animation.a = state3.b;
                                }
                                // Clamps the value into the range h to g.
                                animation.b = Math.max(animation.b, animation.h);
                                animation.b = Math.min(animation.b, animation.g);
                                float abs = Math.abs(animation.a);
                                androidx.dynamicanimation.animation.m_2 force4 = animation.m;
                                // The animation ends when the speed is below the force's e
                                // threshold and the distance to the target is below d. The value
                                // then snaps to the target and velocity is zeroed.
                                if (abs < force4.e && Math.abs(animation.b - (float) force4.i_2) < force4.d) {
                                    animation.b = (float) animation.m.i_2;
                                    animation.a = 0.0f;
                                    i2 = 1;
                                } else {
                                    i2 = 0;
                                }
                            }
                            // Clamped again because the snap branches above can set the value
                            // outside the h to g range.
                            animation.b = Math.min(animation.b, animation.g);
                            animation.b = Math.max(animation.b, animation.h);
                            animation.c(animation.b);
                            // On finish, the animation is marked stopped and leaves the delay map.
                            // Its slot is nulled and flag f is set for later compaction. The frame
                            // time is reset to 0 so a restart begins with a first frame. Listeners
                            // in k are then notified with the final value.
                            if (i2 != 0) {
                                ArrayList arrayList2 = animation.k;
                                animation.f = false;
                                androidx.dynamicanimation.animation.d_2 handler2 = androidx.dynamicanimation.animation.l_2.b();
                                handler2.a.remove(animation);
                                ArrayList arrayList3 = handler2.b;
                                int indexOf = arrayList3.indexOf(animation);
                                if (indexOf >= 0) {
                                    arrayList3.set(indexOf, (Object) null);
                                    handler2.f = true;
                                }
                                animation.i_2 = 0L;
                                animation.c = false;
                                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                                    if (arrayList2.get(i3) != null) {
                                        ((b0) ((androidx.dynamicanimation.animation.h_2) arrayList2.get(i3))).a(animation.b);
                                    }
                                }
                                // Null listener slots are removed from the end backwards, so
                                // removals do not shift the indices still to be visited.
                                for (int size = arrayList2.size() - 1; size >= 0; size--) {
                                    if (arrayList2.get(size) == null) {
                                        arrayList2.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction runs only when some animation finished this frame, again walking
                // backwards. On SDK 33 and above, an empty list also triggers h.
                if (animationHandler.f) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationHandler.h.a();
                    }
                    animationHandler.f = false;
                }
                // Another frame callback is posted only while animations remain, so the loop stops
                // by itself once the list is empty.
                if (arrayList.size() > 0) {
                    ((Choreographer) animationHandler.e.b).postFrameCallback(new androidx.dynamicanimation.animation.c_2(animationHandler.d));
                    return;
                }
                return;
            }

            /**
             * With counter b at zero, flag c is set and ON_PAUSE is sent. ON_STOP follows only
             * when counter a is also zero and c is set, so a stop is always preceded by a pause.
             * Flag d then records that the stop was sent.
             */
            case 4: {
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) target;
                androidx.lifecycle.b0 registry = processLifecycleOwner.f;
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.d = true;
                    return;
                }
                return;
            }

            /**
             * A session id of -1 from the audio manager is stored as 0. The update is posted only
             * if the handler's looper thread is still alive; otherwise it is dropped, and the
             * stored id has already changed.
             */
            case 5: {
                k0_2 player = (k0_2) target;
                AudioSessionState audioSessionState = player.C;
                Context context = player.e;
                String str = MediaUtil.deviceInfo;
                int generateAudioSessionId = DeviceCompat.getAudioManager(context).generateAudioSessionId();
                Integer valueOf = generateAudioSessionId == -1 ? 0 : generateAudioSessionId;
                audioSessionState.audioSessionId = valueOf;
                SessionTask sessionTask = new SessionTask(audioSessionState, valueOf, 0);
                LooperHandler looperHandler = (LooperHandler) audioSessionState.handler;
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(sessionTask);
                }
                break;
            }

            /**
             * Sends analytics event 1034 stamped with the analytics' current event time.
             */
            case 6: {
                PlaybackAnalytics analytics = ((s0) target).H;
                analytics.sendEvent(analytics.currentEventTime(), 1034, new AnalyticsEvent(19));
                break;
            }

            /**
             * The empty synchronized block waits until no other thread holds the message's monitor
             * before delivery.
             */
            case 7: {
                o1_2 message = (o1_2) target;
                try {
                    synchronized (message) {
                    }
                    // The finally block calls a(true) even when delivery throws. An
                    // ExoPlaybackException is then logged and reported instead of being
                    // propagated.
                    try {
                        message.a.c(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                } catch (ExoPlaybackException e) {
                    MediaLog.log("Unexpected error delivering message on external thread.", e);
                    ErrorReporter2.report(e);
                }
                break;
            }

            case 9: {
                WorkInitializer.b((WorkInitializer) target);
                break;
            }

            case 10: {
                MaterialButton.a((MaterialButton) target);
                break;
            }

            case 11: {
                CarouselLayoutManager.c((CarouselLayoutManager) target);
                break;
            }

            case 12: {
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                break;
            }

            case 13: {
                FirebaseInstallations.d((FirebaseInstallations) target);
                break;
            }

            case 14: {
                ((PlaybackResource) target).callback.notifyChanged();
                break;
            }

            /**
             * Drops one reference from the count.
             */
            case 15: {
                ((RefCountedResource) target).refCount--;
                break;
            }

            case 16: {
                ResourceTask.execute((ResourceTask) target);
                break;
            }

            /**
             * Listeners get O(null) while the surface is still valid; the texture and surface are
             * released only after that. The copy-on-write list lets listeners change during the
             * loop.
             */
            case 17: {
                VideoSurface videoSurface = (VideoSurface) target;
                Surface surface = videoSurface.surface;
                if (surface != null) {
                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) videoSurface.listeners;
                    Iterator it = copyOnWriteArrayList.iterator();
                    while (it.hasNext()) {
                        ((e0) it.next()).a.O(null);
                    }
                }
                SurfaceTexture surfaceTexture = videoSurface.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields makes a repeated run skip every release.
                videoSurface.surfaceTexture = null;
                videoSurface.surface = null;
                break;
            }

            case 23: {
                NetworkStatusHelper.b((Function0) target);
                break;
            }

            case 24: {
                m4_2 scheduler = (m4_2) target;
                // The loop body runs once: it returns after purging, or breaks if the executor
                // rejects work.
                while (true) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = scheduler.a;
                    try {
                        // Schedules and cancels placeholder tasks, then purges them from the queue
                        int i4 = 0;
                        // Each of the 40 tasks is scheduled 365 days ahead and cancelled at once;
                        // purge then removes the cancelled entries from the queue. A
                        // RejectedExecutionException from schedule stops this quietly with no
                        // retry.
                        while (i4 < 40) {
                            scheduledThreadPoolExecutor.schedule(scheduler.c, 365L, TimeUnit.DAYS).cancel(true);
                            i4++;
                        }
                        scheduledThreadPoolExecutor.purge();
                        return;
                    } catch (RejectedExecutionException unused) {
                    }
                    break;
                }
                break;
            }

            /**
             * Records the current uptime in i and clears flag j.
             */
            case 25: {
                io.sentry.android.core.a_2 tracker = (io.sentry.android.core.a_2) target;
                tracker.i = SystemClock.uptimeMillis();
                tracker.j.set(false);
                break;
            }

            case 26: {
                ((FrameMetricsAggregator) ((io.sentry.util.e_2) ((k4_2) target).a).a()).a.w();
                return;
            }

            case 27: {
                ((io.sentry.android.core.g_2) target).h(true);
                break;
            }

            case 28: {
                ((io.sentry.android.core.s_2) target).a(null, true);
                break;
            }

            /**
             * A null target is skipped. Otherwise the observer is passed to c on the shared
             * ProcessLifecycleOwner's f.
             */
            default: {
                io.sentry.android.core.c0_2 observer = (io.sentry.android.core.c0_2) target;
                if (observer != null) {
                    ProcessLifecycleOwner.j.f.c(observer);
                    break;
                }
                break;
            }

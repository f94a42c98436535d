/*
 * Holds three unrelated groups of helpers: an audio manager lookup with a cached instance, plus
 * audio focus request and release; a merge of two layout bit groups from one configuration into
 * another; and a screenshot of an activity's root view. The focus methods pick the
 * AudioFocusRequest form from API 26 on and the listener form below it. abandonAudioFocus must get
 * the same diffUtils that requestAudioFocus got, so that the same request or listener is released.
 * getAudioManager can block a looper thread until a background task finishes, and takeScreenshot
 * turns each failure it catches into a log line and a null result.
 */
package app.common.util

// Library code that R8 merged into DeviceCompat (media3 AudioManagerCompat: the audio manager lookup
// and audio focus; appcompat screen layout merging; the Sentry screenshot helper): the libraries run
// their own copies and no app code calls these. Moved here verbatim from DeviceCompat.kt; left out of
// the build (pom.xml, "left out on purpose").
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Canvas
import android.media.AudioFocusRequest
import android.os.HandlerThread
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import com.google.common.base.Preconditions
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.j0_2
import util.BackgroundExecutors
import util.ConditionSignal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
    /**
     * Synchronized on the enclosing instance, so two threads cannot interleave the cache check
     * with the store into cachedAudioManager.
     */
    @Synchronized
    fun getAudioManager(context: Context): AudioManager? {
        val appContext = context.applicationContext
        // Whenever the context has an application context, the cached manager is dropped and
        // looked up again.
        if (appContext != null) {
            cachedAudioManager = null
        }

        val cached = cachedAudioManager
        if (cached != null) {
            return cached
        }

        // On a thread with its own looper other than the main one, the service is fetched on a
        // background executor and this thread waits for it.
        val myLooper = Looper.myLooper()
        // Only a looper thread other than the main one hands the lookup off; the main thread and
        // threads without a looper fetch the service directly below.
        if (myLooper != null && myLooper !== Looper.getMainLooper()) {
            val signal = ConditionSignal()
            BackgroundExecutors.get().execute(io.sentry.android.replay.util.c_2(10, appContext, signal))
            // This thread waits here for the background task; if the cache is still empty
            // afterwards, checkNotNull throws NullPointerException.
            signal.block()
            return Preconditions.checkNotNull(cachedAudioManager)
        }
        cachedAudioManager = appContext.getSystemService("audio") as AudioManager?
        return Preconditions.checkNotNull(cachedAudioManager)
    }

    fun requestAudioFocus(audioManager: AudioManager, diffUtils: DiffUtils): Int {

        val sdkInt = Build.VERSION.SDK_INT

        // From API 26 the whole request travels as the framework AudioFocusRequest held by
        // diffUtils, and checkNotNull throws if it is absent.
        val useComposeApi = sdkInt >= 26

        if (useComposeApi) {
            return audioManager.requestAudioFocus(Preconditions.checkNotNull(diffUtils.frameworkRequest) as AudioFocusRequest)
        } else {
            val listener = diffUtils.listener
            val attributes = diffUtils.attributes
            // The stream stays 3 unless the attributes report a volume control stream other than
            // Int.MIN_VALUE; a RuntimeException while reading it also leaves 3.
            var streamType = 3

            val isGreaterThanOrEquals26 = Build.VERSION.SDK_INT >= 26
            if (isGreaterThanOrEquals26) {
                try {
                    streamType = attributes.platformAttributes().volumeControlStream
                    if (streamType == Int.MIN_VALUE) {
                        streamType = 3  // Use default stream type.
                    }
                } catch (unsupportedOperationException: RuntimeException) {
                    // Use default stream type.
                    streamType = 3
                }
            }

            // The legacy call registers the listener itself, so abandonAudioFocus must pass the
            // very same listener object to give focus back.
            @Suppress("DEPRECATION")
            return audioManager.requestAudioFocus(listener, streamType, diffUtils.focusGain)
        }
    }

    fun abandonAudioFocus(audioManager: AudioManager, diffUtils: DiffUtils) {

        val isGreaterThanOrEquals26 = Build.VERSION.SDK_INT >= 26
        if (isGreaterThanOrEquals26) {
            // Release follows the same API split as the request, so the AudioFocusRequest given
            // here must be the one that was requested.
            audioManager.abandonAudioFocusRequest(Preconditions.checkNotNull(diffUtils.frameworkRequest) as AudioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(diffUtils.listener)
        }
    }

    /**
     * Copies the bits of [overlay] under the masks 0x3 and 0xc into [base] where they differ from [baseline].
     */
    fun mergeScreenLayout(baseline: Configuration, overlay: Configuration, base: Configuration) {
        // Example: baseline bits 1 and overlay bits 2 differ, so base becomes base OR 2; a base
        // holding 1 ends at 3, because no bits are cleared.
        val baselineLayout = com.google.protobuf.a_2.c(baseline) and 3
        val overlayLayout = com.google.protobuf.a_2.c(overlay) and 3

        if (baselineLayout != overlayLayout) {
            com.google.protobuf.a_2.i(base, com.google.protobuf.a_2.c(base) or overlayLayout)
        }
        val baselineLongLayout = com.google.protobuf.a_2.c(baseline) and 0xc
        val overlayLongLayout = com.google.protobuf.a_2.c(overlay) and 0xc
        if (baselineLongLayout != overlayLongLayout) {
            com.google.protobuf.a_2.i(base, com.google.protobuf.a_2.c(base) or overlayLongLayout)
        }
    }

    /**
     * Draws the activity's root view into a bitmap, using PixelCopy from API 26 on, and returns it,
     * or null when the activity or its views are not usable or the copy did not finish within a second.
     */
    fun takeScreenshot(activity: Activity, triggerer: io.sentry.util.thread.a_2, logger: ILogger, options: j0_2): Bitmap? {
        // A finishing or destroyed activity is not drawn at all.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val window: Window? = activity.window

            if (window == null) {
                logger.log(SentryLevel.DEBUG, "Activity window is null, not taking screenshot.")
                return null
            } else {
                val decorView = window.peekDecorView()
                if (decorView == null) {
                    logger.log(SentryLevel.DEBUG, "DecorView is null, not taking screenshot.")
                    return null
                } else {
                    val rootView: View? = decorView.rootView
                    if (rootView == null) {
                        logger.log(SentryLevel.DEBUG, "Root view is null, not taking screenshot.")
                        return null
                    } else if (rootView.width > 0 && rootView.height > 0) {
                        try {
                            // ARGB_8888 takes four bytes per pixel, so a 1080 by 2340 root view
                            // needs about 10.1 MB (1080 × 2340 × 4 = 10,108,800 bytes).
                            val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)

                            try {
                                val countDownLatch = CountDownLatch(1)

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // A dedicated handler thread receives the PixelCopy callback,
                                    // while the calling thread blocks on the latch.
                                    val thread = HandlerThread("SentryScreenshot")
                                    thread.start()

                                    val success = try {
                                        val handler = Handler(thread.looper)
                                        val copySuccessful = AtomicBoolean(false)
                                        PixelCopy.request(
                                            window,
                                            bitmap,
                                            io.sentry.android.core.internal.util.j_2(0, copySuccessful, countDownLatch),
                                            handler,
                                        )
                                        // Success needs both the latch released within 1000 ms and
                                        // the copy flag set; a timeout alone gives false.
                                        countDownLatch.await(1000L, TimeUnit.MILLISECONDS) && copySuccessful.get()
                                    } catch (e: Throwable) {
                                        logger.log(SentryLevel.ERROR, "Taking screenshot using PixelCopy failed.", e)
                                        false
                                    } finally {
                                        // The handler thread is quit in every outcome, so each
                                        // call leaves no thread running.
                                        thread.quit()
                                    }

                                    if (success) {
                                        return bitmap
                                    }
                                } else {
                                    val canvas = Canvas(bitmap)

                                    // triggerer.a() decides whether the view is drawn on this
                                    // thread or posted to the UI thread; either way the latch
                                    // bounds the wait.
                                    if (triggerer.a()) {
                                        rootView.draw(canvas)
                                        countDownLatch.countDown()
                                    } else {
                                        activity.runOnUiThread(
                                            com.google.firebase.crashlytics.internal.metadata.a_2(
                                                rootView, canvas, logger, countDownLatch, 3,
                                            ),
                                        )
                                    }

                                    // The bitmap is returned only if the latch opened within a
                                    // second; otherwise the method falls through to null.
                                    if (countDownLatch.await(1000L, TimeUnit.MILLISECONDS)) {
                                        return bitmap
                                    }
                                }
                                return null
                            } catch (e: Throwable) {
                                logger.log(SentryLevel.ERROR, "Taking screenshot failed.", e)
                                return null
                            }
                        } catch (e: Throwable) {
                            logger.log(SentryLevel.ERROR, "Taking screenshot failed.", e)
                            return null
                        }
                    } else {
                        logger.log(SentryLevel.DEBUG, "View's width and height is zeroed, not taking screenshot.")
                        return null
                    }
                }
            }
        } else {
            logger.log(SentryLevel.DEBUG, "Activity isn't valid, not taking screenshot.")
            return null
        }
    }


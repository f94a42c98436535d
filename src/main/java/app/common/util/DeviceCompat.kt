/*
 * Wraps Android system services behind single calls for a short vibration, a fine-location lookup,
 * broadcast receiver registration, Dolby Vision display detection, starting a foreground service
 * and building adaptive icons. Each service method fetches its system service by its string name.
 * Where that lookup returns null, the method reports to ErrorReporter2 and falls back to a no-op
 * or a null or false result instead of throwing. Location reads go through the permission check
 * first, so callers get null rather than a permission failure when fine location is not granted.
 */
package app.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.hardware.display.DisplayManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Display
import androidx.core.content.ContextCompat
import app.text2.ErrorReporter2
import compat.ContextPermissions

object DeviceCompat {
    /**
     * Cached audio manager service.
     */
    var cachedAudioManager: AudioManager? = null

    /** The short vibration, under the name the swipe-to-delete callback calls. */
    @JvmStatic
    fun vibrate(context: Context) = vibrateShort(context)

    /**
     * Vibrates for 50 ms. API 26 and later build a one-shot VibrationEffect at the default
     * amplitude, and older releases use the deprecated millisecond overload.
     */
    fun vibrateShort(context: Context) {

        // A null service is reported and the call becomes a no-op, so the cast below never sees
        // null.
        val systemService = context.getSystemService("vibrator")
        if (systemService == null) {
            ErrorReporter2.report("null cannot be cast to non-null type android.os.Vibrator")
            return
        }
        val vibrator = systemService as Vibrator

        val useComposeApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        if (useComposeApi) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else if (!useComposeApi) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }
    }

    @JvmStatic
    fun hasFineLocationPermission(context: Context): Boolean {
        // Returns true only for a check result of 0; every other result counts as not granted.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
    }

    /**
     * Returns the GPS provider's last fix. It returns null when fine location is not granted, when
     * the location service is missing, or when the provider has no cached fix.
     */
    fun getLastKnownLocation2(context: Context): Location? {

        if (!hasFineLocationPermission(context)) {
            return null
        }
        val systemService = context.getSystemService("location")
        if (systemService != null) {
            return (systemService as LocationManager).getLastKnownLocation("gps")
        }
        ErrorReporter2.report("null cannot be cast to non-null type android.location.LocationManager")
        return null
    }

    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int,
    ): Intent? {
        // When bit 4 of flags is set and no permission was given, the four-argument overload is
        // used with a permission from ContextPermissions, and the flags are dropped. Otherwise
        // only bit 1 of flags is passed on. For example, flags 5 with a null permission takes the
        // first branch, while flags 5 with a permission registers with flags 1.
        return if ((flags and 4) != 0 && broadcastPermission == null) {
            context.registerReceiver(
                receiver, filter,
                ContextPermissions.obtainAndCheckReceiverPermission(
                    context,
                ), scheduler,
            )
        } else context
            .registerReceiver(receiver, filter, broadcastPermission, scheduler, flags and 0x0001)
    }

    fun registerReceiverDirect(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int,
    ): Intent? {
        // Passes every argument through unchanged, unlike registerReceiverCompat, which filters
        // the flags.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
    }

    /**
     * Whether the default display is HDR and supports Dolby Vision.
     *
     * @param context The current [Context].
     */
    fun isHdrSupported(context: Context): Boolean {
        // A missing display service or display yields false instead of throwing.
        val displayManager =
            context.getSystemService("display") as DisplayManager?
        val display = displayManager?.getDisplay(0)
        if (display == null || !display.isHdr) {
            return false
        }
        val capabilities =
            display.hdrCapabilities ?: return false
        val supportedHdrTypes =
            capabilities.supportedHdrTypes
        // Returns true as soon as Dolby Vision appears among the display's HDR types; a non-HDR
        // display or null capabilities have already returned false above.
        for (hdrType in supportedHdrTypes) {
            if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
        return false
    }

    fun startForegroundServiceCompat(context: Context, service: Intent?) {
        context.startForegroundService(service)
    }

    fun createAdaptiveIcon(bitmap: Bitmap): Icon {
        return Icon.createWithAdaptiveBitmap(bitmap)
    }
}

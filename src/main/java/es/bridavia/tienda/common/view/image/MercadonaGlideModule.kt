/*
 * Picks a bitmap decode format from the device's memory class and installs it, with one more
 * decode option, as the default request options of the Glide builder.
 */
package es.bridavia.tienda.common.view.image

import android.app.ActivityManager
import android.content.Context
import codec.CodecOptions
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import decode.DecodeOptions
import supplier.ValueSupplier

internal class MercadonaGlideModule : f_2() {

    override fun c(context: Context, builder: GlideBuilder) {
        val options = RequestOptions()

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A null ActivityManager makes the null-safe check false, so ARGB_8888 is used. RGB_565
        // takes 2 bytes per pixel instead of 4 and has no alpha.
        val format = when {
            activityManager?.isLowRamDevice == true -> DecodeFormat.PREFER_RGB_565
            else -> DecodeFormat.PREFER_ARGB_8888
        }

        // The same format goes under both the DecodeOptions and the CodecOptions key, so either
        // key reads the same choice.
        val configuredOptions = options
            .set(DecodeOptions.DECODE_FORMAT, format)
            .set(CodecOptions.DECODE_FORMAT, format)
            .set(DecodeOptions.BOOLEAN_OPTION, false)
        builder.setDefaultRequestOptions(ValueSupplier(configuredOptions, 15))
    }
}

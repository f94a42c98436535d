/*
 * Static helpers for the chat screens: turning an upload error reason into a localized message,
 * formatting a byte count for display, and clipping a view to its background outline once it is
 * laid out. @JvmStatic lets Java callers use them as plain static methods.
 */
package app.chat.ui

import android.content.Context
import android.view.View
import android.view.ViewOutlineProvider
import es.bridavia.tienda.R
import es.bridavia.tienda.model.customersupport.ErrorReasonModel
import io.sentry.util.k_2

object ChatUiUtils {

    @JvmStatic
    fun getErrorMessage(context: Context, errorReasonModel: ErrorReasonModel): String? {
        return when (errorReasonModel) {
            is ErrorReasonModel.FileSizeExceeded -> {
                // With a limit, the message includes it. A null limit picks the string variant
                // without a number.
                errorReasonModel.limit?.let {
                    context.getString(R.string.upload_file_error_size_exceeded, it)
                } ?: context.getString(R.string.upload_file_error_size_exceeded_no_limit)
            }

            is ErrorReasonModel.InvalidFileType -> {
                // An empty list shows "-" and a single extension shows alone. Longer lists are
                // joined with commas, with the R.string.o text before the last item and a trailing
                // period, e.g. [pdf, jpg, png] gives "pdf, jpg <o> png.".
                val extensionStr = errorReasonModel.allowedExtensions.takeIf { it.isNotEmpty() }?.let {
                    if (it.size == 1) {
                        it[0]
                    } else {
                        val o = context.getString(R.string.o)
                        "${errorReasonModel.allowedExtensions.dropLast(1).joinToString(", ")} $o ${errorReasonModel.allowedExtensions.last()}."
                    }
                } ?: "-"
                context.getString(R.string.upload_file_error_invalid_file_type, extensionStr)
            }

            ErrorReasonModel.Unknown -> {
                context.getString(R.string.upload_file_error_unknown)
            }

            else -> {
                // Any other reason gets no message, and the caller receives null.
                k_2.b()
                return null
            }
        }
    }

    @JvmStatic
    fun formatBytes(bytes: Long): String {
        // Zero and negative counts both show "-MB".
        if (bytes <= 0) return "-MB"
        val bytesD = bytes.toDouble()
        // Units step by 1024. For example, 1536 bytes gives 1536/1024 = 1.5, shown as "1.50KB",
        // while anything under 1024 shows the raw count with " B". String.format uses the default
        // locale, so the decimal separator may be a comma.
        return when {
            bytesD < (1024.0) -> "$bytes B"
            bytesD < (1024.0 * 1024.0) -> String.format("%.2fKB", bytesD / (1024.0))
            bytesD < (1024.0 * 1024.0 * 1024.0) -> String.format(
                "%.2fMB",
                bytesD / (1024.0 * 1024.0)
            )
            else -> String.format("%.2fGB", bytesD / (1024.0 * 1024.0 * 1024.0))
        }
    }

    @JvmStatic
    fun clipToOutline(view: View) {
        // Outline clipping needs the background bounds that layout provides. If the view is not
        // laid out yet or a new layout is pending, the work is deferred to a
        // ClipToOutlineLayoutListener added to the view.
        if(view.isLaidOut && !view.isLayoutRequested) {
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = true
        } else {
            view.addOnLayoutChangeListener(ClipToOutlineLayoutListener())
        }
    }
}

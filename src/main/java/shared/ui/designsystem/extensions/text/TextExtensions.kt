/*
 * Extensions that restyle a TextView from a resource id through AndroidX compat helpers.
 */
package shared.ui.designsystem.extensions.text

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

fun TextView.applyTextAppearance(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // The colour id is resolved to a colour value against the view's own context before it is
    // applied.
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/*
 * Gives each row a width of about list width / 2.6: other views are forced to it, text views are
 * limited to it.
 */
package es.bridavia.tienda.common.view.recyclerview.layoutmanager

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

class CustomWidthWrapHeightLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun measureChild(child: View, widthUsed: Int, heightUsed: Int) {
        // A zero height spec is unspecified, so non-text children choose their own height.
        when (child) {
            is AppCompatTextView -> {
                // Marking width minus width/2.6 as used caps the text view; e.g. width 1000 leaves
                // 1000 - 615 = 385 pixels.
                super.measureChild(child, widthUsed + (width - width / 2.6).toInt(), heightUsed)
            }
            else -> child.measure(View.MeasureSpec.makeMeasureSpec((width / 2.6).toInt(), View.MeasureSpec.EXACTLY), 0)
        }
    }

    /**
     * Same rule for the margin-aware measure path.
     */
    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        when (child) {
            is AppCompatTextView -> {
                super.measureChildWithMargins(child, widthUsed + (width - width / 2.6).toInt(), heightUsed)
            }
            else -> child.measure(View.MeasureSpec.makeMeasureSpec((width / 2.6).toInt(), View.MeasureSpec.EXACTLY), 0)
        }
    }
}

/*
 * Inflates the badge layout into this frame, checks that its tvText child exists and wraps both in
 * a binding. setExpanded then sends that text view down one of two helper paths depending on the
 * flag.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.c0_2
import com.bumptech.glide.g_2
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.ViewBadgeExpandableBinding
import lambdas.ViewAction

public final class BadgeExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                 defStyle: Int = 0) : FrameLayout(context,
  attrs, defStyle) {

  val binding: ViewBadgeExpandableBinding

  init {
      // Inflating with attachToRoot false returns the layout root itself, which is added
      // explicitly below; the binding casts that root to LinearLayout, so the layout must keep one
      // as its root.
      val view: View = LayoutInflater.from(context).inflate(R.layout.view_badge_expandable, this,
      false)
      addView(view)
      val tvText_: TextView? = a_2.n(R.id.tvText, view) as TextView?
      if (tvText_ == null) { throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.tvText))) }
      binding = ViewBadgeExpandableBinding(view as LinearLayout,
          tvText_, 1)
  }

  fun setExpanded(isExpanded: Boolean) {
      if (isExpanded) {
          g_2.E(binding.tvText)
          c0_2.a(binding.tvText, ViewAction(11, binding.tvText, this))
      } else when(isExpanded) {
        false -> g_2.i0(binding.tvText)
        }
  }


  companion object {
    @JvmField val DEFAULT_STATE: Int = 0
  }
}

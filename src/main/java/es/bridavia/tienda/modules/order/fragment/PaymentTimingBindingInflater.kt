/*
 * Inflates the payment-timing dialog layout into a ConstraintButtonBinding that keeps only the
 * root and the btnUnderstood button. Seven views are checked in order (btnUnderstood, ivConfirmed,
 * ivPayment, layoutIcons, layoutLabels, tvDescription, tvMainTitle), and the six after the button
 * only have to exist. Because id moves forward before each check, a missing view is named in the
 * ErrorReporter2.fail message and null is returned.
 */
package es.bridavia.tienda.modules.order.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConstraintButtonBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import kotlin.jvm.internal.FunctionReferenceImpl

private typealias BindingInflater = Function3<LayoutInflater, ViewGroup?, Boolean, Any?>

/**
 * The object is declared as a three-argument function reference to an inflate method, so it can be
 * used wherever a binding inflater function is expected.
 */
internal object PaymentTimingBindingInflater : FunctionReferenceImpl(3, ConstraintButtonBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Les/bridavia/tienda/databinding/DialogFragmentPaymentTimingBinding;", 0), BindingInflater {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConstraintButtonBinding? {
    val view = inflater.inflate(R.layout.dialog_fragment_payment_timing, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    // id of the view being looked up, reported when it is missing
    var id = R.id.btnUnderstood
    // The found view is cast to Button; a view of another type under this id throws rather than
    // failing the null check.
    val button = a_2.l(R.id.btnUnderstood, view) as Button?
    if (button != null) {
      id = R.id.ivConfirmed
      if ((a_2.l(R.id.ivConfirmed, view) as ImageView?) != null) {
        id = R.id.ivPayment
        if ((a_2.l(R.id.ivPayment, view) as ImageView?) != null) {
          id = R.id.layoutIcons
          if ((a_2.l(R.id.layoutIcons, view) as LinearLayout?) != null) {
            id = R.id.layoutLabels
            if ((a_2.l(R.id.layoutLabels, view) as LinearLayout?) != null) {
              id = R.id.tvDescription
              if ((a_2.l(R.id.tvDescription, view) as TextView?) != null) {
                id = R.id.tvMainTitle
                if ((a_2.l(R.id.tvMainTitle, view) as TextView?) != null) {
                  // The layout root must be a ConstraintLayout for this cast to succeed.
                  return ConstraintButtonBinding(view as ConstraintLayout, button)
                }
              }
            }
          }
        }
      }
    }
    ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
  }
}

/*
 * Hosts the rating flow. initViews reads a token and a serialized step from the intent, and stops
 * through onMissingExtra when the step is absent. Otherwise it shows a ServiceRatingFragment once,
 * under its class-name tag, with both values in its arguments. Back presses go to that fragment by
 * the same tag, and finish slides the screen out downward.
 */
package es.bridavia.tienda.modules.servicerating.activity

import android.os.Build
import android.os.Bundle
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.findFragmentByTag
import es.bridavia.tienda.model.servicerating.ServiceRatingStep
import es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment
import payments.PaymentActivityBase

class ServiceRatingActivity : PaymentActivityBase(8) {

  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
  }

  override fun initViews() {
    // A missing token becomes an empty string here, so the fragment's null check on the token
    // still passes.
    val token = intent.getStringExtra("token").orEmpty()
    // API 33 added the typed getSerializableExtra. Older releases use the untyped call with a safe
    // cast, so a wrong type yields null.
    val step = if (Build.VERSION.SDK_INT >= 33) {
      intent.getSerializableExtra(SERVICE_RATING_STEP, ServiceRatingStep::class.java)
    } else {
      intent.getSerializableExtra(SERVICE_RATING_STEP) as? ServiceRatingStep
    }
    if (step == null) {
      onMissingExtra(SERVICE_RATING_STEP)
      return
    }

    showFragmentOnce(
      "es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment",
      android.R.id.content
    ) {
      ServiceRatingFragment().apply {
        arguments = Bundle().apply {
          putString("token", token)
          putSerializable(SERVICE_RATING_STEP, step)
        }
      }
    }
  }

  /**
   * super is not called, so the back press only reaches the fragment. If no fragment has the tag,
   * nothing happens.
   */
  override fun onBackPressed() {
    (findFragmentByTag(
      "es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment"
    ) as ServiceRatingFragment?)?.onBackPressed()
  }

  companion object {
    const val SERVICE_RATING_STEP = "service_rating_step"
  }
}

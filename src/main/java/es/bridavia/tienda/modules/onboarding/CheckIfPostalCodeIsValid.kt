/*
 * Handles a postal code accepted during onboarding. It records the code with the tracker and
 * publishes a non-sticky warehouse change. It then either loads a deferred-deeplink product or
 * leaves onboarding. The product path runs only when the DeferredDeeplink flag is on and the
 * deeplink parameters include a product_id. The loading indicator appears when the flow starts,
 * and the flow runs in the presenter's scope.
 */
package es.bridavia.tienda.modules.onboarding

import android.content.Intent
import app.dialogs.ResultConsumer
import com.android.volley.toolbox.f_2
import android.content.ContextWrapper
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import eventbus.publish
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal fun OnboardingPresenter.checkIfPostalCodeIsValid(postalCode: String) {
    tracker.updatePostalCode(postalCode)
    dependencies.sessionStore.publish(Topic.WAREHOUSE_CHANGED, sticky = false)
    val productId = deeplinkParams?.get("product_id")
    // A missing product_id or a disabled flag sends control to the else branch, even when other
    // deeplink parameters are present.
    if (dependencies.remoteConfig.isBooleanEnabled(BooleanRemoteConfig.DeferredDeeplink) && productId != null) {
        // Flow catch handles only upstream errors, so a failed lookup hides loading and skips
        // onEach. An exception thrown inside onEach is not caught there and reaches catchErrors.
        deeplinkRepository
            .getProduct(productId)
            .onStart { handleNavigationShowLoading() }
            .catch { handleNavigationHideLoading() }
            .onEach { handleNavigationOpenProduct(it as Product) }
            .catchErrors(
                dependencies.errorHandler,
                { ResultConsumer(this, 19).invoke(it) }
            )
            .launchIn(scope)
    } else {
        handleNavigationHideLoading()
        (view as OnboardingFragment?)?.context?.let { context ->
            val intent = f_2.q(context as ContextWrapper)
            // NEW_TASK with CLEAR_TASK clears the current task, so pressing back cannot return to
            // onboarding.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}

/*
 * Extends ProductListRenderer with a delete button. Both overrides call the parent first and then
 * add their own steps: bindView sends delete taps to onDeleteClick with the renderable bound at
 * click time, and bindData applies the ShoppingListDeleteProductFromList flag to that button.
 */
package es.bridavia.tienda.modules.sections.renderers

import analytics.Analytics
import android.support.v4.media.session.b_2
import android.view.View
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.modules.section.renderable.ShoppingListDetailProductRenderable
import app.imageview.ImageLoader
import app.config.RemoteConfigManager
import tracking.AnalyticsTracker

class ShoppingListDetailProductRenderer(
        imageLoader: ImageLoader,
        remoteConfigRepository: RemoteConfigManager,
        analytics: Analytics,
        private val analyticsTracker: AnalyticsTracker,
        private val onDeleteClick: (ShoppingListDetailProductRenderable) -> Unit,
) : ProductListRenderer<ShoppingListDetailProductRenderable>(imageLoader, remoteConfigRepository, analytics) {

    override fun bindView(rootView: View) {
        // Runs first so the parent's handlers are in place before the delete listener is added.
        super.bindView(rootView)

        binding.deleteButton.setOnClickListener {
            onDeleteClick.invoke(renderable)
        }
    }

    override fun bindData() = with(binding){
        super.bindData()
        // Runs after super.bindData(), so this is the last step applied to deleteButton in each
        // bind.
        b_2.Z(binding.deleteButton, remoteConfigRepository.isEnabled(BooleanRemoteConfig.ShoppingListDeleteProductFromList))

    }
}

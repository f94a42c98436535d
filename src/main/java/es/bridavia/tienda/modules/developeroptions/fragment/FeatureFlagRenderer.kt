/*
 * Binds one feature flag item to a switch row: the switch shows the flag key and its enabled
 * state, and every checked change is reported to FeatureFlagListener along with the item.
 */
package es.bridavia.tienda.modules.developeroptions.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import developeroptions.FeatureFlagItem
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemFeatureFlagBinding
import listener.FeatureFlagListener

class FeatureFlagRenderer(
    private val featureFlagListener: FeatureFlagListener
) : BaseRenderer<FeatureFlagItem, ItemFeatureFlagBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemFeatureFlagBinding
        get() = ItemFeatureFlagBinding::inflate

    override fun onViewCreated(rootView: View) {
        // The listener reads item only when it fires, so a recycled row reports the item bound at
        // that moment.
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            featureFlagListener.onFeatureFlagChanged(item, isChecked)
        }
    }

    override fun onBind() {
        binding.switchCompat.text = item.flag.key
        binding.switchCompat.isChecked = item.enabled
    }
}

package listener

import developeroptions.FeatureFlagItem
import es.bridavia.tienda.modules.developeroptions.fragment.DeveloperOptionsFragment

/** Keeps a flag switched on the developer options screen in its settings. */
class FeatureFlagListener(val fragment: DeveloperOptionsFragment) {

    fun onFeatureFlagChanged(item: FeatureFlagItem, isChecked: Boolean) {
        fragment.settings.edit().putBoolean(item.flag.key, isChecked).apply()
    }
}

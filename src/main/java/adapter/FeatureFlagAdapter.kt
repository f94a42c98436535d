package adapter

import android.content.SharedPreferences
import app.adapters.RendererAdapter
import developeroptions.FeatureFlagItem
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.modules.developeroptions.fragment.FeatureFlagRenderer
import listener.FeatureFlagListener
import rendering.RendererRegistry

/**
 * The developer options' flag rows: every Unleash flag, as set on this screen or else as the app
 * reads it. The rows are read again whenever the settings change (a reset removes them).
 */
class FeatureFlagAdapter(private val listener: FeatureFlagListener) :
    RendererAdapter(RendererRegistry(FeatureFlagRenderer(listener))) {

    private val settingsChanged = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> load() }

    init {
        listener.fragment.settings.registerOnSharedPreferenceChangeListener(settingsChanged)
        load()
    }

    private fun load() {
        val fragment = listener.fragment
        setItems(BooleanRemoteConfig.entries.map {
            FeatureFlagItem(it, fragment.settings.getBoolean(it.key, fragment.flags.isBooleanEnabled(it)))
        })
    }
}

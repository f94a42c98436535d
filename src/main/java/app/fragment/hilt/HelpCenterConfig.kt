package app.fragment.hilt

import app.ui.misc.LocaleProvider
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import javax.inject.Inject

@AndroidEntryPoint
class HelpCenterConfig : HiltBaseFragment() {

    @Inject
    lateinit var localeProvider: LocaleProvider

    override val titleRes: Int? by lazy {
        R.string.help_center_title
    }

    /**
     * Recomputed on every access, so a language change applies next time; resolving may also save
     * the preference.
     */
    override val url: String
        get() {
            // Only the language code is appended, with no trailing slash.
            return "$BASE_URL${localeProvider.resolveLocale().language}"
        }


    override val enabled : Boolean = true

    companion object {
        private val BASE_URL = System.getProperty("tienda.web.help", "https://help.store.example") + "/hc/"
    }
}

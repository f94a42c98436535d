package app.fragment.hilt

import app.ui.misc.LocaleProvider
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import javax.inject.Inject

@AndroidEntryPoint
class HelpCenterConfig : HiltBaseFragment() {

    @Inject
    lateinit var localeProvider: LocaleProvider

    override fun getTitleRes(): Int? = R.string.help_center_title

    /**
     * Recomputed on every access, so a language change applies next time; resolving may also save
     * the preference.
     */
    override fun getUrl(): String {
            // Only the language code is appended, with no trailing slash.
            return "$BASE_URL${localeProvider.resolveLocale().language}"
        }


    val enabled : Boolean = true

    /** The help center's pages need JavaScript; while enabled, back goes back in the page first. */
    override fun isJavaScriptEnabled(): Boolean = enabled

    /** The page's views, under the name the FAQ screen's back handling reads them by. */
    val toolbarBinding get() = binding!!

    companion object {
        val BASE_URL = System.getProperty("tienda.web.help", "https://help.store.example") + "/hc/"
    }
}

/*
 * Shows a language picker with a back toolbar and four rows. setupViews gives each row its own
 * LanguageClickListener, with indices 0 to 3 in the order Spanish, Catalan, English, Basque.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.profile.HiltLanguageFragment
import app.profile.LanguageClickListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentLanguageBinding
import es.bridavia.tienda.modules.profile.LanguagePresenter
import es.bridavia.tienda.modules.profile.LanguageView

class LanguageFragment :
    HiltLanguageFragment<LanguagePresenter, LanguageView, FragmentLanguageBinding>(),
    LanguageView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguageBinding =
        FragmentLanguageBinding::inflate

    override fun setupViews() {
        val toolbar: Toolbar = binding.layoutToolbar.thirdView as Toolbar
        setupToolbarBack(this, toolbar, R.string.profile_section_title_language)

        // The four listeners differ only in the index passed, so this number is all that tells the
        // rows apart.
        binding.llSpanishLang.setOnClickListener(LanguageClickListener(this, 0))

        binding.llCatalanLang.setOnClickListener(LanguageClickListener(this, 1))

        binding.llEnglishLang.setOnClickListener(LanguageClickListener(this, 2))

        binding.llBasqueLang.setOnClickListener(LanguageClickListener(this, 3))
    }
}

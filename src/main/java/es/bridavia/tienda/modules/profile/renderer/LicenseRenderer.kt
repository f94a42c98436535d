package es.bridavia.tienda.modules.profile.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplitude.android.utilities.f_2
import com.mikepenz.aboutlibraries.entity.Library
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemLicenseListBinding

class LicenseRenderer : BaseRenderer<Library, ItemLicenseListBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemLicenseListBinding
        get() = ItemLicenseListBinding::inflate

    /**
     * Must be assigned before the first tap, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: (Library) -> Unit

    /** The click listener, under the name the licence list sets it by. */
    var listener: Function<*>
        get() = callback
        set(value) {
            @Suppress("UNCHECKED_CAST")
            val click = value as (Any?) -> Any?
            callback = { click(it) }
        }

    override fun bind() {
        binding.tvName.text = item.name
        // Only the first developer is shown; with none, the author text is null.
        val developer = item.developers.firstOrNull()
        binding.tvAuthor.text = developer?.name
        val license = item.license
        if (!license.isNullOrEmpty()) {
            // The text is rendered as HTML
            binding.tvLicense.text = f_2.t(license)
        }
    }

    override fun onDetach(view: View) {
        view.setOnClickListener {
            callback(item)
        }
    }
}

/** The text of the library's first licence (HTML), if it has one. */
private val Library.license: String?
    get() = licenses.firstOrNull()?.licenseContent

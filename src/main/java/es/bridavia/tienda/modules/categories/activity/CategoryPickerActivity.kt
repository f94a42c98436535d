/*
 * Shows CategoryPickerFragment in the window's content view and passes it the CategoryPickerParams
 * read from the "params" intent extra. If the extra is absent or of another type, onMissingExtra
 * is called and no fragment is added. An existing fragment with the same tag is kept rather than
 * replaced.
 */
package es.bridavia.tienda.modules.categories.activity

import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import es.bridavia.tienda.modules.categories.fragment.CategoryPickerFragment
import app.injection2.InjectedActivityBase
import java.io.Serializable

class CategoryPickerActivity : InjectedActivityBase(2) {

    companion object {
        private const val TAG_CATEGORY_PICKER_FRAGMENT =
            "es.bridavia.tienda.modules.categories.fragment.CategoryPickerFragment"
    }

    override fun initViews() {
        // API 33 and later use the typed overload. Older versions read the extra untyped and
        // safe-cast it, which gives null for a wrong type.
        val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("params", CategoryPickerParams::class.java)
        } else {
            intent.getSerializableExtra("params") as? CategoryPickerParams
        }
        if (serializableExtra == null) {
            onMissingExtra("params")
        }
        val params: CategoryPickerParams = serializableExtra as CategoryPickerParams? ?: return

        if (supportFragmentManager.findFragmentByTag(TAG_CATEGORY_PICKER_FRAGMENT) == null) {
            supportFragmentManager.commit {
                replace(
                    android.R.id.content,
                    CategoryPickerFragment().apply {
                        // The fragment receives the same params object under the same "params" key
                        // the activity read it from.
                        arguments = bundleOf("params" to params)
                    },
                    TAG_CATEGORY_PICKER_FRAGMENT
                )
            }
        }
    }
}

package A

import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** Hilt's SavedStateHandleHolder under its obfuscated names: t() is isInvalid, d the creation extras (null clears them). */
class k_2(private val holder: SavedStateHandleHolder) {
    fun t(): Boolean = holder.isInvalid

    var d: CreationExtras? = null
        set(value) {
            field = value
            if (value == null) holder.clear() else holder.setExtras(value)
        }
}

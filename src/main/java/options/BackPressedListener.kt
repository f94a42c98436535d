package options

import android.app.ActivityOptions
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat

/**
 * The launch options that StartupFragment hands to its result launcher: the framework's
 * ActivityOptions (a custom enter/exit animation) as an ActivityOptionsCompat.
 */
class BackPressedListener(
    private val options: ActivityOptions,
    @Suppress("unused") private val kind: Int,
) : ActivityOptionsCompat() {
    override fun toBundle(): Bundle? = options.toBundle()
}

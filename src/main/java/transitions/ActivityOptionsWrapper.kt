package transitions

import android.app.ActivityOptions
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat

/** An activity launch's options (a shared-element transition) for an ActivityResultLauncher; [kind] names the screen. */
class ActivityOptionsWrapper(private val options: ActivityOptions, val kind: Int) : ActivityOptionsCompat() {
    override fun toBundle(): Bundle? = options.toBundle()
}

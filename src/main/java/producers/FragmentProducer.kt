package producers

import android.os.Bundle
import androidx.fragment.app.Fragment
import es.bridavia.tienda.modules.main.activity.MainActivity
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment

/**
 * Builds the fragment a tab shows, by kind: 20 the profile of the main screen ([target] is the
 * MainActivity), handed the pending help request, which it then consumes.
 */
class FragmentProducer(private val target: Any?, private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = when (kind) {
        else -> {
            val activity = target as MainActivity
            val fragment = ProfileFragment()
            fragment.arguments = Bundle().apply { putBoolean("show_help", activity.showHelp) }
            activity.showHelp = false
            fragment
        }
    }
}

package es.bridavia.tienda.modules.deeplink.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import es.bridavia.tienda.modules.deeplink.di.DeepLinkComponent
import es.bridavia.tienda.modules.startup.activity.StartupActivity

/**
 * The link handler screen's content: it opens the link on the app's start screen (StartupActivity,
 * which routes a link by its restriction and parameters) and closes the handler.
 */
class DeepLinkFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val activity = requireActivity()
        val component = (activity as BaseActivity).component(DeepLinkComponent::class.java)
        val intent = Intent(activity, StartupActivity::class.java)
        if (component != null) {
            intent.data = activity.intent?.data
        }
        startActivity(intent)
        activity.finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeepLinkFragment = DeepLinkFragment()

        @JvmStatic
        val fragmentTag: String = DeepLinkFragment::class.java.name
    }
}

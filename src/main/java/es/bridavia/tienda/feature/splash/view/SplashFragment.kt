package es.bridavia.tienda.feature.splash.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import es.bridavia.tienda.feature.splash.di.SplashComponent
import es.bridavia.tienda.modules.startup.activity.StartupActivity

/**
 * The splash's content: it hands on to the app's start screen (StartupActivity, which routes the
 * user) and closes the splash. Opened with a "url" extra (a push notification), the intent's extras
 * go along, so the start screen follows the notification.
 */
class SplashFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val activity = requireActivity()
        val component = (activity as BaseActivity).component(SplashComponent::class.java)
        val intent = Intent(activity, StartupActivity::class.java)
        if (component?.splashModule?.hasUrl == true) {
            activity.intent?.extras?.let { intent.putExtras(it) }
        }
        startActivity(intent)
        activity.finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SplashFragment = SplashFragment()

        @JvmStatic
        val fragmentTag: String = SplashFragment::class.java.name
    }
}

/*
 * Hosts the login screen: passes the intent's email and LoginEntryPoint to a LoginFragment shown
 * under a fixed tag.
 */
package es.bridavia.tienda.modules.login.activity

import android.os.Build
import androidx.core.os.bundleOf
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.modules.login.fragment.LoginFragment
import app.injection2.InjectedActivityBase

class LoginActivity : InjectedActivityBase(4) {
	override fun initViews() {
        // A missing email becomes an empty string, so LoginFragment's checkNotNull on this key
        // still passes.
        val email = intent.getStringExtra(LoginFragment.EXTRA_EMAIL).orEmpty()
		val extra = if (Build.VERSION.SDK_INT >= 33) {
			intent.getSerializableExtra(LoginFragment.EXTRA_LOGIN_ENTRY_POINT, LoginEntryPoint::class.java)
		} else {
			intent.getSerializableExtra(LoginFragment.EXTRA_LOGIN_ENTRY_POINT) as? LoginEntryPoint
		}
		if (extra == null) {
			failMissingExtra(LoginFragment.EXTRA_LOGIN_ENTRY_POINT)
		}
		// With no entry point, initViews returns here and no fragment is built.
		val loginEntryPoint = extra ?: return

		// The lambda only builds the fragment; its arguments reuse LoginFragment's own keys.
		showFragmentOnce(TAG_LOGIN_FRAGMENT, android.R.id.content) {
			LoginFragment().apply {
				arguments = bundleOf(
					LoginFragment.EXTRA_EMAIL to email,
					LoginFragment.EXTRA_LOGIN_ENTRY_POINT to loginEntryPoint
				)
			}
		}
	}

	companion object {
		const val TAG_LOGIN_FRAGMENT = "es.bridavia.tienda.modules.login.fragment.LoginFragment"
	}
}

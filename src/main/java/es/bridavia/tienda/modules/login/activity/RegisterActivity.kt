/*
 * Hosts the registration screen with the same inputs as the login screen: an optional email and a
 * required LoginEntryPoint, handed to a RegisterFragment.
 */
package es.bridavia.tienda.modules.login.activity

import android.os.Build
import androidx.core.os.bundleOf
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.modules.login.fragment.LoginFragment
import es.bridavia.tienda.modules.login.fragment.RegisterFragment
import app.injection2.InjectedActivityBase

class RegisterActivity : InjectedActivityBase(5) {
	override fun initViews() {
        // Registration reuses LoginFragment's intent keys, so callers fill the same extras for
        // both screens; an absent email becomes empty.
        val email = intent.getStringExtra(LoginFragment.EXTRA_EMAIL).orEmpty()
		val extra = if (Build.VERSION.SDK_INT >= 33) {
			intent.getSerializableExtra(LoginFragment.EXTRA_LOGIN_ENTRY_POINT, LoginEntryPoint::class.java)
		} else {
			intent.getSerializableExtra(LoginFragment.EXTRA_LOGIN_ENTRY_POINT) as? LoginEntryPoint
		}
		if (extra == null) {
			failMissingExtra(LoginFragment.EXTRA_LOGIN_ENTRY_POINT)
		}
		// Returns without a fragment if the entry point could not be read.
		val loginEntryPoint = extra ?: return

		// Arguments are keyed with LoginFragment's constants, the same keys LoginActivity uses.
		showFragmentOnce(TAG_REGISTER_FRAGMENT, android.R.id.content) {
			RegisterFragment().apply {
				arguments = bundleOf(
					LoginFragment.EXTRA_EMAIL to email,
					LoginFragment.EXTRA_LOGIN_ENTRY_POINT to loginEntryPoint
				)
			}
		}
	}

	companion object {
		const val TAG_REGISTER_FRAGMENT = "es.bridavia.tienda.modules.login.fragment.RegisterFragment"
	}
}

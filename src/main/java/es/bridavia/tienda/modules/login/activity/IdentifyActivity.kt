/*
 * Hosts the identify screen by reading the LoginEntryPoint extra and adding one IdentifyFragment
 * that carries it.
 */
package es.bridavia.tienda.modules.login.activity

import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.modules.login.fragment.IdentifyFragment
import app.injection2.InjectedActivityBase

class IdentifyActivity : InjectedActivityBase(3) {
	override fun initViews() {
		// API 33+ uses the typed getter; older releases cast safely, so a missing or wrongly typed
		// extra gives null.
		val extra = if (Build.VERSION.SDK_INT >= 33) {
			intent.getSerializableExtra(IdentifyFragment.EXTRA_LOGIN_ENTRY_POINT, LoginEntryPoint::class.java)
		} else {
			intent.getSerializableExtra(IdentifyFragment.EXTRA_LOGIN_ENTRY_POINT) as? LoginEntryPoint
		}
		if (extra == null) {
			failMissingExtra(IdentifyFragment.EXTRA_LOGIN_ENTRY_POINT)
		}
		// If failMissingExtra returns, this stops before any fragment is added.
		val loginEntryPoint = extra ?: return

		// After recreation the restored fragment is found by tag, so no duplicate is added.
		if (supportFragmentManager.findFragmentByTag(TAG_IDENTIFY_FRAGMENT) == null) {
			supportFragmentManager.commit {
				val fragment = IdentifyFragment()
				fragment.arguments = bundleOf("login_entry_point" to loginEntryPoint)
				add(android.R.id.content, fragment, TAG_IDENTIFY_FRAGMENT)
			}
		}
	}

	companion object {
		const val TAG_IDENTIFY_FRAGMENT = "es.bridavia.tienda.modules.login.fragment.IdentifyFragment"
	}

}

package es.bridavia.tienda.modules.login.activity

import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.login.fragment.RegisterTermsAndPrivacyFragment

@AndroidEntryPoint
class RegisterTermsAndPrivacyActivity : BaseActivity() {
	override fun initViews() {
		// The tag string is repeated in add below; both must match, or recreation would add a
		// second copy.
		if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.login.fragment.RegisterTermsAndPrivacyFragment") == null) {
			supportFragmentManager.commit {
				val fragment = RegisterTermsAndPrivacyFragment()
				add(android.R.id.content, fragment, "es.bridavia.tienda.modules.login.fragment.RegisterTermsAndPrivacyFragment")
			}
		}
	}
}

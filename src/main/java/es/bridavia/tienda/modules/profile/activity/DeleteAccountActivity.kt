/*
 * Shows DeleteAccountFragment over the whole content area, adding it once under a tag equal to its
 * class name.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltInjectorActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment

@AndroidEntryPoint
class DeleteAccountActivity : HiltInjectorActivity(29) {

    override fun initViews() {
        supportFragmentManager.run {
            // If the fragment manager already restored the fragment after recreation, nothing new
            // is added, so only one copy exists.
            if (findFragmentByTag(DeleteAccountFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        DeleteAccountFragment(),
                        DeleteAccountFragment::class.java.name
                    )
                }
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0
    }
}

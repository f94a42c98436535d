/*
 * Shows FeedbackFragment full screen and reports RESULT_OK to the caller when back is pressed.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltBaseActivity
import android.app.Activity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.FeedbackFragment

@AndroidEntryPoint
class FeedbackActivity : HiltBaseActivity(1) {

    override fun initViews() {
        supportFragmentManager.run {
            // Skips adding the fragment when one with this tag already exists after recreation.
            if (findFragmentByTag(FeedbackFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        FeedbackFragment(),
                        FeedbackFragment::class.java.name
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back reports RESULT_OK to the caller, and the activity finishes right after.
        setResult(Activity.RESULT_OK)
        finish()
    }
}

/*
 * Hosts an EditionFloatingFragment over the window content and passes it the Config taken from the
 * launching intent. initViews reads that extra; if it is missing, the activity reports it and adds
 * no fragment. Back presses and the toolbar home button both lead to finish, which plays a
 * slide-out-to-bottom exit.
 */
package es.bridavia.tienda.modules.edit.activity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import app.injection2.InjectedActivityBase
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.cart.ReviewOrderLinesNames as ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment

class EditActivity : InjectedActivityBase(25) {

    override fun initViews() {
        // From API 33 the class-typed getSerializableExtra is used. Older releases use the untyped
        // call with a safe cast, so a value of another type also gives null.
        val config: ReviewOrderLinesPresenter.Config? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("extra.CONFIG", ReviewOrderLinesPresenter.Config::class.java)
        } else {
            intent.getSerializableExtra("extra.CONFIG") as? ReviewOrderLinesPresenter.Config
        }
        if (config == null) {
            onMissingExtra("extra.CONFIG")
            return
        }

        // Checking the tag first keeps a second copy from being added when a fragment with this
        // tag already exists, for example one the fragment manager restored after recreation.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment") == null) {
            val transaction = this.supportFragmentManager.beginTransaction()
            val floatingFragment = EditionFloatingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("config", config)
                }
            }
            transaction.add(
                android.R.id.content,
                floatingFragment,
                "es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment"
            )
            transaction.commit()
        }
    }

    override fun finish() {
        super.finish()

        // This runs after super.finish, so leaving plays no enter animation and slides this screen
        // down.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home goes through the dispatcher so it reaches the same callback that calls
                // finish.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}

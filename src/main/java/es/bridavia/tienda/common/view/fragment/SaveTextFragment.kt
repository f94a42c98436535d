/*
 * Shows a screen for editing a text under a character limit, reading the title resource, text and
 * limit from the fragment arguments. setupViews fills the countdown view, then configureText hooks
 * its count callback. That callback forwards each value to onCharCountChanged, vibrates once per
 * run of false reports, and sets saveEnabled before invalidating the options menu.
 * onCreateOptionsMenu enables the save item from saveEnabled, and a click on an enabled, visible
 * item goes back.
 */
package es.bridavia.tienda.common.view.fragment

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentTextBinding
import savetext.SaveTextPresenter
import savetext.SaveTextView
import app.common.util.DeviceCompat

class SaveTextFragment :
    HiltBaseFragment<SaveTextPresenter, SaveTextView, FragmentTextBinding>(),
    SaveTextView {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTextBinding =
        FragmentTextBinding::inflate

    /**
     * Read by onCreateOptionsMenu; each change in configureText is followed by
     * invalidateOptionsMenu so the menu is rebuilt.
     */
    var saveEnabled = false

    @JvmField var onTextCleared: () -> Unit = { }

    /**
     * Receives every value the countdown view reports, before the vibration and save state are
     * updated.
     */
    @JvmField var onCharCountChanged: (Boolean) -> Unit = { }

    override fun setupViews() {
        // Absent keys give 0 from getInt and null from getString, so a missing char_limit means a
        // limit of 0 and a missing text becomes empty.
        val titleResId = requireArguments().getInt("title")
        val text = requireArguments().getString("text")
        val charLimit = requireArguments().getInt("char_limit")

        with(binding) {
            setupToolbarBack(binding.layoutToolbar.toolbar, titleResId)
            editTextWithCountdownView.charLimit = charLimit
            editTextWithCountdownView.setTextPlacingCursorAtTheEnd(text.orEmpty())

            layoutToolbar.toolbar.setNavigationOnClickListener {
                router.goBack()
            }
        }
        // The count and the save action follow the text (the callers' onCharCountChanged too).
        configureText()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)

        super.onCreateOptionsMenu(menu, inflater)

        menu.findItem(R.id.action_save)?.apply {
            isEnabled = saveEnabled
            setOnMenuItemClickListener {
                // Returning false leaves the click unhandled, so a disabled or hidden item does
                // nothing.
                if (it.isEnabled && it.isVisible) {
                    router.goBack()
                    true
                } else {
                    false
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun configureText() {
        with(binding) {
            editTextWithCountdownView.onCharCountChanged = {
                this@SaveTextFragment.onCharCountChanged(it)
                if (it) {
                    // A true report rearms the vibration; for example, reports false, false, true,
                    // false vibrate twice.
                    presenter.hasVibrated = false
                } else {
                    if (!presenter.hasVibrated) {
                        (presenter.view as SaveTextFragment?)?.activity?.let { currentActivity ->
                            DeviceCompat.vibrateShort(currentActivity)
                        }
                        presenter.hasVibrated = true
                    }
                }

                if (it) {
                    (presenter.view as SaveTextFragment?)?.apply {
                        saveEnabled = true
                        activity?.invalidateOptionsMenu()
                    }
                } else if (it) {
                    io.sentry.util.k_2.b()
                } else {
                    (presenter.view as SaveTextFragment?)?.apply {
                        saveEnabled = false
                        activity?.invalidateOptionsMenu()
                    }
                }
            }

            e_2.S(editTextWithCountdownView.inputBinding.editInput)
            editTextWithCountdownView.setAllowEmptyText(true)
        }
    }

    companion object {
        /** The screen without a title or text (its caller sets them in the arguments). */
        fun newInstance(): SaveTextFragment = SaveTextFragment()
    }
}

/** Leaves the screen (the back press of its activity). */
class SaveTextRouter(private val fragment: SaveTextFragment) {
    /**
     * Does nothing while the fragment has no activity, since the call chain then yields null.
     */
    fun goBack() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** Where the screen's toolbar and save action go. */
val SaveTextFragment.router: SaveTextRouter get() = SaveTextRouter(this)

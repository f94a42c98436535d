package es.bridavia.tienda.core.ui

import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** The hosts' window steps: result launchers, the toolbar as action bar, the keyboard over the content. */
object ActivityUiHelper {
    /** Registers the contract (before STARTED, as AndroidX requires); the contract handles the result. */
    @JvmStatic
    fun <I, O> registerLauncher(activity: AppCompatActivity, contract: ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        activity.registerForActivityResult(contract) { }

    /** Makes the toolbar the action bar with the Up arrow, titled when a title is given. */
    @JvmStatic
    fun setUpToolbar(activity: AppCompatActivity, toolbar: Toolbar, title: String?) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (title != null) activity.supportActionBar?.title = title
    }

    /** setUpToolbar in the defaults form Java callers use (mask 2: no title). */
    @JvmStatic
    fun `setUpToolbar$default`(activity: AppCompatActivity, toolbar: Toolbar, title: String?, mask: Int, marker: Any?) =
        setUpToolbar(activity, toolbar, if (mask and 2 != 0) null else title)

    /** The keyboard resizes the content, so the search field stays above it. */
    @JvmStatic
    fun configureWindow(activity: AppCompatActivity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}

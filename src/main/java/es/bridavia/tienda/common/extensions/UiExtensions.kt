package es.bridavia.tienda.common.extensions

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import es.bridavia.tienda.R

/**
 * Shows a back arrow on the toolbar that goes back like the system back button, and the title
 * when one is given.
 */
fun Fragment.setupToolbarBack(toolbar: Toolbar, title: Int?) =
    setupNavigation(toolbar, title?.let { getString(it) }, R.drawable.ic_back_28, R.string.accessibility_all_close)

@JvmName("setupFragmentToolbarBack")
fun setupToolbarBack(fragment: Fragment, toolbar: Toolbar, title: Int?) = fragment.setupToolbarBack(toolbar, title)

fun Fragment.setupToolbarTitleBack(toolbar: Toolbar, title: String) =
    setupNavigation(toolbar, title, R.drawable.ic_back_28, R.string.accessibility_all_close)

/**
 * Like setupToolbarBack, with a close cross instead of the arrow.
 */
fun Fragment.setupToolbarClose(toolbar: Toolbar, title: Int?) =
    setupNavigation(toolbar, title?.let { getString(it) }, R.drawable.ic_close_28, 0)

private fun Fragment.setupNavigation(toolbar: Toolbar, title: String?, icon: Int, description: Int) {
    // As ViewExtensions.setupToolbarBack: the toolbar is the screen's action bar and the screen's own menu
    // (save, share, ...) is built in it.
    (activity as? androidx.appcompat.app.AppCompatActivity)?.setSupportActionBar(toolbar)
    setHasOptionsMenu(true)
    // The activity's title too, as h_2.P sets it: the action bar shows it again after the activity's onPostCreate.
    toolbar.title = title.orEmpty()
    activity?.title = title.orEmpty()
    toolbar.setNavigationIcon(icon)
    if (description != 0) toolbar.setNavigationContentDescription(description)
    toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
}

fun TextView.setTextAndContentDescription(text: CharSequence, contentDescription: CharSequence) {
    this.text = text
    this.contentDescription = contentDescription
}

/** color is a colour resource id, resolved without a theme. */
fun TextView.setTextColorRes(color: Int) = setTextColor(context.resources.getColor(color, null))

/** Halves round up, as in Math.round: 2.34567 gives 2.346. */
fun Double.roundToThreeDecimals(): Double = Math.round(this * 1000.0) / 1000.0

/** True only when touch exploration is on, not for any enabled accessibility service. */
fun Context.isTalkBackEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
}

@JvmName("isTalkBackEnabledIn")
fun isTalkBackEnabled(context: Context): Boolean = context.isTalkBackEnabled()

fun FragmentActivity.findFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

/** Uses the system display density: 16 dp at density 2.75 gives 44.0 px. */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** The string entries of the bundle stored under key, or null when there is none. */
fun Bundle.bundleToMap(key: String): Map<String, String>? {
    val bundle = getBundle(key) ?: return null
    return bundle.keySet().mapNotNull { name -> bundle.getString(name)?.let { name to it } }.toMap()
}

/** Booleans, strings, ints, longs and doubles keep their type; any other value is stored as text. */
fun Map<String, Any>.mapToBundle(): Bundle = Bundle().also { bundle ->
    for ((key, value) in this) {
        when (value) {
            is Boolean -> bundle.putBoolean(key, value)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}

/** Focuses the view first so that the soft keyboard attaches to it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setClickListener(action: () -> Unit) = setOnClickListener { action() }

/**
 * Listens, for the life of the view, to results that child fragments (dialogs, sheets) set under
 * requestKey. Call it once the view exists.
 */
fun Fragment.setFragmentResultListener(requestKey: String, result: (Bundle) -> Unit) =
    childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle -> result(bundle) }

/** Listens to results that child fragments set under requestKey, given with their key. */
fun Fragment.setResultListener(requestKey: String, result: (String, Bundle) -> Unit) =
    childFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle -> result(key, bundle) }

/** The same, with the fragment as first argument, as the lists host calls it. */
@JvmName("setFragmentResultListenerOf")
fun setFragmentResultListener(fragment: Fragment, requestKey: String, result: (Bundle) -> Unit) =
    fragment.setFragmentResultListener(requestKey, result)

/**
 * Moves accessibility focus to the view after delaySeconds. With restoreImportance a view that is
 * important for accessibility is left out while the focus moves, then made important again.
 */
fun android.view.View.focusForAccessibility(delaySeconds: Int, restoreImportance: Boolean) {
    postDelayed({
        val important = restoreImportance && isImportantForAccessibility
        if (important) importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
        performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
        if (important) importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }, delaySeconds * 1000L)
}

/** Moves accessibility focus to view after delaySeconds (focusForAccessibility, as the chat calls it). */
fun sendAccessibilityEvent(view: android.view.View, delaySeconds: Int, restoreImportance: Boolean) =
    view.focusForAccessibility(delaySeconds, restoreImportance)

package es.bridavia.tienda.common.extensions

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

// View helpers the catalogue's rows and screens call as top-level functions.

/** Puts the text on the view and what a screen reader says for it. */
fun setTextAndContentDescription(view: TextView, text: CharSequence, contentDescription: CharSequence) =
    view.setTextAndContentDescription(text, contentDescription)

/** A product card's add button: its text and its spoken description. */
fun setupAddButton(button: TextView, text: CharSequence, contentDescription: CharSequence) =
    button.setTextAndContentDescription(text, contentDescription)

/**
 * Marks the view as a heading for screen readers (they jump between headings). Android's node info
 * carries no heading level, so [level] only documents the heading's rank.
 */
fun View.setAccessibilityHeading(level: Int, isHeading: Boolean) {
    ViewCompat.setAccessibilityHeading(this, isHeading)
}

/**
 * Sets up a pager shown inside a scrolling screen: the page list's over-scroll mode (2 is
 * View.OVER_SCROLL_NEVER) and whether it takes part in nested scrolling.
 */
fun androidx.viewpager2.widget.ViewPager2.configurePager(overScrollMode: Int, nestedScrollingEnabled: Boolean) {
    val pages = getChildAt(0)
    if (pages is androidx.recyclerview.widget.RecyclerView) {
        pages.overScrollMode = overScrollMode
        pages.isNestedScrollingEnabled = nestedScrollingEnabled
    }
}

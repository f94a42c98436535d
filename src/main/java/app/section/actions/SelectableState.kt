package app.section.actions

import app.cart.model.Renderable

/**
 * Renderable with an expanded flag and a settable selection flag. Kotlin implementers (the
 * calendar days, the slots) declare both as properties, which Java's isSelected()/setSelected()
 * form would not let them override; the JVM methods are the same.
 */
interface SelectableState : Renderable {
    val isExpanded: Boolean

    var isSelected: Boolean
}

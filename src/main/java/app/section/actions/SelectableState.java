/*
 * Renderable contract that exposes expanded and selected flags, with the selection writable.
 */
package app.section.actions;

import app.cart.model.Renderable;

public interface SelectableState extends Renderable {
    boolean isExpanded();

    boolean isSelected();

    void setSelected(boolean selected);
}

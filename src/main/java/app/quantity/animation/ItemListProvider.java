/*
 * Exposes a full list of items and the subset that is selected, both as raw Lists.
 */
package app.quantity.animation;

import java.util.List;

public interface ItemListProvider {
    List getItems();
    List getSelectedItems();
}

/*
 * Routes DiffUtil's item comparisons to the ItemDelegate registered for the old item's runtime
 * class. When no delegate is registered for that class, both checks answer false and no change
 * payload is produced, so DiffUtil treats such rows as removed and re-inserted.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Map;

public final class DelegatingDiffCallback extends DiffUtil.ItemCallback {
    public final Map<Class<?>, ? extends ItemDelegate<?>> delegatesByClass;

    public DelegatingDiffCallback(Map<Class<?>, ? extends ItemDelegate<?>> map) {
        this.delegatesByClass = map;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // DiffUtil asks about contents only for pairs that areItemsTheSame accepted, so newItem
        // has oldItem's class here and one lookup serves both.
        ItemDelegate<?> itemDelegate = this.delegatesByClass.get(oldItem.getClass());
        return itemDelegate != null ? itemDelegate.areContentsTheSame(oldItem, newItem) : false;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Items of different classes are never the same item, so the delegate lookup runs only
        // when the classes match.
        if (oldItem.getClass() == newItem.getClass()) {
            ItemDelegate<?> itemDelegate = this.delegatesByClass.get(oldItem.getClass());
            return itemDelegate != null ? itemDelegate.areItemsTheSame(oldItem, newItem) : false;
        }
        return false;
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        Class<?> cls = oldItem.getClass();
        ItemDelegate<?> itemDelegate = this.delegatesByClass.get(cls);
        if (itemDelegate != null) {
            return itemDelegate.getChangePayload(oldItem, newItem);
        }
        return null;
    }
}

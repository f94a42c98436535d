/*
 * Compares the adapter's current items with a new list for DiffUtil. Two items count as the same
 * row when they are one instance or share class and hash code, and a row counts as unchanged when
 * equals holds.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public final class RendererDiffCallback extends DiffUtil.Callback {
    public final ListAdapteeCollection oldItems;
    public final List newItems;

    public RendererDiffCallback(ListAdapteeCollection items, List other) {
        this.oldItems = items;
        this.newItems = other;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Equality is asked of the old item, so a null old item throws here.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object old = oldItems.get(oldItemPosition);
        Object item = newItems.get(newItemPosition);
        // Same instance, or same class with an equal hash code
        boolean sameInstance = old == item;
        boolean sameClass = old.getClass().equals(item.getClass());
        boolean sameHash = old.hashCode() == item.hashCode();
        // Example: two distinct objects of one class, both with hash 42, count as the same row,
        // and equals then decides whether that row is reported as changed.
        return sameInstance || (sameClass && sameHash);
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}

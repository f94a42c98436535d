/*
 * Android Filter that narrows an ItemListDiffer's models by a text query. On the first non-empty
 * query it copies the owner's current entries into original. Each query then keeps the copied
 * items that popupPredicate accepts, or uses the owner's live entries when no predicate is set. An
 * empty query returns the copy and drops it. publishResults hands any non-null result list to the
 * owner's submitList, which replaces the owner's entries; the copy is what lets the full list come
 * back.
 */
package app.search;

import scheduling.DelayedActions;

import android.widget.Filter;

import com.mikepenz.aboutlibraries.ui.a_2;

import ui.fastadapter.FastItemAdapter;

import items.ItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import maps.HookCollection;

import app.recycler.model.EpoxyItemModel;

public final class ItemFilter extends Filter {
    public final ItemListDiffer owner;

    public a_2 popupPredicate;

    /**
     * This is the last query seen. ItemListDiffer.submitList checks it to decide whether to run
     * filtering again.
     */
    public CharSequence constraint;

    public ArrayList<EpoxyItemModel> original;

    public ItemFilter(ItemListDiffer owner) {
        this.owner = owner;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();
        // With no copy to restore and nothing to filter, the results keep null values, so
        // publishResults does nothing.
        if (this.original == null &&
            (constraint == null || constraint.length() == 0)) {
            return results;
        }

        final ItemListDiffer owner = this.owner;
        final FastItemAdapter adapter = owner.adapter;

        final ItemList itemList = owner.state;

        if (adapter != null) {
            final Iterator<?> hookIter =
                ((HookCollection) adapter.hookMap.values()).iterator();

            // Filtering goes on only when the adapter has no hooks; otherwise the value from
            // DelayedActions.fromIterator is thrown.
            if (hookIter.hasNext()) {
                throw DelayedActions.fromIterator(hookIter);
            }
        }

        this.constraint = constraint;

        ArrayList<EpoxyItemModel> original = this.original;
        if (original == null) {
            // A copy is taken because submitList clears and refills entries, which would otherwise
            // change the stored list as well.
            original = new ArrayList<>((List<EpoxyItemModel>) itemList.entries);
            this.original = original;
        }

        if (constraint == null || constraint.length() == 0) {
            results.values = original;
            results.count = original.size();

            // Dropping the copy means the next query copies whatever the owner holds at that time.
            this.original = null;
        } else {
            List<EpoxyItemModel> filtered;

            final a_2 predicate = this.popupPredicate;
            if (predicate != null) {
                filtered = new ArrayList<>();

                for (final EpoxyItemModel item : original) {
                    if ((Boolean) predicate.invoke(item, constraint)) {
                        filtered.add(item);
                    }
                }
            } else {
                filtered = (List<EpoxyItemModel>) itemList.entries;
            }

            results.values = filtered;
            results.count = filtered.size();
        }

        return results;
    }

    @Override
    public final void publishResults(
        CharSequence constraint, FilterResults results) {
        results.getClass();
        final Object filtered = results.values;
        if (filtered != null) {
            final List<EpoxyItemModel> listModels =
                (List<EpoxyItemModel>) filtered;

            this.owner.submitList(listModels, false);
        }
    }
}

/*
 * Keeps one block of list models inside a FastItemAdapter and tells that adapter which rows
 * changed when the block is replaced. submitList gives each model whose id is still -1 an id from
 * the shared registry's counter, and runs filtering again when asked to and a query is active. It
 * then finds the block's first row by adding up the sizes of the blocks before lastPosition,
 * replaces the entries in place, and sends changed, inserted or removed range notifications based
 * on the old and new sizes. ItemFilter works on the same entries and calls back into submitList
 * with its results.
 */
package app.search;

import scheduling.DelayedActions;

import events.ChannelEventListener;

import ui.fastadapter.AdapterHooks;
import ui.fastadapter.FastItemAdapter;

import io.sentry.g2_2;

import items.ItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import maps.HookCollection;
import maps.HookIterator;

import app.recycler.model.EpoxyItemModel;

public final class ItemListDiffer {
    public final Function1<? super ItemListDiffer, Unit> predicate;

    /**
     * Fixed at true, so this block always counts toward the first-row offset of later blocks.
     */
    public final boolean expanded = true;

    public final ItemList state;
    
    public final ChannelEventListener idGenerator;

    /**
     * Fixed at true, so the id assignment in submitList always runs.
     */
    public final boolean stableIds = true;

    public final ItemFilter filter;

    /**
     * This is the block's index among the adapter's blocks. While it is -1, Math.min gives -1, the
     * offset loop runs zero times and the block starts at row 0.
     */
    public int lastPosition = -1;

    public FastItemAdapter adapter;

    public ItemListDiffer(Function1<? super ItemListDiffer, Unit> predicate) {
        final ItemList list = new ItemList(16);
        list.entries = new ArrayList<>();

        this.state = list;

        this.predicate = predicate;

        final ChannelEventListener defaultTypeRegistry =
            AdapterHooks.defaultTypeRegistry;

        defaultTypeRegistry.getClass();

        // The counter belongs to the shared registry, and decrementAndGet is atomic, so ids are
        // never handed out twice across every differ that uses it.
        this.idGenerator = defaultTypeRegistry;
        this.filter = new ItemFilter(this);
    }

    public final void submitList(List<EpoxyItemModel> models, boolean sm) {
        if (this.stableIds) {
            final ChannelEventListener generator = this.idGenerator;
            generator.getClass();

            for (final EpoxyItemModel model : models) {
                model.getClass();
                if (model.itemId == -1L) {
                    // Each unset model gets the next lower counter value, so these generated ids
                    // count downward.
                    model.itemId =
                        ((AtomicLong) generator.counter).decrementAndGet();
                }
            }
        }

        // A null query clears the stored query and drops any copy; the result is thrown away, not
        // published.
        if (sm) {
            final ItemFilter itemFilter = this.filter;
            if (itemFilter.constraint != null) {
                itemFilter.performFiltering(null);
            }
        }

        final FastItemAdapter hooked = this.adapter;
        if (hooked != null) {
            final Iterator<?> decoratorIter =
                ((HookCollection) hooked.hookMap.values()).iterator();
            if (decoratorIter.hasNext()) {
                throw DelayedActions.fromIterator(decoratorIter);
            }
        }

        // Position of this list's first item within the owning adapter
        int newPos = 0;

        final FastItemAdapter adapter = this.adapter;
        if (adapter != null) {
            final int offset = this.lastPosition;
            final List<ItemListDiffer> adapters = adapter.items;
            if (adapter.itemCount != 0) {
                // Example: with lastPosition 2 and earlier blocks of 3 and 4 entries, the block
                // starts at row 7.
                final int count = Math.min(offset, adapters.size());
                for (int index = 0; index < count; index++) {
                    final ItemListDiffer item = adapters.get(index);
                    newPos += item.expanded ? ((List<?>) item.state.entries).size() : 0;
                }
            }
        }

        final int sizeNew = models.size();

        final List<EpoxyItemModel> current = (List<EpoxyItemModel>) this.state.entries;
        final int sizePre = current.size();

        // When the caller passes the entries list itself, it is left alone, since clearing it
        // would also empty models before addAll.
        if (models != current) {
            if (!current.isEmpty()) {
                current.clear();
            }

            current.addAll(models);
        }

        final FastItemAdapter owner = (FastItemAdapter) this.state.adapter;
        if (owner != null) {
            // When the block grows, the old rows are reported as changed and the extra tail as
            // inserted: going from 3 to 5 at row 7 changes rows 7 to 9 and inserts 2 rows at row
            // 10.
            if (sizeNew > sizePre) {
                if (sizePre > 0) {
                    FastItemAdapter
                        .notifyRangeChanged(owner, newPos, sizePre);
                }

                newPos += sizePre;
                final int itemCount = sizeNew - sizePre;

                final HookIterator hookIter =
                    (HookIterator) ((HookCollection) owner.hookMap.values()).iterator();

                // The insert is reported only when the owner has no hooks; otherwise the first
                // hook is checked and g2_2.d is called.
                if (!hookIter.hasNext()) {
                    owner.updateBlockIndex();

                    owner.notifyItemRangeInserted(newPos, itemCount);
                } else {
                    hookIter.next().getClass();
                    g2_2.d();
                }
            } else {
                // When the block shrinks or keeps its size, the first sizeNew rows are changed and
                // any surplus is removed: going from 5 to 2 at row 7 changes rows 7 and 8 and
                // removes 3 rows from row 9.
                if (sizeNew > 0) {
                    FastItemAdapter.notifyRangeChanged(owner, newPos, sizeNew);

                    if (sizeNew < sizePre) {
                        owner.notifyRangeRemoved(
                            newPos + sizeNew, sizePre - sizeNew);
                    }
                } else if (sizeNew == 0) {
                    // When the block is emptied, all of its old rows are removed from its first
                    // row.
                    owner.notifyRangeRemoved(newPos, sizePre);
                } else {
                    final HookIterator hookIter =
                        (HookIterator) ((HookCollection) owner.hookMap.values()).iterator();

                    if (!hookIter.hasNext()) {
                        owner.updateBlockIndex();

                        owner.notifyDataSetChanged();
                    } else {
                        hookIter.next().getClass();

                        g2_2.d();
                    }
                }
            }
        }
    }
}

/*
 * A ListAdapter that shows rows of several model classes, each handled by an ItemDelegate. The
 * constructor keeps the delegates keyed by model class, which drives diffing and view-type choice,
 * and builds a second map from every view type a delegate lists back to that delegate. Create,
 * bind, detach and recycle all find their delegate by view type through that second map. Payload
 * binds flatten the payloads first and fall back to a full bind when nothing is left.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.sentry.util.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.slf4j.helpers.i;

public final class MultiTypeAdapter extends ListAdapter {
    public final Map<Class<?>, ? extends ItemDelegate<?>> items;
    public final Map<Integer, ItemDelegate<?>> viewTypeDelegates;

    /**
     * Keys each delegate by its modelClass. A later delegate with the same class replaces an
     * earlier one. The capacity never drops below 16, so three delegates still get 16.
     */
    private static Map<Class<?>, ItemDelegate<?>> toDelegateMap(List<? extends ItemDelegate<?>> delegates) {
        Iterable<? extends ItemDelegate<?>> iterable = delegates;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Map<Class<?>, ItemDelegate<?>> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ItemDelegate<?> delegate : iterable) {
            map.put(delegate.modelClass, delegate);
        }
        return map;
    }

    /**
     * The same map serves both the diff callback and items, so the two always agree on which
     * delegate owns a class.
     */
    public MultiTypeAdapter(Map<Class<?>, ? extends ItemDelegate<?>> map) {
        super(new DelegatingDiffCallback(map));
        this.items = map;
        Collection<? extends ItemDelegate<?>> values = map.values();
        ArrayList allPairs = new ArrayList();
        for (ItemDelegate<?> itemDelegate : values) {
            Iterable viewTypes = itemDelegate.getViewTypes();
            ArrayList delegatePairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(viewTypes, 10));
            Iterator it = viewTypes.iterator();
            while (it.hasNext()) {
                // Each listed view type is unboxed through Number and paired with the delegate
                // that listed it.
                delegatePairs.add(new Pair(Integer.valueOf(((Number) it.next()).intValue()), itemDelegate));
            }
            CollectionsKt.addAll(allPairs, delegatePairs);
        }
        // Kotlin's toMap keeps the last pair for a repeated key, so if two delegates list the same
        // view type, the later one in map iteration order owns it.
        this.viewTypeDelegates = MapsKt.toMap(allPairs);
    }

    public MultiTypeAdapter(List<? extends ItemDelegate<?>> list) {
        this(toDelegateMap(list));
    }

    public final ItemDelegate<?> delegateForViewType(int viewType) {
        // MapsKt.getValue throws NoSuchElementException when the key is absent, so a view type
        // that no delegate listed fails here.
        return (ItemDelegate<?>) MapsKt.getValue(this.viewTypeDelegates, Integer.valueOf(viewType));
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = super.getItem(position);
        // The lookup uses the item's exact class with no superclass fallback; an item whose class
        // has no delegate throws here.
        ItemDelegate<?> itemDelegate = (ItemDelegate<?>) MapsKt.getValue(this.items, item.getClass());
        return itemDelegate.getItemViewType(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding delegate is the one that listed the view type, found through
        // viewTypeDelegates, not through the class-keyed map.
        ItemDelegate<?> delegateForViewType = delegateForViewType(getItemViewType(position));
        Object item = getItem(position);
        delegateForViewType.onBindViewHolder(item, holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // holder.getItemViewType() is the type the holder was created for, so the same delegate
        // that created it sees the detach.
        delegateForViewType(holder.getItemViewType()).onDetached(holder);
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegateForViewType(holder.getItemViewType()).onRecycled(holder);
        super.onViewRecycled(holder);
    }

    /**
     * A Collection payload contributes only its non-null elements; for example, [a, null] adds
     * just a. Any other payload is passed through i.y.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Flatten the payloads; collection payloads contribute their non-null elements.
        Iterable iterable = payloads;
        ArrayList flattened = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            List payloadItems;
            if (next instanceof Collection) {
                ArrayList nonNullItems = new ArrayList();
                payloadItems = nonNullItems;
                for (Object obj : (Iterable) next) {
                    if (obj != null) {
                        nonNullItems.add(obj);
                    }
                }
            } else {
                payloadItems = i.y(next);
            }
            CollectionsKt.addAll(flattened, (Iterable) payloadItems);
        }
        // With nothing left after flattening, the base adapter's default path performs a full bind
        // through onBindViewHolder(holder, position).
        if (flattened.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (!flattened.isEmpty()) {
            ItemDelegate<?> delegateForViewType = delegateForViewType(getItemViewType(position));
            Object item = getItem(position);
            // The delegate receives the flattened list, not the payloads list RecyclerView passed
            // in.
            delegateForViewType.bindWithPayloads(item, holder, flattened);
        } else {
            k_2.b();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateForViewType(viewType).onCreateViewHolder(parent, viewType);
    }
}

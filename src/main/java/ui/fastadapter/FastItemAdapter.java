/*
 * Serves RecyclerView from an ordered list of ItemListDiffer blocks, each of which contributes its
 * items only while it is expanded. updateBlockIndex turns the blocks into a sparse index of start
 * positions and a total count. getItemAt binary-searches that index, and view types, ids and
 * binding all go through getItemAt. getItemViewType also records one prototype item per view type,
 * which onCreateViewHolder later uses to inflate the layout and build the holder. The owning
 * adapter and the bound item are kept as view tags on each holder, set during creation and binding
 * and cleared on recycling.
 */
package ui.fastadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import collection.HookCollection;
import collection.HookIterator;
import collection.HookMap;

import com.android.volley.toolbox.f_2;
import com.bumptech.glide.h_2;

import es.bridavia.tienda.R;

import events.ChannelEventListener;

import io.ktor.network.tls.i;
import io.sentry.g2_2;

import app.recycler.model.EpoxyItemModel;

import app.recycler.ViewHolderListener;

import app.search.ItemListDiffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Adapter that maps the item lists of its blocks onto one flat range of positions.
 */
public final class FastItemAdapter extends RecyclerView.Adapter {
    /**
     * Set to true in the constructor; when true, each new holder is passed to h_2.d with each of
     * the three hook objects.
     */
    public final boolean useStableIds;

    public final f_2 attachLock;
    public final i creatorLock;
    public final i binderLock;

    /**
     * ItemListDiffer blocks in display order; after changing them, call updateBlockIndex so that
     * itemCount and lookups match.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Its entries SparseArray keeps the first item seen for each view type, and onCreateViewHolder
     * reads from it.
     */
    @NonNull
    public final ChannelEventListener typeRegistry;

    /**
     * Total expanded item count from the last updateBlockIndex; getItemCount returns it unchanged.
     */
    public int itemCount;
    public final SparseArray blockIndex = new SparseArray();
    /**
     * While it holds any hook, the notify helpers call g2_2.d() instead of notifying RecyclerView
     * directly.
     */
    public final HookMap hookMap = new HookMap(0);

    @NonNull
    public final PreBindHook preBindHook;
    @NonNull
    public final AttachHook attachHook;
    @NonNull
    public final RecycleHook recycleHook;

    /**
     * Extra holder listeners, created empty on the first onCreateViewHolder; for every new holder,
     * each one gets onAttached and then onDetached.
     */
    @Nullable
    public LinkedList hooks;

    public FastItemAdapter() {
        this.useStableIds = true;
        this.attachLock = new f_2(20);
        this.creatorLock = new i();
        this.binderLock = new i();
        this.typeRegistry = new ChannelEventListener((byte) 0, 22);
        this.preBindHook = new PreBindHook();
        this.attachHook = new AttachHook();
        this.recycleHook = new RecycleHook();
        this.setHasStableIds(true);
    }

    // Maps the first position of every non-empty block to that block.
    public final void updateBlockIndex() {
        SparseArray result = this.blockIndex;
        result.clear();
        ArrayList items = this.items;
        Iterator blocks = this.items.iterator();
        int position = 0;

        ItemListDiffer block;
        while(blocks.hasNext()) {
            block = (ItemListDiffer)blocks.next();
            // A collapsed block weighs 0, so it takes no positions and gets no index entry.
            // Example: expanded blocks of 3 and 2 items around a collapsed one give keys 0 and 3
            // and an itemCount of 5.
            int weight = block.expanded ? ((List)block.state.items).size() : 0;
            if (weight > 0) {
                result.append(position, block);
            }

            position += weight;
        }

        // When there are blocks but no items at all, the first block is still put at key 0;
        // itemCount stays 0, so getItemAt still returns null.
        if (position == 0) {
            if (items.size() > 0) {
                result.append(0, items.get(0));
            }
        }

        this.itemCount = position;
    }

    /**
     * Returns the item at a flat position, or null outside 0 to itemCount - 1.
     */
    @Nullable
    public final EpoxyItemModel getItemAt(int position) {
        if (position >= 0 && position < this.itemCount) {
            SparseArray result = this.blockIndex;
            // Example with keys 0 and 3: position 4 is not a key, so indexOfKey returns ~2, and
            // the step below gives slot 1, the block starting at 3, with offset 1 inside it.
            int slot = result.indexOfKey(position);
            if (slot < 0) {
                // Not a block start: step back to the block that contains the position.
                slot = ~slot;
                --slot;
            }

            ItemListDiffer pair = (ItemListDiffer)result.valueAt(slot);
            int position2 = position - result.keyAt(slot);
            EpoxyItemModel item = (EpoxyItemModel)((List)pair.state.items).get(position2);
            if (item != null) {
                return item;
            } else {
                // A null entry in a block's list is reported through a_2.h and yields null.
                com.google.firebase.perf.transport.a_2.h("A normal ModelAdapter does not allow null items.");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Sends RecyclerView a range-changed notice when hookMap is empty; the block index is not
     * rebuilt here, so the change must not alter block sizes.
     */
    public static void notifyRangeChanged(FastItemAdapter adapter, int positionStart, int itemCount) {
        HookIterator hookIterator = (HookIterator)((HookCollection)adapter.hookMap.values()).iterator();
        if (!hookIterator.hasNext()) {
            adapter.notifyItemRangeChanged(positionStart, itemCount);
            return;
        }

        // When hooks are present, the first one is fetched and g2_2.d() is called, and no notice
        // is sent from here.
        hookIterator.next().getClass();
        g2_2.d();
    }

    public final void notifyRangeRemoved(int positionStart, int itemCount) {
        HookIterator hookIterator = (HookIterator)((HookCollection)this.hookMap.values()).iterator();
        if (!hookIterator.hasNext()) {
            // The index is rebuilt before notifying, so RecyclerView's follow-up getItemCount and
            // getItemViewType calls see the shorter list.
            this.updateBlockIndex();
            this.notifyItemRangeRemoved(positionStart, itemCount);
            return;
        }

        hookIterator.next().getClass();
        g2_2.d();
    }

    /**
     * See [RecyclerView.Adapter.getItemCount].
     */
    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    /**
     * See [RecyclerView.Adapter.getItemViewType].
     */
    @Override
    public final int getItemViewType(int position) {
        EpoxyItemModel item = this.getItemAt(position);
        if (item != null) {
            int viewType = item.getViewType();
            ChannelEventListener registry = this.typeRegistry;
            // Stores the item as the prototype for its view type when none is stored yet; the
            // first item seen for a type stays its prototype. RecyclerView asks for a position's
            // view type before it creates a holder for that type, so the prototype is in place
            // when onCreateViewHolder needs it.
            if (((SparseArray) registry.entries).indexOfKey(viewType) < 0 && item instanceof EpoxyItemModel) {
                int registeredType = item.getViewType();
                SparseArray types = (SparseArray) registry.entries;
                if (types.indexOfKey(registeredType) < 0) {
                    types.put(registeredType, item);
                }
            }

            int result = item.getViewType();
            return result;
        } else {
            // Positions without an item fall back to the base adapter's view type.
            return super.getItemViewType(position);
        }
    }

    /**
     * See [RecyclerView.Adapter.getItemId].
     */
    @Override
    public final long getItemId(int position) {
        EpoxyItemModel item = this.getItemAt(position);
        if (item != null) {
            // Stable ids are turned on in the constructor, so itemId should identify its item
            // uniquely and stay the same across updates.
            long id = item.itemId;
            return id;
        } else {
            return super.getItemId(position);
        }
    }

    /**
     * See [RecyclerView.Adapter.onCreateViewHolder].
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.attachLock.getClass();
        // The prototype stored by getItemViewType supplies the layout id and builds the holder.
        Object registered = ((SparseArray) this.typeRegistry.entries).get(viewType);
        EpoxyItemModel item = (EpoxyItemModel)registered;

        this.creatorLock.getClass();
        Context context = parent.getContext();
        LayoutInflater inflator = LayoutInflater.from(context);
        int layoutId = item.getLayoutId();

        // Passing false inflates the view with the parent's layout params without attaching it;
        // RecyclerView attaches the view itself.
        View view = inflator.inflate(layoutId, parent, false);
        RecyclerView.ViewHolder viewHolder = item.createViewHolder(view);
        int tag = R.id.fastadapter_item_adapter;
        // This tag lets the binding and attach callbacks find the owning adapter from the holder's
        // view.
        viewHolder.itemView.setTag(tag, this);

        if (useStableIds) {
            View itemView = viewHolder.itemView;
            h_2.d(preBindHook, viewHolder, itemView);

            View itemView2 = viewHolder.itemView;
            h_2.d(attachHook, viewHolder, itemView2);

            View itemView3 = viewHolder.itemView;
            h_2.d(recycleHook, viewHolder, itemView3);
        }

        LinkedList hooks = this.hooks;
        if (hooks == null) {
            hooks = new LinkedList();
            this.hooks = hooks;
        }
        Iterator hookIterator = ((List)hooks).iterator();

        while(hookIterator.hasNext()) {
            ViewHolderListener next = (ViewHolderListener) hookIterator.next();
            next.onAttached(viewHolder);
            next.onDetached(viewHolder);
        }

        return viewHolder;
    }

    /**
     * See [RecyclerView.Adapter.onBindViewHolder].
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Binding is done by the payload overload below.
    }

    /**
     * See [RecyclerView.Adapter.onBindViewHolder].
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        this.attachLock.getClass();
        int tag = R.id.fastadapter_item_adapter;
        // The adapter tag is set again because onViewRecycled clears it, so reading it back below
        // yields this adapter.
        viewHolder.itemView.setTag(tag, this);
        this.binderLock.getClass();
        Object adapterTag = viewHolder.itemView != null ? viewHolder.itemView.getTag(tag) : null;
        FastItemAdapter itemAdapter = adapterTag instanceof FastItemAdapter ? (FastItemAdapter)adapterTag : null;

        if (itemAdapter != null) {
            EpoxyItemModel item = itemAdapter.getItemAt(position);
            if (item != null) {
                // After binding with the payloads, the item is tagged on the view so that
                // onViewRecycled can find it and clear it.
                item.bind(viewHolder, payloads);
                viewHolder.itemView.setTag(R.id.fastadapter_item, item);
            }
        }

        // RecyclerView's default payload overload forwards to the two-argument onBindViewHolder,
        // which does nothing here, so the item is bound once.
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    /**
     * See [RecyclerView.Adapter.onAttachedToRecyclerView].
     */
    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.attachLock.getClass();
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * See [RecyclerView.Adapter.onDetachedFromRecyclerView].
     */
    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.attachLock.getClass();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * See [RecyclerView.Adapter.onFailedToRecycleView].
     */
    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder viewHolder) {
        viewHolder.getItemViewType();
        this.attachLock.getClass();
        viewHolder.getAdapterPosition();
        this.binderLock.getClass();
        View itemView = viewHolder.itemView;
        if (itemView != null) {
            itemView.getTag(R.id.fastadapter_item);
        }

        // The answer is RecyclerView's default for views that fail to recycle.
        return super.onFailedToRecycleView(viewHolder);
    }

    /**
     * See [RecyclerView.Adapter.onViewAttachedToWindow].
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        viewHolder.getItemViewType();
        this.attachLock.getClass();
        super.onViewAttachedToWindow(viewHolder);
        // The position is read after super, and the adapter stored in the view's tag resolves the
        // item at that position.
        int adapterPosition = viewHolder.getAdapterPosition();
        this.binderLock.getClass();
        Object adapterTag = viewHolder.itemView != null ? viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) : null;
        FastItemAdapter fastAdapter = adapterTag instanceof FastItemAdapter ? (FastItemAdapter)adapterTag : null;

        if (fastAdapter != null) {
            fastAdapter.getItemAt(adapterPosition);
        }
    }

    /**
     * See [RecyclerView.Adapter.onViewDetachedFromWindow].
     */
    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        viewHolder.getItemViewType();
        this.attachLock.getClass();
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.getAdapterPosition();
        this.binderLock.getClass();
        View itemView = viewHolder.itemView;
        if (itemView != null) {
            itemView.getTag(R.id.fastadapter_item);
        }
    }

    /**
     * See [RecyclerView.Adapter.onViewRecycled].
     */
    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        viewHolder.getItemViewType();
        this.attachLock.getClass();
        super.onViewRecycled(viewHolder);
        viewHolder.getAdapterPosition();
        this.binderLock.getClass();
        Object itemTag = viewHolder.itemView != null ? viewHolder.itemView.getTag(R.id.fastadapter_item) : null;
        EpoxyItemModel item = itemTag instanceof EpoxyItemModel ? (EpoxyItemModel)itemTag : null;
        if (item != null) {
            // Clearing both tags leaves the pooled view with no link to its old item or adapter
            // until the next bind sets them again; this happens only when an item tag is present.
            viewHolder.itemView.setTag(R.id.fastadapter_item, null);
            viewHolder.itemView.setTag(R.id.fastadapter_item_adapter, null);
        }
    }
}

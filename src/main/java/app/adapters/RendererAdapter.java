/*
 * Adapts a list of items to RecyclerView rows drawn by renderers from a RendererRegistry. For each
 * position, getItemViewType asks the registry for the item's prototype class and uses that
 * prototype's index in the registry's prototypes list as the view type. onCreateViewHolder clones
 * the prototype at that index, inflates its binding and wraps it in a RendererViewHolder, and
 * bindRenderer then hands the item to that clone and renders it. The registry is shared state,
 * since each holder creation writes the parent and inflater into it. setItems replaces the list,
 * diffing against the old contents when there were any.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.formatting.OrderLineAccessibilityFormatter;

import androidx.viewbinding.ViewBinding;

import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.exception.NullLayoutInflaterException;
import com.pedrogomez.renderers.exception.NullParentException;
import com.pedrogomez.renderers.exception.NullPrototypeClassException;
import com.pedrogomez.renderers.exception.NullRendererBuiltException;
import com.pedrogomez.renderers.exception.PrototypeNotFoundException;

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer;
import es.bridavia.tienda.common.view.recyclerview.renderers.PositionRenderer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import rendering.RendererRegistry;

public class RendererAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every holder creation, which overwrites its parent and layoutInflater before
     * cloning. Its prototypes list must be a LinkedList, because both lookups cast it to one.
     */
    public final RendererRegistry rendererBuilder;
    /**
     * Read live by getItemCount, getItemViewType and bindRenderer, so changing it without
     * notifying RecyclerView leaves the rows out of step with the data.
     */
    public ListAdapteeCollection items;

    public RendererAdapter(RendererRegistry rendererBuilder) {
        this(rendererBuilder, new ListAdapteeCollection());
    }

    public RendererAdapter(RendererRegistry rendererBuilder, ListAdapteeCollection items) {
        this.rendererBuilder = rendererBuilder;
        this.items = items;
    }

    /**
     * Appends only; notifying RecyclerView is left to the caller, as setItems does.
     */
    public void addItems(List list) {
        this.items.addAll(list);
    }

    public void clearItems() {
        this.items.clear();
    }

    /** setItems under the name the zoom gallery's presenter calls it by. */
    public final void submitItems(List newItems) {
        setItems(newItems);
    }

    /**
     * An empty current list gets a full refresh and skips the diff. Otherwise the diff is computed
     * first, the list is replaced, and only then are the changes dispatched, so RecyclerView sees
     * the new count. Example: with distinct items, old [a, b] and new [b, c] give a removal of a
     * and an insertion of c instead of a full rebind.
     */
    public final void setItems(List newItems) {
        if (this.items.size() == 0) {
            addItems(newItems);
            this.notifyDataSetChanged();
            return;
        }

        // The callback keeps a reference to this same collection, not a copy, so the diff must run
        // before clearItems empties it. Run afterwards, it would see an old list of size 0.
        RendererDiffCallback diffCallback = new RendererDiffCallback(items, newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(diffCallback);

        clearItems();
        addItems(newItems);
        // Wrapping this adapter routes DiffUtil's inserts, removals, moves and changes to its
        // notify methods.
        diff.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only RendererViewHolder instances.
        this.bindRenderer((RendererViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RendererRegistry finalRendererBuilder = this.rendererBuilder;

        // The checks below run after these assignments, so a failed check still leaves the
        // registry holding the new values.
        finalRendererBuilder.parent = parent;
        finalRendererBuilder.layoutInflater = LayoutInflater.from(parent.getContext());
        if (finalRendererBuilder.layoutInflater == null) {
            throw new NullLayoutInflaterException("RendererBuilder needs a LayoutInflater to create a RendererViewHolder");
        }
        if (finalRendererBuilder.parent == null) {
            throw new NullParentException("RendererBuilder needs a parent to create a RendererViewHolder");
        }

        // The view type is the prototype's position in the registry
        Iterator it = ( (LinkedList) finalRendererBuilder.prototypes).iterator();
        PositionRenderer renderer = null;
        int index = 0;
        // The loop walks the whole list without stopping and keeps only the element at index
        // viewType. A viewType past the end leaves renderer null.
        while (it.hasNext()) {
            final PositionRenderer element = (PositionRenderer) it.next();
            if (index == viewType) {
                renderer = element;
            }
            ++index;
        }

        PositionRenderer copy = null;
        try {
            // Each holder gets its own clone, so rows never share content or views, and the
            // registry's prototype itself is never bound.
            copy = (PositionRenderer) renderer.clone();
        } catch (CloneNotSupportedException e) {
        }
        LayoutInflater layoutInflater = (LayoutInflater) finalRendererBuilder.layoutInflater;
        ViewGroup rendererParent = (ViewGroup) finalRendererBuilder.parent;
        // Clears any content the clone carried over from its prototype before the clone is given a
        // view.
        copy.content = null;
        // Every prototype must therefore be a BaseRenderer, whose binding inflater creates the
        // view.
        BaseRenderer baseRenderer = (BaseRenderer) copy;
        // FALSE as the third argument, next to the parent, returns the view unattached, because
        // RecyclerView adds holder views to itself.
        ViewBinding binding = (ViewBinding) baseRenderer.getBindingInflater().invoke(layoutInflater, rendererParent, Boolean.FALSE);
        baseRenderer.binding = binding;
        Context context = binding.getRoot().getContext();
        // Each holder gets its own formatter, built from the context of the inflated view.
        baseRenderer.setTextFormatter(new OrderLineAccessibilityFormatter(Objects.requireNonNull(context)));
        View root = baseRenderer.binding.getRoot();
        copy.rootView = root;
        // The tag lets code that holds only the root view get back to its renderer.
        root.setTag(copy);
        copy.setUpView(copy.rootView);
        copy.hookListeners(copy.rootView);
        // The holder's item view is the renderer's rootView, which is set just above.
        final RendererViewHolder holder = new RendererViewHolder(copy);
        return holder;
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so an item that moves gets a new id, and two lists of the
        // same length yield the same ids.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int position) {
        final Object item = this.items.get(position);
        final RendererRegistry builder = this.rendererBuilder;
        final Class prototypeClass = builder.getPrototypeClass(item);
        if (prototypeClass == null) {
            throw new NullPrototypeClassException("Your getPrototypeClass method implementation can't return a null class");
        }

        List prototypes = (LinkedList) builder.prototypes;
        int indexOfFirst = -1;
        Iterator iterator = prototypes.iterator();
        while (iterator.hasNext()) {
            final PositionRenderer renderer = (PositionRenderer) iterator.next();
            if (renderer.getClass().equals(prototypeClass)) {
                Iterator iterator1 = prototypes.iterator();
                indexOfFirst = 0;
                while (iterator1.hasNext() && !((PositionRenderer) iterator1.next()).getClass().equals(renderer.getClass())) {
                    ++indexOfFirst;
                }
                break;
            }
        }

        // Still -1 only when no prototype has that class.
        if (indexOfFirst == -1) {
            throw new PrototypeNotFoundException("Review your RendererBuilder implementation, you are returning one prototype class not found in prototypes collection");
        }

        return indexOfFirst;
    }


    public void bindRenderer(final RendererViewHolder holder, int position) {
        // Position indexes the current items, which setItems has already replaced before it
        // dispatches updates.
        final Object item = this.items.get(position);

        final PositionRenderer renderer = holder.renderer;

        if (renderer == null) {
            throw new NullRendererBuiltException("RendererBuilder have to return a not null renderer");
        }

        // Content is set before the hook and render run, so both see this position's item, and a
        // recycled holder's previous item is overwritten here.
        renderer.content = item;
        this.onRendererBound((PositionRenderer) renderer);
        renderer.render();

    }


    /**
     * Empty hook for subclasses, called after content is set and before render.
     */
    public void onRendererBound(PositionRenderer renderer) {

    }

    /** The items shown, as ListAdapteeCollection. */
    public ListAdapteeCollection getAdaptee() {
        return items;
    }

    /**
     * Swaps the collection without notifying RecyclerView; later diffs in setItems read from the
     * new collection.
     */
    public void setAdaptee(final ListAdapteeCollection adaptee) {
        this.items = adaptee;
    }
}

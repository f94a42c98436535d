package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one model class. MultiTypeAdapter finds it by modelClass for items and by view type for
 * holders.
 */
public abstract class ItemDelegate<T> extends DiffUtil.ItemCallback {
    public final Class<T> modelClass;

    public ItemDelegate(Class<T> cls) {
        this.modelClass = cls;
    }

    // View types whose holders this delegate creates and binds.
    /** The layouts this delegate shows its rows with; a delegate names them here or as getItemTypes. */
    public List<Integer> getViewTypes() {
        return getItemTypes();
    }

    /** The same list, under the name some delegates give it. */
    public List getItemTypes() {
        return getViewTypes();
    }

    /**
     * Must return a value listed in getViewTypes(), or the adapter's lookup throws.
     */
    public abstract int getItemViewType(Object item);

    public void onRecycled(RecyclerView.ViewHolder holder) {
    }

    public abstract void onBindViewHolder(Object item, RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public void onDetached(RecyclerView.ViewHolder holder) {
    }

    /**
     * The default ignores payloads and leaves the holder as it is.
     */
    public void bindWithPayloads(Object model, RecyclerView.ViewHolder holder, ArrayList payloads) {
    }
}

package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegatingDiffCallback
import app.adapter.ItemDelegate
import app.adapter.MultiTypeAdapter
import binders.HeaderBinder

/**
 * The payment method picker's list: each row goes to the binder of its class (binders keyed by
 * their rows' class), the heading and section title rows to their own.
 */
class DetailAdapter private constructor(private val rows: MultiTypeAdapter) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DelegatingDiffCallback(rows.items)) {

    constructor(binders: Map<Class<*>, ItemDelegate<*>>) :
        this(MultiTypeAdapter(binders.values.toList() + HeaderBinder() + adapter.MultiTypeAdapter()))

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return rows.items.getValue(item.javaClass).getItemViewType(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.delegateForViewType(viewType).onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        rows.delegateForViewType(holder.itemViewType).onBindViewHolder(getItem(position), holder)
}

/*
 * Turns one of two kinds of list item into rows. The first kind is an "add new element" row with a
 * title and a no-argument click callback. The second is a sorting option row whose click passes
 * the tapped SortingMethodSelector back. The constructor that is called fixes kind, and every
 * override branches on it, so one instance handles only its own item class. onCreateViewHolder
 * builds the holder for that kind, onBindViewHolder fills it and wires its click, and the two diff
 * methods decide how list updates match old rows to new ones.
 */
package adapter

import android.support.v4.media.session.a_2
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemDelegate
import es.bridavia.tienda.R
import app.swipe.action.BindingViewHolder2 as BindingViewHolder
import app.swipe.action.SortingMethodSelector
import m1.layoutInflater
import app.ui.binding.SortingItemBinding
import app.ui.binding.TextSwitchBinding
import app.payment.serializers.ItemAddNewItem

class AddNewElementAdapterDelegate : ItemDelegate<Any> {
    // 0 renders "add new element" items, 1 renders sorting method items.
    private val kind: Int
    /**
     * Holds either a () -> Unit or a (SortingMethodSelector) -> Unit, depending on kind. The
     * unchecked casts in onBindViewHolder and onCreateViewHolder hold only because kind and
     * callback are always set together by the same constructor.
     */
    private val callback: Function<Unit>

    /**
     * The item class is unchecked-cast to Class<Any> so that both constructors can share the
     * Any-typed ItemDelegate.
     */
    constructor(callback: () -> Unit) : super(ItemAddNewItem::class.java as Class<Any>) {
        kind = 0
        this.callback = callback
    }

    constructor(callback: (SortingMethodSelector) -> Unit) : super(SortingMethodSelector::class.java as Class<Any>) {
        kind = 1
        this.callback = callback
    }

    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        when (kind) {
            0 -> {
                val userFeature = item as ItemAddNewItem
                // This holder was built in onCreateViewHolder with the callback already inside it,
                // so the click calls holder.callback rather than reading the field.
                holder as CallbackViewHolder
                holder.binding.run {
                    titleView.setText(userFeature.title)
                    rootView.setOnClickListener {
                        holder.callback.invoke()
                    }
                }
            }

            else -> {
                item as SortingMethodSelector
                holder as BindingViewHolder
                @Suppress("UNCHECKED_CAST")
                val onClick = callback as (SortingMethodSelector) -> Unit
                val context = holder.itemView.context
                val sortOptionText = holder.binding.sortOptionText
                // The label comes from the enum's ordinal: 0 is time sorting, 1 is categories and
                // 2 is importance. Reordering that enum's constants changes which string is shown,
                // and an ordinal of 3 or more throws.
                sortOptionText.text = when (item.sortingMethod.ordinal) {
                    0 -> context.getString(R.string.time_sorting_cart_menu_button)
                    1 -> context.getString(R.string.categories_sorting_cart_menu_button)
                    2 -> context.getString(R.string.product_sorting_by_importance)
                    else -> throw NoWhenBranchMatchedException()
                }

                // The listener captures the item bound here, and binding the holder again replaces
                // it with the new item's listener.
                holder.itemView.setOnClickListener {
                    onClick.invoke(item)
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            // Both kinds compare items with their own equals. An item of the other class reaching
            // this instance fails the cast with a ClassCastException.
            0 -> oldItem as ItemAddNewItem == newItem as ItemAddNewItem
            else -> oldItem as SortingMethodSelector == newItem as SortingMethodSelector
        }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            0 -> oldItem as ItemAddNewItem == newItem as ItemAddNewItem
            else -> {
                // Any two sorting rows count as the same row, so DiffUtil moves on to
                // areContentsTheSame. A changed selector is then rebound in place rather than
                // removed and inserted.
                oldItem as SortingMethodSelector
                newItem as SortingMethodSelector
                true
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? =
        when (kind) {
            0 -> {
                val view = parent.layoutInflater.inflate(
                    R.layout.item_add_new_element,
                    parent,
                    false
                )
                val root = view as ConstraintLayout
                // missingId follows the lookups in order, so the exception names the first view
                // that came back null. For example, if image_layout is found but tvTitle is not,
                // missingId is already R.id.tvTitle when the throw is reached.
                var missingId = R.id.image_layout
                if ((a_2.l(R.id.image_layout, view) as AppCompatImageView?) != null) {
                    missingId = R.id.tvTitle
                    val titleView = a_2.l(R.id.tvTitle, view) as AppCompatTextView?
                    if (titleView != null) {
                        @Suppress("UNCHECKED_CAST")
                        return CallbackViewHolder(
                            TextSwitchBinding(root, titleView, 0),
                            callback as () -> Unit
                        )
                    }
                }
                // A view the layout must contain could not be found.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val binding = SortingItemBinding.inflate(parent.layoutInflater, parent, false)
                BindingViewHolder(binding)
            }
        }

    override fun getItemViewType(item: Any): Int =
        when (kind) {
            0 -> {
                item as ItemAddNewItem
                // Each kind has exactly one view type, so every item of that kind maps to the
                // single entry. The cast only checks the item's class.
                getItemViewTypes().first()
            }

            else -> {
                item as SortingMethodSelector
                getItemViewTypes().first()
            }
        }

    /** ItemDelegate's name for the view types below. */
    override fun getViewTypes(): List<Int> = getItemViewTypes()

    /**
     * Layout resource ids are used as the view type numbers.
     */
    fun getItemViewTypes(): List<Int> =
        when (kind) {
            0 -> listOf(R.layout.item_add_new_element_picker)
            else -> listOf(R.layout.item_sorting)
        }
}

/*
 * Collects PopupMenuItem entries and turns them into a ChannelEventListener bound to the context.
 * Entries come in through helpers such as addRemoveProductsItem, or directly through items, which
 * is the same list object as menuItems. build sorts the list with a b_2 comparator when it holds
 * more than one entry and then passes it on. The variant argument does not change construction.
 */
package app.popupmenu;

import android.content.Context;

import errors.CoroutineErrors;

import es.bridavia.tienda.R;

import events.ChannelEventListener;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PopupMenuBuilder {
    public final Context context;

    public final ArrayList<PopupMenuItem> menuItems;

    /** The same list, under the name the header menu fills it by. */
    public final ArrayList<PopupMenuItem> items;

    public PopupMenuBuilder(Context context, int variant) {
        switch (variant) {
            case 1:
                this.context = context;
                menuItems = new ArrayList<>();
                items = menuItems;
                return;
            default:
                this.context = context;
                menuItems = new ArrayList<>();
                items = menuItems;
                return;
        }
    }

    public ChannelEventListener build() {
        final ArrayList<PopupMenuItem> items = this.menuItems;
        // An empty list takes the error path, calling CoroutineErrors.error and returning null.
        if (!items.isEmpty()) {
            // A single entry is not sorted, because its order cannot change.
            if (items.size() > 1) {
                CollectionsKt
                .sortWith(items, new com.amplitude.core.utilities.b_2(this, 3));
            }

            // The builder's own list, now sorted, is handed over, so its order also changes inside
            // the builder.
            return new ChannelEventListener(this.context, items);
        }

        CoroutineErrors.error("Empty PopupMenuItem list");

        return null;
    }

    public void addRemoveProductsItem(Function0<Unit> onRemovePositions) {
        // Adds one entry labelled with the remove_products string and the delete icon that wraps
        // the given callback; calling this twice adds two entries.
        final PopupMenuItem item =
            new PopupMenuItem(
                Objects.requireNonNull(
                    this.context.getString(R.string.remove_products)),
                    R.drawable.baseline_delete_24, onRemovePositions,
                    false, 32);

        this.menuItems.add(item);
    }
}

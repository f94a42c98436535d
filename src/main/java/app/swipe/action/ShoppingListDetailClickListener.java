/*
 * Click listener for the options button on a shopping list line. It opens an anchored popup menu
 * whose items depend on the action code. Action 0 offers an edit-quantity item and a remove item,
 * action 1 offers only the remove item, and any other code throws. Before showing either menu it
 * tells the fragment to track the line, and the fragment is reached through the untyped owner
 * field.
 */
package app.swipe.action;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;



import es.bridavia.tienda.R;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import events.ChannelEventListener;
import app.popupmenu.PopupMenuBuilder;
import app.popupmenu.PopupMenuItem;


import java.util.Objects;

/**
 * Fields are untyped Object and are cast inside onClick, so callers must pass owner, order line,
 * context and button in that order or the cast fails when the button is clicked.
 */
public final class ShoppingListDetailClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object orderLine;
    public final Object context;
    public final Object button;

    public ShoppingListDetailClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.action = i;
        this.owner = obj;
        this.orderLine = obj2;
        this.context = obj3;
        this.button = obj4;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.button;
        Object obj2 = this.context;
        Object obj3 = this.orderLine;
        Object obj4 = this.owner;
        switch (i) {
            case 0:
                // The owner must be a ShoppingListDetailFragment; casting through
                // ShoppingListDetailEvents first still throws ClassCastException for any other
                // object.
                ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) (ShoppingListDetailEvents) obj4;
                OrderLine orderLine = (OrderLine) obj3;
                Context context = (Context) obj2;
                ImageButton imageButton = (ImageButton) obj;
                // Tracking happens before the menu is built, so it is recorded even if building or
                // showing the menu fails.
                shoppingListDetailFragment.trackLineEvent(orderLine);
                // True when the line has no quantity. The same flag goes both to the edit-quantity
                // action and to the menu item, so they stay consistent.
                boolean withoutQuantity = !orderLine.hasQuantity();
                // Both branches build a menu with the same context and the mode value 1, and
                // differ only in the items they add.
                PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(context, 1);
                ShoppingListActionLambda shoppingListActionLambda = new ShoppingListActionLambda(shoppingListDetailFragment, orderLine, withoutQuantity, 0);
                // A missing edit_quantity string makes requireNonNull throw instead of adding an
                // item with no label.
                popupMenuBuilder.menuItems.add(new PopupMenuItem(Objects.requireNonNull(context.getString(R.string.edit_quantity)), R.drawable.ic_edit_16, shoppingListActionLambda, withoutQuantity, 20));
                // The remove item receives the fragment and line with variant 0 here and variant 1
                // in the next branch.
                popupMenuBuilder.addRemoveProductsItem(new DeleteProductLambda(shoppingListDetailFragment, orderLine, 0));
                // The built menu is anchored to the clicked line's ImageButton rather than to the
                // view passed to onClick.
                ChannelEventListener.showAnchored(popupMenuBuilder.build(), imageButton);
                break;
            case 1:
                ShoppingListDetailFragment shoppingListDetailFragment2 = (ShoppingListDetailFragment) (ShoppingListDetailEvents) obj4;
                OrderLine orderLine2 = (OrderLine) obj3;
                Context context2 = (Context) obj2;
                ImageButton imageButton2 = (ImageButton) obj;
                shoppingListDetailFragment2.trackLineEvent(orderLine2);
                PopupMenuBuilder popupMenuBuilder2 = new PopupMenuBuilder(context2, 1);
                popupMenuBuilder2.addRemoveProductsItem(new DeleteProductLambda(shoppingListDetailFragment2, orderLine2, 1));
                ChannelEventListener.showAnchored(popupMenuBuilder2.build(), imageButton2);
                break;
            default:
                // The other actions were media3's own track-selection clicks (ShoppingListDetailClickListenerLibraryParts).
                throw new IllegalArgumentException("No shopping list click of action " + i);
        }
    }
}

package app.swipe.action;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.media3.exoplayer.k0_2;

import com.google.common.collect.ImmutableList;

import es.bridavia.tienda.R;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import popup.ChannelEventListener;
import app.popupmenu.PopupMenuBuilder;
import app.popupmenu.PopupMenuItem;

import j1.n0_2;
import j1.s0;
import j1.t0_2;

import java.util.Objects;

/**
 * One listener type for several clicks. The meaning of the four Object fields depends on action.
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
            // Actions 0 and 1 need the owner to be a ShoppingListDetailFragment, orderLine an
            // OrderLine, context a Context and button an ImageButton. Any other type throws
            // ClassCastException.
            case 0:
                ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) (ShoppingListDetailEvents) obj4;
                OrderLine orderLine = (OrderLine) obj3;
                Context context = (Context) obj2;
                ImageButton imageButton = (ImageButton) obj;
                // The line event is tracked before the menu opens, so it is sent even if the user
                // dismisses the menu.
                shoppingListDetailFragment.trackLineEvent(orderLine);
                boolean withoutQuantity = !orderLine.hasQuantity();
                PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(context, 1);
                ShoppingListActionLambda shoppingListActionLambda = new ShoppingListActionLambda(shoppingListDetailFragment, orderLine, withoutQuantity, 0);
                // withoutQuantity is passed both to the edit-quantity action and to the menu item,
                // so both see the same value.
                popupMenuBuilder.menuItems.add(new PopupMenuItem(Objects.requireNonNull(context.getString(R.string.edit_quantity)), R.drawable.ic_edit_16, shoppingListActionLambda, withoutQuantity, 20));
                popupMenuBuilder.addRemoveProductsItem(new DeleteProductLambda(shoppingListDetailFragment, orderLine, 0));
                ChannelEventListener.showAnchored(popupMenuBuilder.build(), imageButton);
                break;
            case 1:
                ShoppingListDetailFragment shoppingListDetailFragment2 = (ShoppingListDetailFragment) (ShoppingListDetailEvents) obj4;
                OrderLine orderLine2 = (OrderLine) obj3;
                Context context2 = (Context) obj2;
                ImageButton imageButton2 = (ImageButton) obj;
                shoppingListDetailFragment2.trackLineEvent(orderLine2);
                // This menu offers only removal, with no edit-quantity entry.
                PopupMenuBuilder popupMenuBuilder2 = new PopupMenuBuilder(context2, 1);
                popupMenuBuilder2.addRemoveProductsItem(new DeleteProductLambda(shoppingListDetailFragment2, orderLine2, 1));
                ChannelEventListener.showAnchored(popupMenuBuilder2.build(), imageButton2);
                break;
            // Any other action expects different objects in the same fields. All of its work,
            // including the dismiss, is skipped when v(29) returns false.
            default:
                p3.g_2 trackAdapter = (p3.g_2) obj4;
                n0_2 player = (n0_2) obj3;
                s0 trackGroup = (s0) obj2;
                p3.o track = (p3.o) obj;
                if (((k0_2) player).v(29)) {
                    a2.o parameters = (a2.o) ((k0_2) player).u();
                    parameters.getClass();
                    a2.n_2 parametersBuilder = new a2.n_2(parameters);
                    parametersBuilder.e(new t0_2(trackGroup, ImmutableList.of(Integer.valueOf(track.b))));
                    parametersBuilder.i(track.a.b.c, false);
                    k0_2 exoPlayer = (k0_2) player;
                    exoPlayer.N(parametersBuilder.a());
                    String label = track.c;
                    // Only c equal to 0 stores the label. The dismiss below runs for every value
                    // of c.
                    switch (trackAdapter.c) {
                        case 0:
                            trackAdapter.d.w.b[1] = label;
                            break;
                    }
                    trackAdapter.b.B.dismiss();
                }
                break;
        }
    }
}

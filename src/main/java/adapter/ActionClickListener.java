/*
 * Routes a click to one of several unrelated actions chosen by the integer type given at
 * construction. The target and argument are stored untyped and cast only inside onClick. Payment
 * rows pass their PaymentMethod to the holder's onSelect callback, and popup menu items run their
 * action. The shopping-list header fires its search callback and then builds and shows a popup
 * menu, while chat, suggestion, sorting and media clicks forward a URL or model to a Kotlin
 * function. The creator must pair each type with the target and argument classes its case casts
 * to, or the click throws ClassCastException, and any type without its own case reaches the
 * default branch.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TaskDispatcher;
import app.chat.ui.ChatImageViewHolder;
import app.chat.ui.ChatTextViewHolder;
import app.payment.serializers.ItemPaymentMethod;
import app.popupmenu.DividerDecoration;
import app.popupmenu.PopupMenuAdapter;
import app.popupmenu.PopupMenuBuilder;
import app.popupmenu.PopupMenuItem;
import app.swipe.action.ShoppingListDetailHeaderViewHolder;
import app.swipe.action.SortingMethodSelector;
import suggestions.ProductSuggestionViewHolder;

import com.amplitude.android.utilities.f_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.aboutlibraries.LibsBuilder;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.customersupport.ChatMessageEventModel;
import es.bridavia.tienda.model.customersupport.UserMediaMessageStatus;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.main.shoppinglist.ProductSuggestion;
import es.bridavia.tienda.modules.pdf.PdfOpenParams;


import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import chat.ChatIntents;

import errors.CoroutineErrors;

import errors.Failures;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Second value of the pair; its class depends on type, for example an ItemPaymentMethod for
     * type 0 and a Context for type 5.
     */
    public final Object argument;
    /**
     * The object acted on, usually a view holder whose callback is invoked, or the Function1
     * itself for type 6 and the default branch.
     */
    public final Object target;
    /**
     * Final, so one listener instance always performs the same action; changing the action means
     * attaching a new listener.
     */
    public final int type;

    /**
     * No checks are made here; a null or mismatched target or argument only fails when the view is
     * clicked.
     */
    public ActionClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Types: 0 selectable payment row, 1 plain payment row, 2 Snackbar action, 3 library license,
     * 4 popup menu item, 5 shopping-list header menu, 6 sorting selector, 7 product suggestion, 8
     * FastItemAdapter row, 9 agent file, 10 agent image. Any other value means sent user media.
     * Kinds 2, 3 and 8 (library code) are in ActionClickListenerLibraryParts, left out of the build.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectablePaymentMethodViewHolder selectablePaymentMethodViewHolder = (SelectablePaymentMethodViewHolder) this.target;
                ItemPaymentMethod itemPaymentMethod = (ItemPaymentMethod) this.argument;
                // The wrapper is unwrapped so onSelect receives a bare PaymentMethod, the same
                // type that type 1 delivers.
                selectablePaymentMethodViewHolder.onSelect.invoke(itemPaymentMethod.paymentMethod);
                return;
            case 1:
                PaymentMethodViewHolder2 paymentMethodViewHolder2 = (PaymentMethodViewHolder2) this.target;
                PaymentMethod paymentMethod = (PaymentMethod) this.argument;
                paymentMethodViewHolder2.onSelect.invoke(paymentMethod);
                return;
            case 4:
                PopupMenuItem popupMenuItem = (PopupMenuItem) this.target;
                Function0 function0 = (Function0) this.argument;
                // The item's action runs first on every click; the function passed as argument
                // runs afterwards only when the item has dismissOnClick set.
                popupMenuItem.action.invoke();
                if (popupMenuItem.dismissOnClick) {
                    function0.invoke();
                }
                return;
            case 5:
                ShoppingListDetailHeaderViewHolder shoppingListDetailHeaderViewHolder = (ShoppingListDetailHeaderViewHolder) this.target;
                Context context2 = (Context) this.argument;
                // The search callback runs on every press of this control, before the menu is
                // built.
                shoppingListDetailHeaderViewHolder.onSearchClick.invoke();
                PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(context2, 0);
                Function0 function02 = shoppingListDetailHeaderViewHolder.onAddAllClick;
                function02.getClass();
                // The only entry added here uses the delete-list label and delete icon and runs
                // the holder's onAddAllClick when chosen; the label is checked non-null before
                // use.
                PopupMenuItem deleteItem = new PopupMenuItem(Objects.requireNonNull(context2.getString(R.string.delete_shoppinglist)),
                        R.drawable.baseline_delete_24, function02, false, 32);
                ArrayList items = popupMenuBuilder.items;
                items.add(deleteItem);
                // After the add above the list holds at least one entry, so the empty-list failure
                // is not reached from this path.
                if (!items.isEmpty()) {
                    // Sorting with the builder's comparator happens only when the list has two or
                    // more entries.
                    if (items.size() > 1) {
                        CollectionsKt.sortWith(items, new com.amplitude.core.utilities.b_2(popupMenuBuilder, 2));
                    }
                    items.getClass();
                    // Inflated without a parent, the root is a detached card that becomes the
                    // popup's content view.
                    View menuView = LayoutInflater.from(context2).inflate(R.layout.view_list_popup_menu, null, false);
                    RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.l(R.id.recyclerView, menuView);
                    // If the layout lacks the list view, Failures.fail is called with the missing
                    // resource name and no window is shown.
                    if (recyclerView != null) {
                        View cardView = (CardView) menuView;
                        recyclerView.addItemDecoration(new DividerDecoration(context2));
                        PopupWindow window = new PopupWindow(context2);
                        window.setContentView(cardView);
                        // Focusable so the popup receives key events such as back while it is
                        // open.
                        window.setFocusable(true);
                        window.setElevation(ViewExtensions.toPx(12));
                        // No window background, so only the card's own shape and elevation are
                        // drawn.
                        window.setBackgroundDrawable(null);
                        // The list adapter gets the items together with the window wrapped in a
                        // TaskDispatcher.
                        recyclerView.setAdapter(new PopupMenuAdapter(items, new TaskDispatcher(window, 24)));
                        cardView.getClass();
                        cardView.measure(-2, 0);
                        // The measured width is clamped between the min and max dimensions; with
                        // bounds of 200 and 300 px, a measured 350 becomes 300 and a measured 150
                        // becomes 200.
                        window.setWidth(kotlin.ranges.RangesKt.coerceIn(cardView.getMeasuredWidth(),
                                context2.getResources().getDimensionPixelSize(R.dimen.view_list_popup_menu_minWidth),
                                context2.getResources().getDimensionPixelSize(R.dimen.view_list_popup_menu_maxWidth)));
                        // Drops the menu 4 dp below the options icon; 8388613 is Gravity.END,
                        // aligning the popup with the icon's end edge.
                        window.showAsDropDown((ImageView) shoppingListDetailHeaderViewHolder.binding.ivOptions, 0,
                                (int) ViewExtensions.toPx(4), 8388613);
                    } else {
                        Failures.fail("Missing required view with ID: "
                                .concat(menuView.getResources().getResourceName(R.id.recyclerView)));
                    }
                } else {
                    CoroutineErrors.fail("Empty PopupMenuItem list");
                }
                return;
            case 6:
                ((Function1) this.target).invoke(((SortingMethodSelector) this.argument).sortingMethod);
                return;
            case 7:
                ProductSuggestionViewHolder productSuggestionViewHolder = (ProductSuggestionViewHolder) this.target;
                ProductSuggestion productSuggestion = (ProductSuggestion) this.argument;
                productSuggestionViewHolder.onClick.invoke(productSuggestion.getProduct());
                return;
            case 9:
                ChatTextViewHolder chatTextViewHolder = (ChatTextViewHolder) this.target;
                ChatMessageEventModel.AgentFileEventModel agentFileEventModel = (ChatMessageEventModel.AgentFileEventModel) this.argument;
                // The file id and URL are bundled into PdfOpenParams for the holder's callback.
                chatTextViewHolder.onClick.invoke(new PdfOpenParams(agentFileEventModel.getId(), agentFileEventModel.getUrl()));
                return;
            case 10:
                ChatImageViewHolder chatImageViewHolder = (ChatImageViewHolder) this.target;
                ChatMessageEventModel.AgentImageEventModel agentImageEventModel = (ChatMessageEventModel.AgentImageEventModel) this.argument;
                chatImageViewHolder.onClick.invoke(agentImageEventModel.getUrl());
                return;
            default:
                ((Function1) this.target).invoke(((UserMediaMessageStatus.Sent) this.argument).getUrl());
                return;
        }
    }
}

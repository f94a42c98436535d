/*
 * Serves two list row kinds from one delegate class, and the constructor that was used picks the
 * kind: payment method cards for ItemPaymentMethod items, or a shopping list suggestions row for
 * ViewState items. Every override switches on kind, so creation, binding, diffing and view types
 * all follow the branch that constructor fixed. onCreateViewHolder inflates the layout, checks its
 * required children and builds a holder that carries primary and secondary. onBindViewHolder then
 * reads those holders back, filling the card's icon, number, expiry text and colors and attaching
 * PaymentMethodClickListener to two of its views.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoginBinding;
import app.ui.binding.QuantityBinding;
import androidx.core.content.ContextCompat;
import app.adapter.ItemDelegate;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.CreditCardIcon;
import es.bridavia.tienda.model.order.PaymentMethodExpirationStatus;
import es.bridavia.tienda.model.profile.Icon;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.profile.PaymentUiContent;
import es.bridavia.tienda.modules.main.shoppinglist.ViewState;
import es.bridavia.tienda.modules.shoppinglist.suggestions.ShoppingListSuggestionsView;
import errors.Failures;
import app.imageview.ImageLoader;
import inflation.LayoutInflaters;
import app.payment.serializers.ItemPaymentMethod;
import app.swipe.action.FragmentCallback;
import app.swipe.action.FrameViewHolder;
import suggestions.SuggestionsAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * The superclass receives the item class each constructor passes, ViewState or ItemPaymentMethod,
 * which matches the type that onBindViewHolder and the diff methods cast their items to.
 */
public final class MultiItemAdapter extends ItemDelegate {
    // 0: payment method card, 1: shopping list suggestions row
    public final int kind;
    /**
     * Its meaning depends on kind: it holds the click function for kind 0 and the
     * SuggestionsAdapter for kind 1. onCreateViewHolder casts it back, so each constructor must
     * keep this pairing.
     */
    public final Object primary;
    /**
     * Holds the ImageLoader for kind 0 or the FragmentCallback for kind 1, and is handed to each
     * new holder.
     */
    public final Object secondary;

    /**
     * Builds the suggestions variant, kind 1, for ViewState items.
     */
    public MultiItemAdapter(SuggestionsAdapter suggestionsAdapter, FragmentCallback callback) {
        super(ViewState.class);
        kind = 1;
        primary = suggestionsAdapter;
        this.secondary = callback;
    }

    @Override
    public final void onBindViewHolder(Object o, RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            case 0:
                {
                    // For kind 0, each read below goes back to getUiContent and falls back to
                    // fields of the payment method itself when the UI content or the needed part
                    // of it is null.
                    ItemPaymentMethod item = (ItemPaymentMethod) o;
                    PaymentMethodViewHolder holder = (PaymentMethodViewHolder) viewHolder;
                    Context context = holder.itemView.getContext();
                    QuantityBinding binding = holder.binding;
                    CreditCardIcon iconView = (CreditCardIcon) binding.frame;
                    TextView expirationView = (TextView) binding.label;
                    TextView numberView = (TextView) binding.caption;
                    PaymentMethod paymentMethod = item.paymentMethod;
                    PaymentUiContent content = paymentMethod.getUiContent();
                    Icon icon;
                    String description;
                    // The content description comes only from the UI icon; without one it is set
                    // to null.
                    if (content != null && (icon = content.getIcon()) != null) {
                        description = icon.getContentDescription();
                    } else {
                        description = null;
                    }
                    iconView.setContentDescription(description);
                    PaymentUiContent iconContent = paymentMethod.getUiContent();
                    Icon remoteIcon;
                    String url;
                    // A UI icon with a URL sends iconView down the remote-image path. If the
                    // content, the icon or the URL is null, the card icon is set from the card
                    // type and the expired flag instead.
                    if (iconContent != null && (remoteIcon = iconContent.getIcon()) != null && (url = remoteIcon.getUrl()) != null) {
                        // the holder's loader is expected to be the default implementation
                        ((app.imageview.ImageLoader) holder.imageLoader).getClass();
                        io.ktor.client.plugins.api.c_2 request = new io.ktor.client.plugins.api.c_2(context);
                        request.W(url);
                        request.X(R.color.white_cream_light);
                        request.R(R.drawable.ic_card_placeholder_color_28);
                        request.V(iconView);
                    } else {
                        iconView.setCardIcon(paymentMethod.getCreditCardType(), paymentMethod.isExpired());
                    }
                    Context numberContext = holder.itemView.getContext();
                    PaymentUiContent numberContent = paymentMethod.getUiContent();
                    String numberText;
                    // A UI title wins; otherwise the masked-number string resource is formatted
                    // with the card number as its single argument.
                    if (numberContent == null || (numberText = numberContent.getTitle()) == null) {
                        String string = ContextCompat.getString(numberContext, R.string.credit_card_number_masked);
                        numberText = String.format(string, Arrays.copyOf(new Object[]{paymentMethod.getCreditCardNumber()}, 1));
                    }
                    numberView.setText(numberText);
                    Context expirationContext = holder.itemView.getContext();
                    PaymentUiContent expirationContent = paymentMethod.getUiContent();
                    String expirationText;
                    // A UI subtitle wins; otherwise the text comes from the expiration status.
                    // Expired and valid cards format month and year into their own strings, and
                    // expiring-soon cards use a fixed string.
                    if (expirationContent == null || (expirationText = expirationContent.getSubtitle()) == null) {
                        PaymentMethodExpirationStatus status = paymentMethod.getExpirationStatus();
                        switch (status) {
                            case EXPIRED:
                                {
                                    String string = ContextCompat.getString(expirationContext, R.string.cells_payment_expired);
                                    expirationText = String.format(string, Arrays.copyOf(new Object[]{paymentMethod.getExpiresMonth(), paymentMethod.getExpiresYear()}, 2));
                                    break;
                                }
                            case EXPIRES_SOON:
                                {
                                    expirationText = ContextCompat.getString(expirationContext, R.string.cells_payment_expires_soon);
                                    break;
                                }
                            case VALID:
                                {
                                    String string = ContextCompat.getString(expirationContext, R.string.credit_card_date);
                                    expirationText = String.format(string, Arrays.copyOf(new Object[]{paymentMethod.getExpiresMonth(), paymentMethod.getExpiresYear()}, 2));
                                    break;
                                }
                            // Any other status returns here, so the expiry text, both colors and
                            // the click listeners are not set in this call.
                            default:
                                io.sentry.util.k_2.b();
                                return;
                        }
                    }
                    expirationView.setText(expirationText);
                    Context colorContext = holder.itemView.getContext();
                    // The number color follows isExpired, while the expiry color follows
                    // getExpirationStatus, and the two are read separately. For example,
                    // EXPIRES_SOON gives an orange_100 expiry line, and the number stays black_100
                    // unless isExpired is also true.
                    int numberColor = paymentMethod.isExpired() ? ContextCompat.getColor(colorContext, R.color.smoked_40)
                            : ContextCompat.getColor(colorContext, R.color.black_100);
                    PaymentMethodExpirationStatus expirationStatus = paymentMethod.getExpirationStatus();
                    int expirationColor;
                    switch (expirationStatus) {
                        case EXPIRED:
                        case EXPIRES_SOON:
                            expirationColor = ContextCompat.getColor(colorContext, R.color.orange_100);
                            break;
                        default:
                            expirationColor = ContextCompat.getColor(colorContext, R.color.smoked_70);
                            break;
                    }
                    numberView.setTextColor(numberColor);
                    expirationView.setTextColor(expirationColor);
                    ((CardView) binding.container).setOnClickListener(new PaymentMethodClickListener(holder, item, 0));
                    ((TextView) binding.image).setOnClickListener(new PaymentMethodClickListener(holder, item, 1));
                    // Both listeners set above share this holder and item, and their last argument
                    // only selects a switch branch in PaymentMethodClickListener.
                    return;
                }
            default:
                {
                    // For kind 1, the holder's listener and callback are attached to the
                    // suggestions view before setState, so the state reaches a view that already
                    // has them.
                    ViewState state = (ViewState) o;
                    FrameViewHolder holder = (FrameViewHolder) viewHolder;
                    LoginBinding binding = holder.binding;
                    ((ShoppingListSuggestionsView) binding.loginButton).setAdapter(holder.listener);
                    ShoppingListSuggestionsView suggestionsView = (ShoppingListSuggestionsView) binding.loginButton;
                    suggestionsView.setRefreshList(holder.callback);
                    suggestionsView.setState(state);
                    return;
                }
        }
    }

    @Override
    public final boolean areContentsTheSame(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // Content equality is delegated to the old payment method's contentEquals.
                    ItemPaymentMethod oldItem = (ItemPaymentMethod) o;
                    ItemPaymentMethod newItem = (ItemPaymentMethod) o1;
                    return oldItem.paymentMethod.contentEquals(newItem.paymentMethod);
                }
            default:
                // Suggestions rows compare their whole ViewState with equals.
                return ((ViewState) o).equals((ViewState) o1);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    ItemPaymentMethod oldItem = (ItemPaymentMethod) o;
                    ItemPaymentMethod newItem = (ItemPaymentMethod) o1;
                    // Two cards count as the same item when their payment method ids match under
                    // ==.
                    return oldItem.paymentMethod.getId() == newItem.paymentMethod.getId();
                }
            default:
                // Every pair of ViewState items counts as the same item, so only
                // areContentsTheSame decides whether the row is treated as changed.
                return true;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int itemType) {
        switch (kind) {
            case 0:
                {
                    // Required children are looked up in order, and missingId is updated before
                    // each lookup so a failure names the first one absent. For example, if the
                    // icon is present but the edit view is absent, the message names
                    // tvEditPaymentMethod.
                    View view = LayoutInflaters.from(group).inflate(R.layout.item_incidence_payment_method, group, false);
                    int missingId = R.id.paymentMethodIcon;
                    CreditCardIcon icon = (CreditCardIcon) android.support.v4.media.session.a_2.l(R.id.paymentMethodIcon,
                            view);
                    if (icon != null) {
                        missingId = R.id.tvEditPaymentMethod;
                        TextView editView = (TextView) android.support.v4.media.session.a_2.l(R.id.tvEditPaymentMethod,
                                view);
                        if (editView != null) {
                            missingId = R.id.tvPaymentMethodExpiration;
                            TextView expirationView = (TextView) android.support.v4.media.session.a_2.l(R.id.tvPaymentMethodExpiration,
                                    view);
                            if (expirationView != null) {
                                missingId = R.id.tvPaymentMethodNumber;
                                TextView numberView = (TextView) android.support.v4.media.session.a_2.l(R.id.tvPaymentMethodNumber,
                                        view);
                                if (numberView != null) {
                                    missingId = R.id.tvPaymentMethodTitle;
                                    // The title view must exist but is not kept in the binding.
                                    if ((TextView) android.support.v4.media.session.a_2.l(R.id.tvPaymentMethodTitle,
                                            view) != null) {
                                        CardView root = (CardView) view;
                                        QuantityBinding binding = new QuantityBinding(root, icon, editView, expirationView, numberView, 2);
                                        // These casts rely on the kind 0 constructor, which stored
                                        // the click function in primary and the image loader in
                                        // secondary.
                                        Function1 onItemClick = (Function1) primary;
                                        ImageLoader imageLoader = (ImageLoader) this.secondary;
                                        return new PaymentMethodViewHolder(binding, onItemClick, imageLoader);
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any lookup above returned null; the message carries the
                    // resource name of missingId.
                    Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    return null;
                }
            default:
                {
                    // Kind 1 needs only the suggestions view, and the layout root is taken as a
                    // FrameLayout.
                    View view = LayoutInflaters.from(group).inflate(R.layout.item_shoppinglist_detail_suggestions, group, false);
                    ShoppingListSuggestionsView suggestionsView = (ShoppingListSuggestionsView) android.support.v4.media.session.a_2.l(R.id.vSuggestions,
                            view);
                    FrameViewHolder holder;
                    if (suggestionsView != null) {
                        FrameLayout layout = (FrameLayout) view;
                        LoginBinding binding = new LoginBinding(3, layout, suggestionsView);
                        SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) primary;
                        FragmentCallback callback = (FragmentCallback) this.secondary;
                        holder = new FrameViewHolder(binding, suggestionsAdapter, callback);
                    } else {
                        Failures.fail("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.vSuggestions)));
                        holder = null;
                    }
                    return holder;
                }
        }
    }

    @Override
    public final int getItemViewType(Object o) {
        switch (kind) {
            case 0:
                // Both kinds return the first entry of getItemTypes, so each adapter instance
                // reports one view type.
                return ((Number) CollectionsKt.first(getItemTypes())).intValue();
            default:
                return ((Number) CollectionsKt.first(getItemTypes())).intValue();
        }
    }

    @Override
    public final List getItemTypes() {
        switch (kind) {
            case 0:
                // Each kind's list is built from its own row layout id, the same id that
                // onCreateViewHolder inflates.
                return org.slf4j.helpers.i.y(R.layout.item_incidence_payment_method);
            default:
                return org.slf4j.helpers.i.y(R.layout.item_shoppinglist_detail_suggestions);
        }
    }

    /**
     * Builds the payment method variant, kind 0, for ItemPaymentMethod items; primary gets the
     * click function and secondary gets the image loader.
     */
    public MultiItemAdapter(ImageLoader imageLoader, Function1 onClickListener) {
        super(ItemPaymentMethod.class);
        kind = 0;
        primary = onClickListener;
        this.secondary = imageLoader;
    }
}

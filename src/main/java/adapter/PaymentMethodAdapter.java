/*
 * Binds payment methods into rows of the item_payment_method layout in one of two modes picked by
 * kind. Kind 0 shows ItemPaymentMethod wrappers with a selection mark, and any other kind shows
 * bare PaymentMethod values with a default-method star. onCreateViewHolder hands the adapter's
 * click callback, image loader and error reporter to each holder. onBindViewHolder reads them back
 * from the holder, fills the icon, title, subtitle and colours, and attaches an
 * ActionClickListener of type 0 or 1 that passes the method to the holder's onSelect.
 * Server-provided UI content is used over locally formatted text and card icons whenever present,
 * and rows are matched by payment method id for diffing and then compared by content.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemDelegate;
import app.payment.serializers.ItemPaymentMethod;
import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import app.ui.binding.ItemViewBinding;

import app.imageview.ImageLoader;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.CreditCardIcon;
import es.bridavia.tienda.model.order.PaymentMethodExpirationStatus;
import es.bridavia.tienda.model.profile.Icon;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.profile.PaymentUiContent;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import scheduling.DelayedActions;
import kotlin.collections.CollectionsKt;

public final class PaymentMethodAdapter extends ItemDelegate {
    /**
     * Selects the mode: 0 for selectable wrapped items, any other value for plain methods.
     */
    public final int kind;
    /**
     * The image loader shared with every holder created here.
     */
    public final ImageLoader callbacks;
    public final Function1 onItemClick;
    /**
     * Passed to each holder and used at bind time to report methods that arrive without UI
     * content.
     */
    public final ErrorReporter2 selectionHandler;

    public PaymentMethodAdapter(Function1 onItemClick, ImageLoader imageLoader, ErrorReporter2 errorReporter2, int kind) {
        // Kind 1 registers PaymentMethod with the base class, and every other kind registers
        // ItemPaymentMethod.
        super(kind == 1 ? PaymentMethod.class : ItemPaymentMethod.class);
        this.kind = kind;
        // getClass() acts as a null check, throwing NullPointerException for a missing loader or
        // reporter; onItemClick is checked later by the holder constructors.
        imageLoader.getClass();
        errorReporter2.getClass();
        this.onItemClick = onItemClick;
        this.callbacks = imageLoader;
        this.selectionHandler = errorReporter2;
    }

    @Override
    public final void onBindViewHolder(Object object, RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            case 0:
                ItemPaymentMethod itemPaymentMethod = (ItemPaymentMethod) object;
                SelectablePaymentMethodViewHolder selectablePaymentMethodViewHolder = (SelectablePaymentMethodViewHolder) viewHolder;
                selectablePaymentMethodViewHolder.getClass();
                final ItemViewBinding binding = selectablePaymentMethodViewHolder.binding;
                PaymentMethod paymentMethod = itemPaymentMethod.paymentMethod;

                // A missing UI block is reported with the method's id and then handled by the
                // local fallbacks below; the holder's reporter must be a CrashlyticsReporter or
                // the cast throws ClassCastException.
                boolean missingUiContent = paymentMethod.getUiContent() == null;
                if (missingUiContent) {
                    ErrorReporter2 errorReporter2 = selectablePaymentMethodViewHolder.selectionHandler;
                    int id2 = paymentMethod.getId();
                    CrashlyticsReporter crashlyticsReporter = (CrashlyticsReporter) errorReporter2;
                    crashlyticsReporter.reportMissingContent(id2);
                }

                Context context2 = selectablePaymentMethodViewHolder.itemView.getContext();
                context2.getClass();
                PaymentUiContent uiContent = paymentMethod.getUiContent();
                Icon icon;
                String url;
                // A remote icon is loaded only when the UI content, its icon and the icon URL are
                // all non-null; otherwise the card icon is drawn from the card type and the
                // expired flag.
                if (uiContent != null && (icon = uiContent.getIcon()) != null && (url = icon.getUrl()) != null) {
                    CreditCardIcon creditCardIcon = (CreditCardIcon) binding.content;
                    PaymentUiContent uiContent2 = paymentMethod.getUiContent();
                    Icon icon2;
                    // This may be null, which clears the description; the plain branch substitutes
                    // an empty string instead.
                    String contentDescription = uiContent2 != null && (icon2 = uiContent2.getIcon()) != null ? icon2.getContentDescription() : null;
                    creditCardIcon.setContentDescription(contentDescription);
                    ImageLoader imageLoader = selectablePaymentMethodViewHolder.callbacks;
                    CreditCardIcon creditCardIcon2 = (CreditCardIcon) binding.content;
                    ((app.imageview.ImageLoader) imageLoader).getClass();
                    // The request is built for the row's context and given the URL, a colour, a
                    // placeholder drawable and the card icon view, in that order.
                    io.ktor.client.plugins.api.c_2 imageRequest = new io.ktor.client.plugins.api.c_2(context2);
                    imageRequest.W(url);
                    imageRequest.X(R.color.white_cream_light);
                    imageRequest.R(R.drawable.ic_card_placeholder_color_28);
                    imageRequest.V(creditCardIcon2);

                } else {
                    int creditCardType = paymentMethod.getCreditCardType();
                    CreditCardIcon creditCardIcon3 = (CreditCardIcon) binding.content;
                    boolean expired = paymentMethod.isExpired();
                    creditCardIcon3.setCardIcon(creditCardType, expired);
                }

                Context context3 = selectablePaymentMethodViewHolder.itemView.getContext();
                context3.getClass();
                final TextView textView = (AppCompatTextView) binding.extraView;
                final TextView textView2 = (AppCompatTextView) binding.secondaryView;
                final ImageView iconView = (ImageView) binding.iconView;
                PaymentUiContent uiContent3 = paymentMethod.getUiContent();
                String title = uiContent3 != null ? uiContent3.getTitle() : null;
                // Without a server title, the masked-number string resource is formatted with the
                // card number as its one argument.
                if (title == null) {
                    String string = ContextCompat.getString(context3, R.string.credit_card_number_masked);
                    string.getClass();
                    title = String.format(string, Arrays.copyOf(new Object[]{paymentMethod.getCreditCardNumber()}, 1));
                }
                textView.setText(title);

                Context context4 = selectablePaymentMethodViewHolder.itemView.getContext();
                context4.getClass();
                PaymentUiContent uiContent4 = paymentMethod.getUiContent();
                String subtitle = uiContent4 != null ? uiContent4.getSubtitle() : null;
                // Without a server subtitle the text follows expiry status: EXPIRED and VALID
                // format their strings with the expiry month and short year, and EXPIRES_SOON uses
                // a fixed string.
                if (subtitle == null) {
                    PaymentMethodExpirationStatus status = paymentMethod.getExpirationStatus();
                    switch (status) {
                        case EXPIRED:
                            String string2 = ContextCompat.getString(context4, R.string.cells_payment_expired);
                            string2.getClass();
                            subtitle = String.format(string2, Arrays.copyOf(new Object[]{paymentMethod.getExpiresMonth(), paymentMethod.getShortExpiresYear()}, 2));
                            break;
                        case EXPIRES_SOON:
                            subtitle = ContextCompat.getString(context4, R.string.cells_payment_expires_soon);
                            subtitle.getClass();
                            break;
                        case VALID:
                            String string3 = ContextCompat.getString(context4, R.string.credit_card_date);
                            string3.getClass();
                            subtitle = String.format(string3, Arrays.copyOf(new Object[]{paymentMethod.getExpiresMonth(), paymentMethod.getShortExpiresYear()}, 2));
                            break;
                        default:
                            // For any other status the bind returns here, so colours, the
                            // selection icon and the click listener are not updated for this row.
                            io.sentry.util.k_2.b();
                            return;
                    }
                }
                textView2.setText(subtitle);

                Context context5 = selectablePaymentMethodViewHolder.itemView.getContext();
                context5.getClass();
                Drawable drawable;
                // Accessibility state is reset on every bind because holders are recycled; a row
                // that was once selected would otherwise keep its description.
                iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                iconView.setContentDescription(null);
                // Selected and expired shows the alert icon; selected and not expired shows the
                // green check, marked important for accessibility (1 is YES) with a selected
                // description; unselected shows no icon.
                if (itemPaymentMethod.isSelected) {
                    boolean isExpired = paymentMethod.isExpired();
                    if (isExpired) {
                        drawable = ContextCompat.getDrawable(context5, R.drawable.ic_alert_28);
                    } else {
                        if (isExpired) {
                            io.sentry.util.k_2.b();
                            return;
                        }
                        iconView.setImportantForAccessibility(1);
                        iconView.setContentDescription(ContextCompat.getString(context5, R.string.accesibility_selected));
                        drawable = ContextCompat.getDrawable(context5, R.drawable.ic_check_green_28);
                    }
                } else {
                    drawable = null;
                }

                // Title text takes the dimmed colour when the method has expired.
                int color = paymentMethod.isExpired() ? ContextCompat.getColor(context5, R.color.smoked_40) : ContextCompat.getColor(context5, R.color.black_100);

                int color2;
                // The subtitle turns orange for EXPIRED and EXPIRES_SOON and uses smoked_70
                // otherwise; a card expiring soon thus keeps the full title colour but gets an
                // orange subtitle.
                switch (paymentMethod.getExpirationStatus()) {
                    case EXPIRED:
                    case EXPIRES_SOON:
                        color2 = ContextCompat.getColor(context5, R.color.orange_100);
                        break;
                    default:
                        color2 = ContextCompat.getColor(context5, R.color.smoked_70);
                        break;
                }

                ((AppCompatTextView) binding.extraView).setTextColor(color);
                textView2.setTextColor(color2);
                iconView.setImageDrawable(drawable);
                ((LinearLayout) binding.priceLayout).setOnClickListener(new ActionClickListener(0, (Object) selectablePaymentMethodViewHolder, (Object) itemPaymentMethod));
                return;

            default:
                PaymentMethod paymentMethod2 = (PaymentMethod) object;
                PaymentMethodViewHolder2 paymentMethodViewHolder2 = (PaymentMethodViewHolder2) viewHolder;
                paymentMethodViewHolder2.getClass();
                final ItemViewBinding binding2 = paymentMethodViewHolder2.binding;

                // Follows the same steps as kind 0, except that a missing icon description becomes
                // an empty string and the trailing icon marks the default method instead of
                // selection.
                boolean missingUiContent2 = paymentMethod2.getUiContent() == null;
                if (missingUiContent2) {
                    ErrorReporter2 errorReporter2 = paymentMethodViewHolder2.selectionHandler;
                    int id2 = paymentMethod2.getId();
                    CrashlyticsReporter crashlyticsReporter = (CrashlyticsReporter) errorReporter2;
                    crashlyticsReporter.reportMissingContent(id2);
                }

                Context context6 = paymentMethodViewHolder2.itemView.getContext();
                context6.getClass();
                PaymentUiContent uiContent5 = paymentMethod2.getUiContent();
                Icon icon3;
                String url2;
                if (uiContent5 != null && (icon3 = uiContent5.getIcon()) != null && (url2 = icon3.getUrl()) != null) {
                    CreditCardIcon creditCardIcon4 = (CreditCardIcon) binding2.content;
                    PaymentUiContent uiContent6 = paymentMethod2.getUiContent();
                    Icon icon4;
                    String string4 = uiContent6 != null && (icon4 = uiContent6.getIcon()) != null ? icon4.getContentDescription() : null;
                    if (string4 == null) {
                        string4 = "";
                    }
                    creditCardIcon4.setContentDescription(string4);
                    ImageLoader imageLoader2 = paymentMethodViewHolder2.callbacks;
                    CreditCardIcon creditCardIcon5 = (CreditCardIcon) binding2.content;
                    ((app.imageview.ImageLoader) imageLoader2).getClass();
                    io.ktor.client.plugins.api.c_2 imageRequest2 = new io.ktor.client.plugins.api.c_2(context6);
                    imageRequest2.W(url2);
                    imageRequest2.X(R.color.white_cream_light);
                    imageRequest2.R(R.drawable.ic_card_placeholder_color_28);
                    imageRequest2.V(creditCardIcon5);

                } else {
                    ((CreditCardIcon) binding2.content).setCardIcon(paymentMethod2.getCreditCardType(), paymentMethod2.isExpired());
                }

                Context context7 = paymentMethodViewHolder2.itemView.getContext();
                context7.getClass();
                final TextView textView3 = (AppCompatTextView) binding2.extraView;
                final ImageView iconView2 = (ImageView) binding2.iconView;
                final TextView textView4 = (AppCompatTextView) binding2.secondaryView;
                PaymentUiContent uiContent7 = paymentMethod2.getUiContent();
                String title2 = uiContent7 != null ? uiContent7.getTitle() : null;
                if (title2 == null) {
                    String string5 = ContextCompat.getString(context7, R.string.credit_card_number_masked);
                    string5.getClass();
                    title2 = String.format(string5, Arrays.copyOf(new Object[]{paymentMethod2.getCreditCardNumber()}, 1));
                }
                textView3.setText(title2);

                Context context8 = paymentMethodViewHolder2.itemView.getContext();
                context8.getClass();
                PaymentUiContent uiContent8 = paymentMethod2.getUiContent();
                String subtitle2 = uiContent8 != null ? uiContent8.getSubtitle() : null;
                if (subtitle2 == null) {
                    PaymentMethodExpirationStatus status2 = paymentMethod2.getExpirationStatus();
                    switch (status2) {
                        case EXPIRED:
                            String string7 = ContextCompat.getString(context8, R.string.cells_payment_expired);
                            string7.getClass();
                            subtitle2 = String.format(string7, Arrays.copyOf(new Object[]{paymentMethod2.getExpiresMonth(), paymentMethod2.getShortExpiresYear()}, 2));
                            break;
                        case EXPIRES_SOON:
                            subtitle2 = ContextCompat.getString(context8, R.string.cells_payment_expires_soon);
                            subtitle2.getClass();
                            break;
                        case VALID:
                            String string8 = ContextCompat.getString(context8, R.string.credit_card_date);
                            string8.getClass();
                            subtitle2 = String.format(string8, Arrays.copyOf(new Object[]{paymentMethod2.getExpiresMonth(), paymentMethod2.getShortExpiresYear()}, 2));
                            break;
                        default:
                            // Any other status ends the bind before the colours and the click
                            // listener are set.
                            io.sentry.util.k_2.b();
                            return;
                    }
                }
                textView4.setText(subtitle2);

                Context context9 = paymentMethodViewHolder2.itemView.getContext();
                context9.getClass();
                Drawable drawable2;
                // Only the description is cleared here; the accessibility importance is left as
                // the layout sets it.
                iconView2.setContentDescription(null);
                // A default expired card gets the alert icon with no description, a default valid
                // card gets the yellow star described as the default method, and any other card
                // gets no icon.
                if (paymentMethod2.isDefault() && paymentMethod2.isExpired()) {
                    drawable2 = ContextCompat.getDrawable(context9, R.drawable.ic_alert_28);
                } else if (paymentMethod2.isDefault()) {
                    iconView2.setContentDescription(ContextCompat.getString(context9, R.string.accesibility_default_payment_method));
                    drawable2 = ContextCompat.getDrawable(context9, R.drawable.ic_star_yellow_32);
                } else {
                    drawable2 = null;
                }
                iconView2.setImageDrawable(drawable2);

                int color3 = paymentMethod2.isExpired() ? ContextCompat.getColor(context9, R.color.smoked_40) : ContextCompat.getColor(context9, R.color.black_100);

                int color4;
                switch (paymentMethod2.getExpirationStatus()) {
                    case EXPIRED:
                    case EXPIRES_SOON:
                        color4 = ContextCompat.getColor(context9, R.color.orange_100);
                        break;
                    default:
                        color4 = ContextCompat.getColor(context9, R.color.smoked_70);
                        break;
                }

                ((AppCompatTextView) binding2.extraView).setTextColor(color3);
                textView4.setTextColor(color4);
                ((LinearLayout) binding2.priceLayout).setOnClickListener(new ActionClickListener(1, (Object) paymentMethodViewHolder2, (Object) paymentMethod2));
                return;
        }
    }

    /**
     * Content comparison is delegated to PaymentMethod.contentEquals, for kind 0 together with the
     * row's selection. DiffUtil consults it only
     * after areItemsTheSame has returned true.
     */
    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                ItemPaymentMethod itemPaymentMethod = (ItemPaymentMethod) object;
                ItemPaymentMethod itemPaymentMethod2 = (ItemPaymentMethod) object2;
                // Selection is compared first, so toggling selection alone counts as a content
                // change and causes a rebind.
                return itemPaymentMethod.isSelected == itemPaymentMethod2.isSelected && itemPaymentMethod.paymentMethod.contentEquals(itemPaymentMethod2.paymentMethod);
            default:
                PaymentMethod paymentMethod = (PaymentMethod) object;
                PaymentMethod paymentMethod2 = (PaymentMethod) object2;
                return paymentMethod.contentEquals(paymentMethod2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        boolean same = false;
        switch (this.kind) {
            case 0:
                ItemPaymentMethod itemPaymentMethod = (ItemPaymentMethod) object;
                ItemPaymentMethod itemPaymentMethod2 = (ItemPaymentMethod) object2;
                // Identity is the payment method id only, so a method whose details change is
                // treated as the same row and rebound through areContentsTheSame.
                if (itemPaymentMethod.paymentMethod.getId() == itemPaymentMethod2.paymentMethod.getId()) {
                    same = true;
                }
                return same;
            default:
                PaymentMethod paymentMethod = (PaymentMethod) object;
                PaymentMethod paymentMethod2 = (PaymentMethod) object2;
                if (paymentMethod.getId() == paymentMethod2.getId()) {
                    same = true;
                }
                return same;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // Both kinds inflate the same binding; they differ only in the holder class, which
                // the bind branch casts to.
                ItemViewBinding itemViewBinding = ItemViewBinding.inflate(DelayedActions.layoutInflater(viewGroup), viewGroup);
                ImageLoader imageLoader = this.callbacks;
                ErrorReporter2 errorReporter2 = this.selectionHandler;
                Function1 function1 = this.onItemClick;
                return new SelectablePaymentMethodViewHolder(itemViewBinding, function1, imageLoader, errorReporter2);
            default:
                ItemViewBinding itemViewBinding2 = ItemViewBinding.inflate(DelayedActions.layoutInflater(viewGroup), viewGroup);
                ImageLoader imageLoader2 = this.callbacks;
                ErrorReporter2 errorReporter22 = this.selectionHandler;
                Function1 function12 = this.onItemClick;
                return new PaymentMethodViewHolder2(itemViewBinding2, function12, imageLoader2, errorReporter22);
        }
    }

    @Override
    public final int getItemViewType(Object object) {
        switch (this.kind) {
            case 0:
                // For both kinds the view type is the first entry of getItemTypes, built from the
                // item_payment_method layout id.
                return ((Number) CollectionsKt.first(getItemTypes())).intValue();
            default:
                return ((Number) CollectionsKt.first(getItemTypes())).intValue();
        }
    }

    @Override
    public final List getItemTypes() {
        switch (this.kind) {
            case 0:
                return org.slf4j.helpers.i.y(R.layout.item_payment_method);
            default:
                return org.slf4j.helpers.i.y(R.layout.item_payment_method);
        }
    }
}

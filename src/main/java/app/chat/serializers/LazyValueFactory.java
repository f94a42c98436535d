/*
 * Supplies, through invoke, one value from a fixed set: mostly kotlinx.serialization serializers
 * and descriptors, plus a timestamp, two string resource ids and steps that return Unit. Callers
 * fix which value they get through the id given to either constructor, and for id 9 also through
 * an owner object. invoke switches on the id every time it runs, so nothing is cached here. Ids
 * not named in the switch reach the default branch.
 */
package app.chat.serializers;

import es.bridavia.tienda.common.view.widgets.ProductQuantityController;
import es.bridavia.tienda.common.view.widgets.QuantityController;
import es.bridavia.tienda.common.view.widgets.TotalEstimatedView;
import es.bridavia.tienda.model.chat.ChatPayloadContent;
import es.bridavia.tienda.model.chat.UserMessagePayload;
import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.delivery.PaymentAuthenticationType;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.draft.Draft;

import java.lang.annotation.Annotation;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharDirectionality;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import kotlin.collections.CollectionsKt;

// Each id selects the value this factory produces; the static reads only load the owning class.
public final class LazyValueFactory implements Function0 {
    /**
     * The id is fixed at construction, and each invoke switches on it again.
     */
    public final int id;
    /** Id 9's invoicing screen, whose Save is brought up to date once its field is filled. */
    public final Object owner;

    /**
     * This constructor leaves owner null, so it suits every id except 9, which casts owner.
     */
    public LazyValueFactory(int id) {
        this.id = id;
        this.owner = null;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                // A new ArrayListSerializer of strings is built on every call for id 0.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                {
                    Object companion = UserMessagePayload.Companion;
                    return ChatPayloadContent.Companion.serializer();
                }
            case 4:
                {
                    // The result is autoboxed to a Long holding the current epoch milliseconds,
                    // read when invoke runs rather than when the factory is built.
                    return System.currentTimeMillis();
                }
            case 5:
                // Serial names pair with values() by position, so "redirection" goes to the first
                // constant and "rest" to the second. Both arrays must stay as long as values(),
                // with one null annotation slot per constant.
                return EnumsKt.createMarkedEnumSerializer("es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode",
                        CheckoutAuthenticationMode.values(), new String[]{"redirection", "rest"},
                        new Annotation[][]{null, null});
            case 6:
                {
                    Object companion = app.checkout.responses.CheckoutChangeToBizumResponse.Companion;
                    return CheckoutAuthenticationMode.Companion.serializer();
                }
            case 7:
                {
                    Object companion = app.checkout.responses.CheckoutConfirmResponse.Companion;
                    return CheckoutAuthenticationMode.Companion.serializer();
                }
            // Calls updateSaveButton on the owner and returns Unit. This needs the two-argument
            // constructor with an InvoiceAutomationFragment as the owner.
            case 9:
                ((es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment) this.owner).updateSaveButton();
                return unit;
            case 10:
                // Returns the int resource id boxed as an Integer, not the string text.
                return es.bridavia.tienda.R.string.profile_privacy_policy_title;
            case 11:
                return es.bridavia.tienda.R.string.profile_terms_and_conditions_title;
            case 12:
                {
                    Object companion = Checkout.Companion;
                    return PaymentAuthenticationType.Companion.serializer();
                }
            case 13:
                // One constant, one serial name "sca" and one null annotation slot.
                return EnumsKt.createMarkedEnumSerializer("es.bridavia.tienda.model.delivery.PaymentAuthenticationType",
                        PaymentAuthenticationType.values(), new String[]{"sca"}, new Annotation[][]{null});
            case 14:
                {
                    Object companion = Slot.Companion;
                    // There is no fallback and no type-argument serializer, so the Date serializer
                    // must come from the serializers module in use when encoding or decoding.
                    return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Date.class), null, new KSerializer[0]);
                }
            case 15:
                {
                    Object companion = Slot.Companion;
                    return new ContextualSerializer(Reflection.getOrCreateKotlinClass(Date.class), null, new KSerializer[0]);
                }
            case 16:
                {
                    Object companion = Draft.Companion;
                    return new ArrayListSerializer(es.bridavia.tienda.model.orderline.OrderLine.Companion.serializer());
                }
            case 17:
                {
                    Object companion = Draft.Companion;
                    return Draft.Origin.Companion.serializer();
                }
            case 18:
                // Serial names map by position: "from_merge_cart" goes to the first Origin
                // constant and "edit_order" to the second.
                return EnumsKt.createMarkedEnumSerializer("es.bridavia.tienda.model.draft.Draft.Origin", Draft.Origin.values(),
                        new String[]{"from_merge_cart", "edit_order"}, new Annotation[][]{null, null});
            case 21:
                {
                    // Reads $stable, discards it and returns Unit. Ids 22 to 24 do the same for
                    // other view classes.
                    int stable = app.quantity.animation.QuantityStepperView.$stable;
                    return unit;
                }
            case 22:
                {
                    int stable = ProductQuantityController.$stable;
                    return unit;
                }
            case 23:
                {
                    int stable = QuantityController.$stable;
                    return unit;
                }
            case 24:
                {
                    int stable = TotalEstimatedView.$stable;
                    return unit;
                }
            case 25:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 26:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 27:
                // Returns element 2 of the JsonElement descriptor rather than the whole
                // descriptor.
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 28:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            default:
                // Reached by every id not listed above, and returns the JsonArray descriptor.
                return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }

    /**
     * This constructor takes an owner. Note that the argument order is owner first, then id.
     */
    public LazyValueFactory(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }
}

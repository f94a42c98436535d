/*
 * Describes two payment method click events, selected by kind: 0 deletes a method and any other
 * value makes it the default. Both read the wrapped PaymentMethod only when properties is called,
 * and each sends a different set of keys.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.profile.PaymentUiContent;

import java.util.Map;

import kotlin.Pair;

public final class PaymentMethodClickEvent extends NamedProperties {
  public final int kind;
  public final PaymentMethod paymentMethod;

  /**
   * The paymentMethod is not null-checked here, but properties calls getId on it for every kind.
   */
  public PaymentMethodClickEvent(int kind, PaymentMethod paymentMethod) {
    this.kind = kind;
    this.paymentMethod = paymentMethod;
  }

  @Override
  public final String name2() {
    switch (kind) {
      case 0:
        return "delete_payment_method_click";
      default:
        return "make_default_payment_click";
    }
  }

  @Override
  public final Map properties() {
    Map mapOf;
    switch (kind) {
      case 0:
        {
          // uiContent is optional. With no uiContent, or with a null name, payment_method is sent
          // as an empty string rather than null.
          Pair idPair = new Pair("payment_method_id", paymentMethod.getId());
          PaymentUiContent uiContent = paymentMethod.getUiContent();
          String name = uiContent != null ? uiContent.getName() : null;
          mapOf =
              kotlin.collections.MapsKt.mapOf(
                  idPair,
                  new Pair("payment_method", name == null ? "" : name));
        }
        break;
      default:
        {
          // The make-default event sends card digits and card type instead of the display name,
          // under payment_* keys.
          mapOf =
              kotlin.collections.MapsKt.mapOf(
                  new Pair("payment_id", paymentMethod.getId()),
                  new Pair("payment_digits", paymentMethod.getCreditCardNumber()),
                  new Pair("payment_type", paymentMethod.getCreditCardType()));
        }
        break;
    }
    return mapOf;
  }
}

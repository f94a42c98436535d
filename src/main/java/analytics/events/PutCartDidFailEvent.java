/*
 * Records a failed cart update as an analytics event. The constructor reads the cart and the first
 * error detail of the exception. It then builds the whole property map once, and name2 and
 * properties only return the stored values.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.cart.Cart;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class PutCartDidFailEvent extends NamedProperties {

  public final String eventName;
  public final LinkedHashMap eventParams;

  public PutCartDidFailEvent(Cart cart, ResultException resultException) {
    cart.getClass();
    resultException.getClass();

    // Takes the first error detail when one exists. A null ResultError, a null error list or an
    // empty list all leave errorDetail null, so both error keys get null values.
    ResultError resultError = resultException.getResultError();
    List errors;
    ResultError.ErrorDetail errorDetail = null;
    if (resultError != null && (errors = resultError.getErrors()) != null) {
      errorDetail = (ResultError.ErrorDetail) CollectionsKt.firstOrNull(errors);
    }

    this.eventName = "put_cart_did_fail";
    // cart_products_count is the number of order lines, so an empty cart reports 0. The map is
    // built here once, and properties returns this same instance on every call.
    this.eventParams =
        ChatIntents.withoutNullValues(
            kotlin.collections.MapsKt.mapOf(
                new Pair("cart_id", cart.getId()),
                new Pair<String, Integer>("cart_products_count", cart.getOrderLineList().size()),
                new Pair(
                    "error_code",
                    errorDetail != null ? errorDetail.getCode() : null),
                new Pair(
                    "error_description",
                    errorDetail != null ? errorDetail.getDetail() : null)));
  }

  @Override
  public final String name2() {
    return this.eventName;
  }

  @Override
  public final Map properties() {
    return (Map)this.eventParams;
  }
}

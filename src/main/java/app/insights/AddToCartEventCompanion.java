/*
 * Supplies the AddToCartEvent serializer from a kotlin.Lazy holder, so it is built once and then
 * reused.
 */
package app.insights;

import com.algolia.client.model.insights.AddToCartEvent;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class AddToCartEventCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AddToCartEvent.a).getValue();
    }
}

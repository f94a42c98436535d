/*
 * Returns the KSerializer held by ViewEvent.a, unwrapped as a Lazy by calling getValue.
 */
package app.insights;

import com.algolia.client.model.insights.ViewEvent;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ViewEventCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ViewEvent.a).getValue();
    }
}

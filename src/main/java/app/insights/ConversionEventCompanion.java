/*
 * Returns ConversionEvent's serializer from a Lazy holder, which builds it on first access.
 */
package app.insights;

import com.algolia.client.model.insights.ConversionEvent;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ConversionEventCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ConversionEvent.a).getValue();
    }
}

/*
 * Records the rating option chosen by the user, sending its id and label together with any
 * free-text comments.
 */
package analytics.events;

import es.bridavia.tienda.model.servicerating.ServiceRatingStep;

import java.util.Map;

import analytics.NamedProperties;
import chat.ChatIntents;
import kotlin.Pair;

public final class ServiceRatingClickEvent extends NamedProperties {
    public final ServiceRatingStep.Choice choice;
    public final String comments;

    public ServiceRatingClickEvent(ServiceRatingStep.Choice choice, String comments) {
        this.choice = choice;
        this.comments = comments;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "service_rating_click";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // Keys are id, label and comments, and the map goes through ChatIntents.l before being
        // returned.
        return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("id", this.choice.getId()), new Pair("label", this.choice.getLabel()), new Pair("comments", this.comments)));
    }
}

/*
 * Sends the answers already given in a service rating step as the event's properties, with one
 * entry per question.
 */
package analytics.events;

import es.bridavia.tienda.model.servicerating.ServiceRatingStep;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.NamedProperties;

public final class ServiceRatingAcmoChatClickEvent extends NamedProperties {
    public final ServiceRatingStep step;

    public ServiceRatingAcmoChatClickEvent(ServiceRatingStep step) {
        this.step = step;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "service_rating_acmo_chat_click";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // LinkedHashMap keeps the step's answer order. A repeated question keeps only its last
        // answer, and a step with no previous answers yields an empty map.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (ServiceRatingStep.PreviousAnswers previousAnswers : this.step.getPreviousAnswers()) {
            linkedHashMap.put(previousAnswers.getQuestion(), previousAnswers.getAnswer());
        }
        return linkedHashMap;
    }
}

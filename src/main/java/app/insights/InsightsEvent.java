package app.insights;

import kotlinx.serialization.Serializable;

/**
 * Serialization goes through the annotated InsightsEventSerializer, the same one Companion holds.
 */
@Serializable(with = InsightsEventSerializer.class)
public interface InsightsEvent {
    InsightsEventSerializer Companion = InsightsEventSerializer.instance;
}

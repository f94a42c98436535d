package app.insights;

import kotlinx.serialization.Serializable;

/**
 * Serialization goes through the annotated FilterValueSerializer, whatever Companion holds.
 */
@Serializable(with = FilterValueSerializer.class)
public interface InsightsEvent {
    InsightsEventSerializer Companion = InsightsEventSerializer.instance;
}

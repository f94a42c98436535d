/*
 * Abstract base of the suggestion states, serialized with SuggestionsResultSerializer and exposing
 * a companion.
 */
package app.shoppinglist;

import kotlinx.serialization.Serializable;

@Serializable(
   with = SuggestionsResultSerializer.class
)
public abstract class SuggestionsState {
   public static final SuggestionsResultCompanion Companion = new SuggestionsResultCompanion();
}

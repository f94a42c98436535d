/*
 * Loading state of SuggestionsState that carries how many suggestions are expected, with value
 * equality on that count.
 */
package app.shoppinglist;

public final class SuggestionsLoading extends SuggestionsState {
   public final int numExpectedSuggestions;

   public SuggestionsLoading(int numExpectedSuggestions) {
      super();
      this.numExpectedSuggestions = numExpectedSuggestions;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuggestionsLoading)) {
         return false;
      } else {
         SuggestionsLoading that = (SuggestionsLoading)other;
         // Equal exactly when the expected counts match, so two Loading(3) states compare equal;
         // hashCode uses the same int.
         return this.numExpectedSuggestions == that.numExpectedSuggestions;
      }
   }

   public final int hashCode() {
      return Integer.hashCode(this.numExpectedSuggestions);
   }

   public final String toString() {
      return com.google.android.recaptcha.internal.a_2.i(this.numExpectedSuggestions, "Loading(numExpectedSuggestions=", ")");
   }
}

/*
 * State of SuggestionsState holding a products list, with equality and hash code handed to that
 * list.
 */
package app.shoppinglist;

import java.util.List;

import strings.StringConcat;

public final class SuggestionsProducts extends SuggestionsState {
   public final List products;

   public SuggestionsProducts(List products) {
      super();
      this.products = products;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SuggestionsProducts)) {
            return false;
         }

         SuggestionsProducts that = (SuggestionsProducts)other;
         // Compares the lists element by element through List.equals, so two states with equal
         // lists in the same order are equal.
         if (!this.products.equals(that.products)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      return this.products.hashCode();
   }

   public final String toString() {
      return StringConcat.wrap("Products(products=", ")", this.products);
   }
}

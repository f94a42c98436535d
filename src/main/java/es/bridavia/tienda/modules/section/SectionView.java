package es.bridavia.tienda.modules.section;

import es.bridavia.tienda.common.base.BaseView;

import java.util.List;

/**
 * View for a section screen that shows its items (suggestions), its title or an error text.
 */
public interface SectionView extends BaseView {
   default void showSuggestions(List<Object> suggestions) {
      showItems(suggestions);
   }

   void showError2(String error);

   default void clearSuggestions() {
   }

   default void showItems(List<Object> items) {
   }

   /** The title, set by the screens under showError2's name. */
   default void showTitle(String title) {
      showError2(title);
   }

   /** Opens the product search from the section's toolbar. */
   default void openSearch() {
   }
}

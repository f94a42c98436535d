package es.bridavia.tienda.modules.section;

import es.bridavia.tienda.common.base.BaseView;

import java.util.List;

/**
 * View for a section screen that shows suggestions or an error text.
 */
public interface SectionView extends BaseView {
   void showSuggestions(List suggestions);

   void showError2(String error);

   void clearSuggestions();
}

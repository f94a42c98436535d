package es.bridavia.tienda.modules.section.search;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Adds no members to BaseView; it only gives the view its type.
 */
public interface SearchSectionView extends BaseView {
    /** Shows the results list. */
    void showList();

    /** Hides the "no results" placeholder. */
    void hideList();

    /** Puts these rows in the results list. */
    void showItems(java.util.List<Object> items);

    /** Hides the results list (with its filter rows), as when nothing was found. */
    void hideFiltersRecyclerView();

    /** Shows the "no results" placeholder. */
    void showRecoverSearchLeftPanel();

    /** Puts the query in the search field. */
    void setSearchQuery(String query);
}

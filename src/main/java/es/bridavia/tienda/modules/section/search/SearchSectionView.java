package es.bridavia.tienda.modules.section.search;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Adds no members to BaseView; it only gives the view its type.
 */
public interface SearchSectionView extends BaseView {
}

/*
 * View contract of the similars module; it adds no methods to BaseView.
 */
package es.bridavia.tienda.modules.similars;

import es.bridavia.tienda.common.base.BaseView;

public interface SimilarsView extends BaseView {
}

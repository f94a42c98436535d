/*
 * Marker view contract for VelriTiaPresenter and its error handler, which cast it to fragment
 * types.
 */
package es.bridavia.tienda.modules.velritia;

import es.bridavia.tienda.common.base.BaseView;

public interface VelriTiaView extends BaseView {
}

/*
 * View contract for the locate-me map; it adds nothing to BaseView.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BaseView;

public interface LocationMapView extends BaseView {
}

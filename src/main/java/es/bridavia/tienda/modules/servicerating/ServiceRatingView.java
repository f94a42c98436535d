/*
 * Marker view type through which the rating presenter reaches its fragment.
 */
package es.bridavia.tienda.modules.servicerating;

import es.bridavia.tienda.common.base.BaseView;

public interface ServiceRatingView extends BaseView {
}

package es.bridavia.tienda.modules.main.home;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view for the home screen. It adds nothing to BaseView.
 */
public interface HomeView extends BaseView {
}

package es.bridavia.tienda.modules.startup;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Marker view interface for startup. It adds nothing to BaseView.
 */
public interface StartupView extends BaseView {
}

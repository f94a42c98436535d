/*
 * Marker view type for the notify-me screen, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.onboarding;

import es.bridavia.tienda.common.base.BaseView;

public interface NotifyMeView extends BaseView {
}

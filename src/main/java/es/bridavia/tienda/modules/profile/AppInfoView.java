package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Adds no members to BaseView; AppInfoPresenter casts its view to AppInfoFragment.
 */
public interface AppInfoView extends BaseView {
}

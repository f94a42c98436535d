package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

/**
 * Adds no members to BaseView; AddPhonePresenter casts its view to AddPhoneFragment.
 */
public interface AddPhoneView extends BaseView {
}

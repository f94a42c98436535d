/*
 * Empty view contract over BaseView; UserEditionPresenter and PresenterResultHandler cast to it.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface UserEditionView extends BaseView {
}

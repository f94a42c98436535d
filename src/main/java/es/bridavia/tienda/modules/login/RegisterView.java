/*
 * Adds no members; RegisterPresenter casts it to RegisterFragment.
 */
package es.bridavia.tienda.modules.login;

import es.bridavia.tienda.common.base.BaseView;

public interface RegisterView extends BaseView {
}

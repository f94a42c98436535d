/*
 * Adds no members; the presenter and handlers cast it to LoginFragment.
 */
package es.bridavia.tienda.modules.login;

import es.bridavia.tienda.common.base.BaseView;

public interface LoginView extends BaseView {
}

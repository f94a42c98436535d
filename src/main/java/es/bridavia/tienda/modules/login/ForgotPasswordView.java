/*
 * Adds no members of its own to the BaseView contract.
 */
package es.bridavia.tienda.modules.login;

import es.bridavia.tienda.common.base.BaseView;

public interface ForgotPasswordView extends BaseView {
}

/*
 * View contract for the reset-password screen; adds nothing to BaseView's members.
 */
package es.bridavia.tienda.modules.password;

import es.bridavia.tienda.common.base.BaseView;

public interface ResetPasswordView extends BaseView {
}

/*
 * Declares no members of its own beyond those inherited from BaseView.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface ProfileView extends BaseView {
}

/*
 * Empty view contract over BaseView; ProfileResultHandler casts the presenter's view to it.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface ProfileView extends BaseView {
}

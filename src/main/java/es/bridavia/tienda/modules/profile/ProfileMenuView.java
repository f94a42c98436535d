/*
 * Empty view contract that adds no members to BaseView.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface ProfileMenuView extends BaseView {
}

/*
 * Adds no members to BaseView; it serves as a marker type.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BaseView;

public interface ProfileScreenView extends BaseView {
}

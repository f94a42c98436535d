package es.bridavia.tienda.modules.customersupport;

import es.bridavia.tienda.common.base.BaseView;

/**
 * View contract for the chat screen; its implementation is ChatFragment.
 */
public interface ChatView extends BaseView {
}

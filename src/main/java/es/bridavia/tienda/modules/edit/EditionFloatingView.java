package es.bridavia.tienda.modules.edit;

import es.bridavia.tienda.common.base.FullBaseView;

/**
 * The presenter casts this view to EditionFloatingFragment, so other implementations fail.
 */
public interface EditionFloatingView extends FullBaseView {
    /** The edition was saved: the screen closes with the order and where its draft came from. */
    void finishWithResult(int orderId, es.bridavia.tienda.model.draft.Draft.Origin origin);

    /** The order's lines, the root of the edition's screens. */
    void showReviewOrderLines();

    /** Asks whether to leave without saving the changes. */
    void showCancelDialog();
}

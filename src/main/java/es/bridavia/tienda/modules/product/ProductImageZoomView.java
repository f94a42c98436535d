package es.bridavia.tienda.modules.product;

import es.bridavia.tienda.common.base.BaseView;

/**
 * View contract for the image zoom screen with no extra members.
 */
public interface ProductImageZoomView extends BaseView {
    /** Returns the image shown to the caller and closes the screen. */
    void closeWithSelectedPosition();

    /** Highlights the thumbnail at the position (the page shown). */
    void highlightSelectedThumbnail(int position);
}

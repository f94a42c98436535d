package productdetail.gallery;

import android.view.View;


/**
 * Kind 0 reports a click on a gallery image to its view holder; any other kind selects an address
 * in an address list.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        // For kind 0, target must be a ProductImageViewHolder; for any other kind it must be an
        // AddressListView. Otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ((ProductImageViewHolder) target).onImageClick.invoke(position);
                return;
            }
            default: {
                // Only kind 0 is built (ProductImageAdapter); the address list's selection is in ImageClickListenerOtherParts.java.
                return;
            }
        }
    }

    /**
     * The arguments come as position, kind, target, which is not the order of the fields.
     */
    public ImageClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}

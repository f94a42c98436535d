package productdetail.gallery;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoginBinding;

import app.imageview.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * @param onImageClick
 * Function invoked with the position of the clicked image.
 * @param onLoadFailed
 * Function handed to the image request of the first image.
 */
public final class ProductImageViewHolder extends RecyclerView.ViewHolder {
    public final LoginBinding binding;
    public final ImageLoader host;

    /**
     * The image tag handed to the image request of the first image.
     */
    public final String imageTag;
    public final Function1 onImageClick;
    public final Function0 onLoadFailed;

    /**
     * The c_2 argument is kept as a Function1 and called with the clicked position. onLoadFailed
     * is used only by the first page's request.
     */
    public ProductImageViewHolder(LoginBinding binding, ImageLoader host, String imageTag, com.algolia.client.configuration.internal.c_2 onImageClick, Function0 onLoadFailed) {
        // The binding root is the item view and must be an ImageView.
        super((ImageView) binding.rootView);
        this.binding = binding;
        this.host = host;
        this.imageTag = imageTag;
        this.onImageClick = onImageClick;
        this.onLoadFailed = onLoadFailed;
    }
}

/*
 * Fills a RecyclerView with one ImageView per URL in imageUrls. onCreateViewHolder inflates
 * viewpager_product_detail, whose root must be an ImageView, and gives each ProductImageViewHolder
 * the adapter's host, imageTag, imageLoader and onLoadFailed. onBindViewHolder builds an image
 * request for the URL at the bound position from the holder's values and attaches a click
 * listener. Only the first position receives the image tag, the onLoadFailed callback and a
 * placeholder; later positions get a Glide cross-fade transition instead.
 */
package productdetail.gallery;


import checks.NullChecks;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoginBinding;



import es.bridavia.tienda.R;

import app.imageview.ImageLoader;

import io.sentry.util.k_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;


public final class ProductImageAdapter extends RecyclerView.Adapter<ProductImageViewHolder> {
    public final ImageLoader host;
    /**
     * getItemCount and onBindViewHolder both index this list, so position n shows
     * imageUrls.get(n).
     */
    public final ArrayList<String> imageUrls;
    public final String imageTag;
    /**
     * Passed into each holder as its onImageClick.
     */
    public final com.algolia.client.configuration.internal.c_2 imageLoader;
    public final Function0 onLoadFailed;

    public ProductImageAdapter(ImageLoader host, ArrayList<String> imageUrls, String imageTag, com.algolia.client.configuration.internal.c_2 imageLoader, Function0 onLoadFailed) {
        this.host = host;
        this.imageUrls = imageUrls;
        this.imageTag = imageTag;
        this.imageLoader = imageLoader;
        this.onLoadFailed = onLoadFailed;
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

    @Override
    public void onBindViewHolder(ProductImageViewHolder holder, int position) {
        String url = this.imageUrls.get(position);
        ImageLoader loader = holder.host;
        Context context = holder.itemView.getContext();

        ImageView productImage = (ImageView) holder.binding.loginButton;
        // 1 for the first image of the gallery, 0 for the rest
        int imageKind;
        // Position 0 maps to kind 1 and every other position maps to kind 0; position 3, for
        // example, gives 0.
        if (position == 0) {
            imageKind = 1;
        } else {
            imageKind = 0;
        }
        if (imageKind == 1) {
            ImageLoader imageLoader = loader;
            // getClass() throws NullPointerException if the holder's host is null.
            imageLoader.getClass();

            io.ktor.client.plugins.api.c_2 requestBuilder = new io.ktor.client.plugins.api.c_2(context);
            requestBuilder.W(url);
            Function0 onLoadFailed = holder.onLoadFailed;
            // The holder's image tag and its onLoadFailed callback, passed twice, go only to the
            // first image's request.
            requestBuilder.Y(holder.imageTag, onLoadFailed, onLoadFailed);
            // Only the first image's request is given the placeholder drawable id.
            requestBuilder.R(R.drawable.img_placeholder);
            requestBuilder.V(productImage);
        } else {
            if (imageKind != 0) {
                k_2.b();
                return;
            }
            ImageLoader imageLoader = loader;
            imageLoader.getClass();

            io.ktor.client.plugins.api.c_2 requestBuilder = new io.ktor.client.plugins.api.c_2(context);
            requestBuilder.W(url);
            // The Glide RequestBuilder is read from the d field so a cross-fade can be set on it
            // before V is called with the view.
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) requestBuilder.d;
            // The transition replaces the builder's request only when one is there; a null request
            // is written back as null.
            requestBuilder.d = request != null
                    ? request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    : null;
            requestBuilder.V(productImage);
        }

        // A new listener on each bind carries this position and kind 0; a click invokes the
        // holder's onImageClick with that position.
        productImage.setOnClickListener(new ImageClickListener(position, 0, holder));
    }

    @Override
    public ProductImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the view the parent's layout params and
        // leaves attaching to RecyclerView.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewpager_product_detail, parent, false);
        if (rootView != null) {
            // The layout's root must be an ImageView; any other root type throws
            // ClassCastException.
            ImageView imageView = (ImageView) rootView;
            // The binding is built with the inflated ImageView in both of its view slots.
            LoginBinding binding = new LoginBinding(12, imageView, imageView);
            return new ProductImageViewHolder(binding, this.host, this.imageTag, this.imageLoader, this.onLoadFailed);
        }
        // Reached only when inflation yields null; null is returned if this call returns.
        NullChecks.throwNull("rootView");
        return null;
    }
}

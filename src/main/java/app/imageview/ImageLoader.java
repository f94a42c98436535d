package app.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Starts Glide image requests: the caller sets the URL, placeholder and error drawables on the
 * returned request and puts it into an ImageView.
 */
public final class ImageLoader {

    public RequestBuilder<Drawable> request(Context context) {
        return Glide.with(context).asDrawable();
    }

    public RequestBuilder<Drawable> load(Context context) {
        return request(context);
    }
}

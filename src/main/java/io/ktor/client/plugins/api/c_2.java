package io.ktor.client.plugins.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's image request: new c_2(context), then W(url), X(background colour), R(placeholder),
 * optionally Y(thumbnail, failure callbacks), and V(imageView) loads it through Glide. The same
 * class is also a plain holder of up to three values (b, c, d) for the image cache's writers and
 * pools, told apart by kind.
 */
public final class c_2 {

    public int kind;

    public Object b;

    public Object c;

    /** For an image request, the Glide request being built (a RequestBuilder of Drawable). */
    public Object d;

    private Context context;

    private int backgroundColorRes;

    public c_2(Context context) {
        this.context = context;
    }

    public c_2(int kind) {
        this.kind = kind;
    }

    /** A pair of values: the MO analytics folder (b) and the logger of its problems (c). */
    public c_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    public c_2(Object pool, int kind, Object producer, Object resetter) {
        this.kind = kind;
        this.b = pool;
        this.c = producer;
        this.d = resetter;
    }

    @SuppressWarnings("unchecked")
    private RequestBuilder<Drawable> request() {
        return (RequestBuilder<Drawable>) d;
    }

    public void W(String url) {
        d = Glide.with(context).load(url);
    }

    /** The colour or drawable behind the image. */
    public void X(int colorRes) {
        backgroundColorRes = colorRes;
    }

    public void R(int placeholderRes) {
        d = request().placeholder(placeholderRes);
    }

    /** Shows the thumbnail first; each failure runs its callback. */
    public void Y(String thumbnailUrl, Function0<Unit> onLoadFailed, Function0<Unit> onThumbnailFailed) {
        d = request()
                .thumbnail(Glide.with(context).load(thumbnailUrl).listener(failureListener(onThumbnailFailed)))
                .listener(failureListener(onLoadFailed));
    }

    private static RequestListener<Drawable> failureListener(Function0<Unit> onFailed) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                onFailed.invoke();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
    }

    public void V(ImageView imageView) {
        if (backgroundColorRes != 0) {
            // A colour or a drawable: callers pass both (R.color.white_cream_light, R.drawable.img_placeholder).
            imageView.setBackgroundResource(backgroundColorRes);
        }
        request().into(imageView);
    }
}

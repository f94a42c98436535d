/*
 * A Glide CustomTarget that puts loaded bitmaps into one ImageView, and that shows the drawable
 * Glide passes whenever a load is cleared or fails. A ready bitmap is first scaled to the view's
 * layout height, widened to the view's minimum width if it would be narrower, and then
 * centre-cropped to the view's maximum width and layout height before it is set on the view.
 */
package app.imageview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Swaps in the given drawable so the view no longer shows the bitmap from the cleared
        // request.
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Bitmap obj, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        ImageView imageView = this.imageView;
        // The height is read directly from the layout params, so the scaling below follows
        // whatever value is set there.
        int targetHeight = imageView.getLayoutParams().height;
        int minimumWidth = imageView.getMinimumWidth();
        int maxWidth = imageView.getMaxWidth();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scale to the view's height, or widen to the minimum width if that is too narrow.
        int widthForTargetHeight = (int) ((((float) targetHeight) / ((float) height)) * ((float) width));
        int scaledHeight = targetHeight;
        int scaledWidth = widthForTargetHeight;
        // Example: a layout height of 200, a minimum width of 100 and an 200x800 bitmap give a
        // width of 50, so the bitmap becomes 100 wide and 100*800/200 = 400 tall.
        if (widthForTargetHeight < minimumWidth) {
            scaledWidth = minimumWidth;
            scaledHeight = (int) ((((float) minimumWidth) * ((float) height)) / ((float) width));
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        // getClass throws NullPointerException on a null bitmap, so a missing result fails here
        // rather than at the crop.
        createScaledBitmap.getClass();
        // Centre-crop the scaled bitmap to the maximum width and the view's height.
        int excessWidth = scaledWidth - maxWidth;
        if (excessWidth < 0) {
            excessWidth = 0;
        }
        // Example: a 1000x500 bitmap at height 200 scales to 400x200. With a maximum width of 300
        // the excess is 100, so cropX is 50 and the crop is 300x200 starting at x 50.
        int cropX = excessWidth / 2;
        int excessHeight = scaledHeight - targetHeight;
        if (excessHeight < 0) {
            excessHeight = 0;
        }
        int cropY = excessHeight / 2;
        if (scaledWidth - cropX > maxWidth) {
            scaledWidth = maxWidth;
        } else {
            scaledWidth -= cropX;
        }
        // This keeps the crop inside the scaled bitmap. In the 100x400 case, 400 - 100 = 300
        // exceeds 200, so the height stays 200 and the crop starts at y 100.
        if (scaledHeight - cropY <= targetHeight) {
            targetHeight = scaledHeight - cropY;
        }
        Bitmap createBitmap = Bitmap.createBitmap(createScaledBitmap, cropX, cropY, scaledWidth, targetHeight);
        createBitmap.getClass();
        imageView.setImageBitmap(createBitmap);
    }
}

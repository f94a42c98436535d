/*
 * Holds two PhotoView references, the root and photo; the constructor does not check whether they
 * are the same view, and getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoPairBinding implements ViewBinding {
    @NonNull
    public final PhotoView rootView;

    @NonNull
    public final PhotoView photo;

    public PhotoPairBinding(
            @NonNull PhotoView rootView,
            @NonNull PhotoView photo) {
        this.rootView = rootView;
        this.photo = photo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

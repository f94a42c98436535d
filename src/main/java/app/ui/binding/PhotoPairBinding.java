package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

import a4.a_2;

/**
 * Both fields are typed PhotoView; the constructor stores whatever views it gets, without checking
 * that they differ.
 */
public final class PhotoPairBinding implements a_2 {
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

/*
 * Inflates the home carousel item layout and wraps its ConstraintLayout root together with the
 * rvProductsCarousel RecyclerView. The inflate method checks the one required child. When that
 * check fails, it reports the missing resource name and returns null instead of a binding, so
 * callers must handle null.
 */
package app.ui.binding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;

/** View binding backed by a [ConstraintLayout] root and a RecyclerView. */
public final class CarouselBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView carouselList;

    public CarouselBinding(ConstraintLayout root, RecyclerView carouselList) {
        this.root = root;
        this.carouselList = carouselList;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it.
     */
    public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        final View rootView;
        int id;
        missingId: {
            // Inflating with attachToParent false lets parent supply layout parameters without
            // adding the view; the addView below then attaches it only when asked.
            rootView = inflater.inflate(R.layout.item_home_carousel, parent, false);
            if (attachToParent) {
                parent.addView(rootView);
            }
            RecyclerView carouselList;
            id = R.id.rvProductsCarousel;
            carouselList = (RecyclerView) a_2.l(id, rootView);
            if (carouselList != null) {
                return new CarouselBinding((ConstraintLayout) rootView, carouselList);
            }
            break missingId;
        }
        // Reached only through break missingId; id still holds R.id.rvProductsCarousel, so the
        // report names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter2.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

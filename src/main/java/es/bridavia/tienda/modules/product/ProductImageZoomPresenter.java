/*
 * Fills a full-screen photo pager and its thumbnail strip from the product's photo list when the
 * view attaches, opening on selectedIndex and marking that thumbnail. Later page changes reach the
 * view through selectThumbnail, and the close button through onCloseButtonClicked. The view is
 * cast to ProductImageZoomFragment to reach its binding and its two adapters.
 */
package es.bridavia.tienda.modules.product;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.h_2;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.model.product.Photo;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment;

import app.adapters.RendererAdapter;
import app.ui.binding.ProductImageZoomBinding;

import gallery.ThumbnailAdapter;

import androidx.viewbinding.ViewBinding;

import renderables.ProductImageRenderable;
import renderables.ThumbnailRenderable;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProductImageZoomPresenter extends BasePresenter {
    public final Product product;
    public final int selectedIndex;

    public ProductImageZoomPresenter(Product product, int selectedIndex, PresenterDependencies dependencies) {
        super(dependencies);
        this.product = product;
        this.selectedIndex = selectedIndex;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onViewAttached() {
        Product product = this.product;
        List<Photo> photoList = product.getPhotoList();
        int index = this.selectedIndex;
        // With no photo list, the pager gets no adapter and no items, and the thumbnail step below
        // is skipped too.
        if (photoList != null) {
            // collectionSizeOrDefault returns the list's size here, so the ArrayList starts at the
            // right capacity; 10 is only the fallback for non-collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(photoList, 10));
            for (Photo photo : photoList) {
                arrayList.add(new ProductImageRenderable(photo));
            }
            ProductImageZoomView productImageZoomView = (ProductImageZoomView) this.view;
            if (productImageZoomView != null) {
                ProductImageZoomFragment fragment = (ProductImageZoomFragment) productImageZoomView;
                ViewBinding viewBinding = fragment.binding;
                ViewPager2 viewPager = ((ProductImageZoomBinding) viewBinding).viewPager;
                // The adapter is attached here, ahead of the items and the page selection below.
                viewPager.setAdapter((RendererAdapter) fragment.pagerAdapter.getValue());
                Context context = viewPager.getContext();
                viewPager.setContentDescription(h_2.z(context, product));
            }
            // Items are submitted second, and the pager then moves to selectedIndex without a
            // smooth scroll.
            ProductImageZoomView productImageZoomView2 = (ProductImageZoomView) this.view;
            if (productImageZoomView2 != null) {
                ProductImageZoomFragment fragment = (ProductImageZoomFragment) productImageZoomView2;
                ((RendererAdapter) fragment.pagerAdapter.getValue()).submitItems(arrayList);
                ViewBinding viewBinding = fragment.binding;
                ((ProductImageZoomBinding) viewBinding).viewPager.setCurrentItem(index, false);
            }
        }
        List<Photo> photoList2 = product.getPhotoList();
        if (photoList2 != null) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(photoList2, 10));
            // i11 is the photo's position. The negative check can only fire after the int counter
            // overflows, which CollectionsKt reports by throwing.
            int i11 = 0;
            for (Object obj : photoList2) {
                int i12 = i11 + 1;
                if (i11 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Photo photo = (Photo) obj;
                // Only the thumbnail whose position equals selectedIndex is marked. With three
                // photos and index 1, the flags are false, true, false; an index outside the list
                // marks none.
                arrayList2.add(new ThumbnailRenderable(photo, i11 == index));
                i11 = i12;
            }
            ProductImageZoomView productImageZoomView3 = (ProductImageZoomView) this.view;
            if (productImageZoomView3 != null) {
                ((ThumbnailAdapter) ((ProductImageZoomFragment) productImageZoomView3).thumbnailAdapter.getValue()).submitThumbnails(arrayList2);
            }
        }
    }

    /** The pager settled on a page: its thumbnail is highlighted. */
    public final void selectThumbnail(int position) {
        // Does nothing when no view is set; otherwise the view highlights the given position.
        ProductImageZoomView view = (ProductImageZoomView) this.view;
        if (view != null) {
            view.highlightSelectedThumbnail(position);
        }
    }

    /** The close button: the screen closes returning the image shown. */
    public final void onCloseButtonClicked() {
        ProductImageZoomView view = (ProductImageZoomView) this.view;
        if (view != null) {
            view.closeWithSelectedPosition();
        }
    }
}

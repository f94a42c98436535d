/*
 * An item animator that animates only content changes. Appearance, disappearance and persistence
 * return false without animating, and the pending, end and running hooks are empty. animateChange
 * starts its scale animation at once instead of waiting for runPendingAnimations.
 */
package app.productdetail;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RendererViewHolder;
import app.dispatch.RunnableDispatcher;
import es.bridavia.tienda.modules.products.renderers.ThumbnailRenderer;

public final class ThumbnailItemAnimator extends RecyclerView.ItemAnimator {

    @Override public void runPendingAnimations() { }

    @Override public void endAnimation(RecyclerView.ViewHolder viewHolder) { }

    @Override public void endAnimations() { }

    @Override public boolean isRunning() { return false; }

    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder viewHolder,
                                        ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        return false;
    }

    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder viewHolder,
                                     ItemHolderInfo preInfo,
                                     ItemHolderInfo postInfo) {
        return false;
    }

    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder viewHolder,
                                      ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // oldHolder must be a RendererViewHolder whose renderer is a ThumbnailRenderer, or the
        // casts throw; newHolder is ignored.
        ThumbnailRenderer thumbRenderer =
                (ThumbnailRenderer) ((RendererViewHolder) oldHolder).renderer;
        // scales the thumbnail view to the renderer's current scale
        ViewCompat.animate(thumbRenderer.rootView)
                .setDuration(250L)
                .scaleX(thumbRenderer.getScale())
                .scaleY(thumbRenderer.getScale())
                .withEndAction(new RunnableDispatcher(20, null, thumbRenderer))
                .start();
        // Returning true tells RecyclerView an animation was started for this change, while the
        // false returns above leave those items unanimated.
        return true;
    }
}

/*
 * Drives swipe gestures on RecyclerView items in one of two modes, chosen by the constructor and
 * stored in viewType. Mode 0 swipes holders that expose a view through ViewSource and passes the
 * swiped position to a FragmentCallback. Mode 1 swipes the swipe view of SwipeRenderer holders and
 * calls the owning cart list's order-line or unpublished-product listener. Instead of moving the
 * whole item view, onChildDraw lifts and translates the chosen view, and clearView must find the
 * same view to restore it. Neither mode allows dragging, since the drag directions are 0.
 */
package app.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import errors.CoroutineErrors;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.common.view.recyclerview.renderers.PositionRenderer;
import es.bridavia.tienda.common.view.recyclerview.renderers.SwipeRenderer;
import es.bridavia.tienda.common.view.widgets.CartOrderLineListView;
import es.bridavia.tienda.model.orderline.OrderLine;

import app.home.ViewSource;

import app.swipe.action.FragmentCallback;

import app.common.util.DeviceCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.adapters.RendererViewHolder;

import app.cart.model.Renderable;
import app.cart.model.UnpublishedCartProductRenderable;
import app.cart.item.CartOrderLineRenderable;

import app.experiment.ExperimentState;

public final class SwipeItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Mode 0: swipe direction 16 is ItemTouchHelper.START, so items swipe toward the layout start
     * only.
     */
    public SwipeItemTouchCallback(FragmentCallback listener) {
        super(0, 16);
        this.listener = listener;
        this.viewType = 0;
    }

    /**
     * Mode 1: direction 4 is ItemTouchHelper.LEFT, so items swipe left whatever the layout
     * direction.
     */
    public SwipeItemTouchCallback(ExperimentState listener) {
        super(0, 4);
        this.listener = listener;
        this.viewType = 1;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerViewAdapter,
                           RecyclerView.ViewHolder viewHolderAdapter,
                           RecyclerView.ViewHolder target) {

        int type = this.viewType;

        switch(type) {
            case 0: return false;
            case 1: return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Returns the swipe directions only for holders whose swipe view the helpers below can find; in
     * mode 1 this keeps getSwipeItemView from reaching its failure path for admitted holders.
     */
    @Override
    public final int getSwipeDirs(RecyclerView recyclerViewAdapter, RecyclerView.ViewHolder viewHolder) {

        int type = this.viewType;

        switch(type) {
            case 0:
                boolean isByDefaultSwipeable = (viewHolder instanceof ViewSource);
                return isByDefaultSwipeable ? super.getSwipeDirs(recyclerViewAdapter, viewHolder) : 0;
            case 1:
                RendererViewHolder holder = null;

                if (viewHolder instanceof RendererViewHolder)
                    holder = (RendererViewHolder) viewHolder;

                PositionRenderer r = null;
                if (holder != null) r = holder.renderer;

                SwipeRenderer renderer = null;
                if (r instanceof SwipeRenderer) renderer = (SwipeRenderer) r;

                boolean isSwipeable = (renderer != null);
                return isSwipeable ? super.getSwipeDirs(recyclerViewAdapter, viewHolder) : 0;
        }

        return 0;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        // business is set only in mode 0; mode 1 handles the swipe inside the switch and leaves it
        // null, so the tail returns.
        FragmentCallback business = null;
        int type = this.viewType;

        switch(type) {
            case 0:
                business =
                        (FragmentCallback) listener;
                break;
            case 1:
                ExperimentState orderLineListView = (ExperimentState)listener;
                // NO_POSITION means the holder is no longer bound, e.g. its item was removed
                // during the swipe animation; nothing is then vibrated or dispatched.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION)
                    break;
                CartOrderLineListView adapter = (CartOrderLineListView) orderLineListView.owner;
                Context context = adapter.getContext();
                DeviceCompat.vibrate(context);
                // The position indexes the items of the adapter returned by boundAdapterOf; item
                // types other than the two below get only the vibration.
                Object item = CartOrderLineListView.boundAdapterOf(adapter).items.get(adapterPosition);

                if (item instanceof CartOrderLineRenderable) {
                    Function2<? super OrderLine, ? super EventProperties, Unit> swipeListener = adapter.getOrderLineSwipeListener();
                    CartOrderLineRenderable cartOrderLineRenderable = (CartOrderLineRenderable) item;
                    OrderLine orderLine = cartOrderLineRenderable.getOrderLine();
                    EventProperties eventProperties = cartOrderLineRenderable.getEventProperties();
                    swipeListener.invoke(orderLine, eventProperties);
                } else if (item instanceof UnpublishedCartProductRenderable) {
                    Function2<? super OrderLine, ? super EventProperties, Unit> swipeListener = adapter.getUnpublishedProductSwipeListener();
                    UnpublishedCartProductRenderable unpublishedCartProductRenderable = (UnpublishedCartProductRenderable) item;
                    swipeListener.invoke(unpublishedCartProductRenderable.orderLine, unpublishedCartProductRenderable.eventProperties);
                }

                break;
        }

        if (business == null)
            return;

        // Mode 0 uses the position within the holder's own binding adapter, which can differ from
        // the overall adapter position when adapters are concatenated.
        int selectedPosition = viewHolder.getBindingAdapterPosition();

        if (selectedPosition != RecyclerView.NO_POSITION) {
            business.invoke(selectedPosition);
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerViewAdapter,
            RecyclerView.ViewHolder viewHolderAdapter, float dX, float dY, int actionState, boolean isActive) {

        // Mode 0 falls back to itemView when the holder is not a ViewSource; mode 1 takes the
        // SwipeRenderer's swipe view.
        View reference = null;
        int type = this.viewType;

        switch(type) {
            case 0:
                reference =
                        getDefaultItemView(viewHolderAdapter);
                if (reference == null)
                    reference = viewHolderAdapter.itemView;
                break;
            case 1:
                reference =
                        getSwipeItemView(viewHolderAdapter);
                break;
        }

        View dynamicItemView = reference;

        if (isActive) {
            Object originalElevation =
                        dynamicItemView.getTag(R.id.item_touch_helper_previous_elevation);
            // The tag marks that this gesture already saved the elevation, so later frames keep
            // the first saved value instead of the raised one.
            if (originalElevation == null) {
                // Lift the item above its siblings and remember its own elevation
                originalElevation = dynamicItemView.getElevation();
                // Starts at 0, so the view ends at 1 or more; with siblings at 2 and 4 it is
                // raised to 5. Only direct children of the RecyclerView are compared.
                float maxElevation = 0f;
                int size = recyclerViewAdapter.getChildCount();
                for (int i = 0; i < size; i++) {
                    View child = recyclerViewAdapter.getChildAt(i);
                    if (child != dynamicItemView) {
                        float elevation = child.getElevation();
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                dynamicItemView.setElevation(maxElevation + 1f);
                dynamicItemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // Applied on every frame, active or not, so the view follows both the finger and the
        // settle animation.
        dynamicItemView.setTranslationX(dX);
        dynamicItemView.setTranslationY(dY);
    }

    @Override
    public final void onChildDrawOver(Canvas canvas, RecyclerView recyclerViewAdapter,
            RecyclerView.ViewHolder viewHolderAdapter, float dX, float dY, int actionState, boolean isActive) {

        int type = this.viewType;

        // Nothing is drawn over the items; in mode 1 the lookup still runs the check that fails
        // for holders without a SwipeRenderer.
        switch(type) {
            case 0:
                getDefaultItemView(viewHolderAdapter);
                break;
            case 1:
                getSwipeItemView(viewHolderAdapter);
                break;
        }
    }

    /**
     * Must choose the same view as onChildDraw, because that view holds the saved elevation tag and
     * the translation.
     */
    @Override
    public final void clearView(RecyclerView recyclerViewAdapter, RecyclerView.ViewHolder viewHolderAdapter) {

        View reference = null;
        int type = this.viewType;

        switch(type) {
            case 0:
                reference =
                        getDefaultItemView(viewHolderAdapter);
                if (reference == null)
                    reference = viewHolderAdapter.itemView;
                break;
            case 1:
                reference =
                        getSwipeItemView(viewHolderAdapter);
                break;
        }

        // Restore the elevation saved while the item was being swiped
        Object originalElevation = reference.getTag(R.id.item_touch_helper_previous_elevation);
        // onChildDraw stored the elevation boxed as a Float; any other tag value is ignored.
        if (originalElevation instanceof Float) {
            reference.setElevation((Float) originalElevation);
        }
        // Clearing the tag lets the next gesture save the elevation afresh.
        reference.setTag(R.id.item_touch_helper_previous_elevation, null);
        reference.setTranslationX(0f);
        reference.setTranslationY(0f);
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        int type = this.viewType;

        // ItemTouchHelper passes a null holder when the selection ends, hence the null check in
        // mode 1; in mode 0 the instanceof test already rejects null.
        switch(type) {
            case 0:
                getDefaultItemView(viewHolder);
                break;
            case 1:
                if (viewHolder != null)
                    getSwipeItemView(viewHolder);
                break;
        }
    }

    /**
     * Returns null for holders that are not ViewSource, null included.
     */
    public static View getDefaultItemView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ViewSource)
            return ((ViewSource) viewHolder).getView();
        return null;
    }

    /**
     * Resolves the SwipeRenderer's swipe view; otherwise reports through CoroutineErrors.fail and,
     * if that returns, gives null.
     */
    public static View getSwipeItemView(RecyclerView.ViewHolder viewHolder) {
        RendererViewHolder renderViewHolder = null;
        if (viewHolder instanceof RendererViewHolder)
            renderViewHolder = (RendererViewHolder) viewHolder;
        SwipeRenderer renderer = null;

        if (renderViewHolder != null && renderViewHolder.renderer instanceof SwipeRenderer)
            renderer =
                    (SwipeRenderer) renderViewHolder.renderer;

        if (renderer == null) {
            CoroutineErrors.fail("Renderer can't be different to SwipeRenderer");
            return null;
        }

        return renderer.getSwipeView();
    }

   /**
    * Selects the mode; listener is a FragmentCallback in mode 0 and an ExperimentState in mode 1,
    * cast back accordingly in onSwiped.
    */
   public final int viewType;
   public final Object listener;
}

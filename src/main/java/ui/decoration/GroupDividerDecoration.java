/*
 * Draws separator drawables between RecyclerView items, chosen by the view type of an item and the
 * view type of the item after it. getItemOffsets and onDraw both ask getHeaderLabel for a drawable
 * resource id, and getDrawable resolves that id through a per-resource cache. Offsets reserve the
 * drawable's intrinsic height below the item, and onDraw paints it there across the width inside
 * the padding. The first item can also get a header drawable above it when headerIds has an entry
 * for its view type. The lookup maps are keyed by SingleViewType and ViewTypePair values, which
 * compare by their view type ints.
 */
package ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import errors.CoroutineErrors;

import java.util.LinkedHashMap;
import java.util.Map;


public final class GroupDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Maps a resource id to its loaded Drawable; each id is loaded once and the same instance is
     * drawn for every item that uses it.
     */
    @NonNull
    public final LinkedHashMap drawableCache;

    /**
     * Maps a view type (as SingleViewType) to a header drawable resource above position 0; the
     * constructor sets it to an empty map.
     */
    @NonNull
    public final Map headerIds;

    /**
     * Maps a view type (as SingleViewType) to the drawable resource drawn below the last item.
     */
    @NonNull
    public final Map headerLabels;

    /**
     * Maps a ViewTypePair or a SingleViewType to the drawable resource below a non-last item; it
     * is held as Object and cast to Map on each lookup.
     */
    @NonNull
    public final Object labelKeys;

    public GroupDividerDecoration(
            @NonNull Map headerLabels,
            @NonNull Map labelKeys) {
        super();

        headerIds = kotlin.collections.MapsKt.emptyMap();
        this.headerLabels = headerLabels;
        this.labelKeys = labelKeys;
        drawableCache = new LinkedHashMap();
    }

    /**
     * Returns the resource id for the drawable under an item, or null for none. Callers pass the
     * item count as lastIndex, so position == lastIndex - 1 is the last item, which uses
     * headerLabels by its own view type. Other items first try the exact (viewType, nextViewType)
     * pair and then viewType alone. Example: with labelKeys holding Pair(1,2)→A and Single(1)→B,
     * types 1 then 2 give A and types 1 then 3 give B.
     */
    public final Integer getHeaderLabel(int position, int lastIndex, int viewType, Integer nextViewType) {
        Integer label;
        if (position == lastIndex - 1) {
            label = (Integer)headerLabels.get(new SingleViewType(viewType));
        } else {
            if (nextViewType != null) {
                ViewTypePair key = new ViewTypePair(viewType, (int)nextViewType);
                Integer pairLabel = (Integer)((Map) labelKeys).get(key);
                if (pairLabel != null) {
                    return pairLabel;
                }

                return (Integer)((Map) labelKeys).get(new SingleViewType(viewType));
            }

            // Reached when a non-last item has no next view type; it reports through
            // CoroutineErrors.fail and returns null if that call returns.
            CoroutineErrors.fail("Required value was null.");
            label = null;
        }

        return label;
    }

    /**
     * Returns the cached drawable for res, loading and caching it on first use. When loading
     * yields null, CoroutineErrors.fail is called and null is returned, and nothing is cached, so
     * the next call loads again.
     */
    public final Drawable getDrawable(Context context, int res) {
        Drawable drawable2;
        lookup: {
            LinkedHashMap cache = this.drawableCache;
            Integer key = res;

            Drawable value = (Drawable)cache.get(key);
            if (value == null) {
                Drawable drawable = ContextCompat.getDrawable(context, res);
                if (drawable != null) {
                    drawable2 = drawable;
                    cache.put(key, drawable2);
                    break lookup;
                }

                CoroutineErrors.fail("Required value was null.");
                drawable2 = null;
            } else {
                drawable2 = value;
            }
        }
        return drawable2;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = null;
        int position = parent.getChildAdapterPosition(view);
        // -1 means the view has no adapter position, and such a view gets no inset.
        if (position != -1 && (adapter = parent.getAdapter()) != null) {
            int itemCount = adapter.getItemCount();
            int viewType = adapter.getItemViewType(position);
            // nextViewType is null only for the last item.
            Integer nextViewType = position + 1 < itemCount ? adapter.getItemViewType(position + 1) : null;
            if (position == 0) {
                Integer headerRes = (Integer)headerIds.get(new SingleViewType(viewType));
                if (headerRes != null) {
                    Integer drawableRes = headerRes;
                    Context context = parent.getContext();

                    Drawable headerDrawable = getDrawable(context, (int)drawableRes);
                    // Only position 0 gets a top inset, to make room for its header drawable.
                    outRect.top = headerDrawable.getIntrinsicHeight();
                }
            }

            Integer drawableRes = getHeaderLabel(position, itemCount, viewType, nextViewType);
            if (drawableRes != null) {
                int labelRes = (int) drawableRes;
                Context context = parent.getContext();

                Drawable labelDrawable = getDrawable(context, (int)labelRes);
                // The bottom inset equals the label drawable's height, so onDraw has exactly that
                // gap to paint into.
                outRect.bottom = labelDrawable.getIntrinsicHeight();
            }
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int childCount = parent.getChildCount();

            for(int i = 0; i < childCount; ++i) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                if (position != -1) {
                    int viewType = adapter.getItemViewType(position);
                    Integer nextViewType = position + 1 < itemCount ? adapter.getItemViewType(position + 1) : null;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                    RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams)layoutParams;
                    if (position == 0) {
                        Integer headerRes = (Integer)headerIds.get(new SingleViewType(viewType));
                        if (headerRes != null) {
                            Integer drawableRes = headerRes;
                            Context context = parent.getContext();
                            Drawable drawable = getDrawable(context, (int)drawableRes);
                            // The header ends at the child's top minus its top margin, inside the
                            // space reserved above position 0.
                            int top = view.getTop() - layoutParams1.topMargin - drawable.getIntrinsicHeight();
                            int bottom = top + drawable.getIntrinsicHeight();
                            drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                            drawable.draw(canvas);
                        }
                    }

                    Integer labelRes = getHeaderLabel(position, itemCount, viewType, nextViewType);
                    if (labelRes != null) {
                        Integer drawableRes = labelRes;
                        Context context = parent.getContext();
                        Drawable drawable = getDrawable(context, (int)drawableRes);
                        // The label starts at the child's bottom plus its bottom margin, filling
                        // the gap from getItemOffsets; its left and right edges follow the
                        // RecyclerView padding.
                        int top = view.getBottom() + layoutParams1.bottomMargin;
                        int bottom = top + drawable.getIntrinsicHeight();
                        drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                        drawable.draw(canvas);
                    }
                }
            }

        }
    }
}

/*
 * Binds a list of PopupMenuItem values to rows inflated from item_list_popup_menu, each row
 * holding an icon and a text view. onCreateViewHolder looks up both views, wraps them in an
 * ItemBinding and puts that in a PopupMenuViewHolder. onBindViewHolder tints both views with the
 * item's colour, dims disabled items and gives enabled rows the theme's selectable background. It
 * also attaches a listener that carries the item and the shared onItemClick dispatcher.
 * DividerDecoration reads the same items list to place its dividers.
 */
package app.popupmenu;

import adapter.ActionClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.a_2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

import app.callbacks.TaskDispatcher;

import androidx.core.content.ContextCompat;

import es.bridavia.tienda.R;

import java.util.List;

import app.text2.ErrorReporter2;

public final class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuViewHolder> {
    /**
     * The list passed in is stored as-is, so getItemCount and binding follow its current contents.
     */
    public final List<PopupMenuItem> items;

    /**
     * This field is not checked in the constructor; a null value fails at the getClass call in
     * onBindViewHolder.
     */
    public final TaskDispatcher onItemClick;

    public PopupMenuAdapter(
        List<PopupMenuItem> items,
        TaskDispatcher onItemClick) {
        super();

        items.getClass();
        this.items = items;

        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(PopupMenuViewHolder holder, int position) {
        holder.getClass();

        final PopupMenuItem item = this.items.get(position);

        final ItemBinding binding = holder.binding;

        item.getClass();

        final TaskDispatcher onItemClick = this.onItemClick;
        onItemClick.getClass();

        final Context context = holder.itemView.getContext();

        // The colour resource is resolved once per bind and used for both the icon tint and the
        // text colour.
        final int color = ContextCompat.getColor(context, item.colorRes);

        final boolean enabled = item.enabled;
        // Disabled items are drawn at 20% opacity, and enabled items are fully opaque.
        final float alpha = enabled ? 1 : 0.2f;

        final ImageView ivIcon = (ImageView) binding.firstView;

        ivIcon.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes));
        ivIcon.setColorFilter(color);
        ivIcon.setAlpha(alpha);

        final TextView tvText = (TextView) binding.secondView;

        tvText.setText(item.text);
        tvText.setTextColor(color);
        tvText.setAlpha(alpha);

        final View itemView = holder.itemView;

        final Drawable background;

        if (enabled) {
            context.getClass();
            final TypedValue typedValue = new TypedValue();

            // Passing true resolves references, so typedValue.resourceId holds the drawable id
            // behind selectableItemBackground.
            context
            .getTheme()
            .resolveAttribute(
                android.R.attr.selectableItemBackground, typedValue, true);

            background =
                ContextCompat.getDrawable(context, typedValue.resourceId);
        } else {
            background = null;
        }

        // The background is set on every bind, so a recycled row that was enabled before loses its
        // background when it now shows a disabled item.
        itemView.setBackground(background);

        // A new listener is attached on every bind, so a recycled row acts on the item it
        // currently shows.
        itemView.setOnClickListener(
            new ActionClickListener(4, item, onItemClick));
    }

    @Override
    public final PopupMenuViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {

        parent.getClass();

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View view =
            inflater.inflate(
                R.layout.item_list_popup_menu, parent, false);

        // layoutId tracks which id is being looked up, so the error message names the view that
        // was missing.
        int layoutId = R.id.ivIcon;

        final ImageView ivIcon = (ImageView) a_2.l(layoutId, view);

        // A null result for either id falls through to the error report below.
        if (ivIcon != null) {
            layoutId = R.id.tvText;

            final TextView tvText = (TextView) a_2.l(layoutId, view);
            if (tvText != null) {
                final ItemBinding binding =
                    new ItemBinding((LinearLayout) view, ivIcon, tvText, 10);

                return new PopupMenuViewHolder(binding);
            }
        }

        final String errMsg =
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(layoutId));

        ErrorReporter2.report(errMsg);

        // After reporting the error, no holder is created and null is returned.
        return null;
    }
}

/*
 * Plain row holder that takes any view as its item view and adds no state of its own.
 */
package app.swipe.action;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}

/*
 * Abstract RecyclerView holder base that hands each item's root view to the framework.
 */
package app.shoppinglist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}

/*
 * Common base so the adapter handles product and loading rows as one type.
 */
package suggestions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public SuggestionViewHolder(View view) {
        super(view);
    }
}

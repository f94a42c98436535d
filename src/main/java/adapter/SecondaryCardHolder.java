/*
 * RecyclerView holder that keeps a LoginBinding whose root view, cast to CardView, becomes the
 * item view.
 */
package adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoginBinding;

public final class SecondaryCardHolder extends RecyclerView.ViewHolder {
    public final LoginBinding binding;

    public SecondaryCardHolder(LoginBinding binding) {
        super((CardView) binding.rootView);
        this.binding = binding;
    }
}

/*
 * Receiver of two RecyclerView view-holder notifications, one for attaching and one for detaching.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {
    void onAttached(RecyclerView.ViewHolder holder);

    void onDetached(RecyclerView.ViewHolder holder);
}

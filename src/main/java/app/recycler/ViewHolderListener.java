package app.recycler;

import androidx.recyclerview.widget.n2_2;

/**
 * Receives attach and detach notifications, each carrying the holder involved.
 */
public interface ViewHolderListener {
    void onAttached(n2_2 holder);

    void onDetached(n2_2 holder);
}

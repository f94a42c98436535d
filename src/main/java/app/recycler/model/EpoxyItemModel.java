/*
 * Base for recycler list items. Subclasses supply the view holder, layout and view type, and
 * identity comes from itemId alone within one concrete class.
 */
package app.recycler.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EpoxyItemModel {
    public long itemId = -1L;

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public abstract int getLayoutId();

    public abstract int getViewType();

    public void bind(RecyclerView.ViewHolder viewHolder, List list) {
        viewHolder.itemView.setSelected(false);
    }

    @Override
    public final boolean equals(Object obj) {
        EpoxyItemModel epoxyItemModel;
        if (this == obj) {
            return true;
        }
        // Models of different concrete classes are never equal, even when they share an itemId.
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        if (obj instanceof EpoxyItemModel) {
            epoxyItemModel = (EpoxyItemModel) obj;
        } else {
            epoxyItemModel = null;
        }
        if (epoxyItemModel == null || this.itemId != epoxyItemModel.itemId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.itemId;
        // Folds the 64-bit id into 32 bits. For example, the default -1 gives 0xFFFFFFFF00000000
        // before the cast, so the hash is 0.
        return (int) (id ^ (id >>> 32));
    }
}

/*
 * Inflates the item_shoppinglist_carousel layout and binds its ConstraintLayout root and
 * RecyclerView. The static inflate method inflates without attaching and adds the root to the
 * parent when asked. It then requires non-null a_2.l results for both the recyclerView and tvTitle
 * ids, and the first null ends binding and reports that id by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;

public final class ShoppingListCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ShoppingListCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ShoppingListCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false here, the parent gains the root only through the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shoppinglist_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.l(id, root);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) android.support.v4.media.session.a_2.l(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ShoppingListCarouselBinding((ConstraintLayout) root, recyclerView);
    }
    // Reached only by a break, with id holding the id whose result came back null; if
    // ErrorReporter2.fail returns, the caller gets null.
    ErrorReporter2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    return null;
  }

  /** The name the code reads the list by. */
  public RecyclerView getCarouselList() {
    return recyclerView;
  }
}

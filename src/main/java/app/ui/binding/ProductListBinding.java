/*
 * Inflates the fragment_product_list layout and binds its CoordinatorLayout root and a nested
 * ToolbarBinding. The static inflate method inflates without attaching and optionally adds the
 * root to the parent. It then checks the a_2.l result for three ids in order, and a null for any
 * of them ends binding and reports that id by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.loading.LoadingView;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  public ProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root at most once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.flResultListContainer;
      FrameLayout flResultListContainer =
          (FrameLayout) android.support.v4.media.session.a_2.l(id, root);
      if (flResultListContainer == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = android.support.v4.media.session.a_2.l(id, root);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built from the layoutToolbar result, only after that result is known not to be null.
      ToolbarBinding toolbarBinding = ToolbarBinding.bindCollapsingToolbar(layoutToolbar);

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) android.support.v4.media.session.a_2.l(id, root);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ProductListBinding((CoordinatorLayout) root, toolbarBinding);
    }
    // Reached only by a break, with id holding the id whose result was null; if
    // ErrorReporter2.fail returns, the caller gets null.
    ErrorReporter2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Inflates the item_expandable_listview_group layout and binds its RelativeLayout root, two
 * AppCompatImageViews and an AppCompatTextView. The static inflate method inflates without
 * attaching and adds the root to the parent only when asked. It then checks the result of a_2.l
 * for each id in turn, and the first null ends binding and reports that id by resource name. The
 * constructor by itself only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;

public final class ExpandableGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ExpandableGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrowIcon, @NonNull AppCompatImageView ivCategoryIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent gains the root at most once,
    // through the addView below.
    View root = inflater.inflate(R.layout.item_expandable_listview_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step stores its id in id before checking, so after a break the message names exactly
    // the id whose result came back null.
    missingId: {
      id = R.id.ivArrowIcon;
      AppCompatImageView ivArrowIcon =
          (AppCompatImageView) android.support.v4.media.session.a_2.l(id, root);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      AppCompatImageView ivCategoryIcon =
          (AppCompatImageView) android.support.v4.media.session.a_2.l(id, root);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) root;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle =
          (AppCompatTextView) android.support.v4.media.session.a_2.l(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExpandableGroupBinding(layout, ivArrowIcon, ivCategoryIcon, tvTitle);
    }
    // Reached only through a break, because the block otherwise returns; if ErrorReporter2.fail
    // returns, the caller gets null rather than a binding.
    ErrorReporter2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    return null;
  }
}

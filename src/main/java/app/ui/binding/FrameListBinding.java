/*
 * Holds a FrameLayout root with a RecyclerView and a nested LoginBinding named skeleton, all fixed
 * by the constructor. getRoot returns the FrameLayout, and the list and skeleton are reached
 * through their fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoginBinding skeleton;

  public FrameListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LoginBinding skeleton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

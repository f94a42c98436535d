/*
 * Holds two RecyclerViews: rootView, which getRoot returns, and recyclerView2, a second
 * RecyclerView stored by the constructor as its own field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding2 implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView2;

  public DualListBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

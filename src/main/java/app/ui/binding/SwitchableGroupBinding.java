/*
 * Holds a ViewGroup root together with a variant number, which getRoot uses to choose the layout
 * type the root is cast to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SwitchableGroupBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Nothing checks that the root matches the variant. A mismatch, such as variant 1 with a
   * FrameLayout, throws ClassCastException only when getRoot runs.
   */
  public SwitchableGroupBinding(@NonNull ViewGroup rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 0 is rooted in a FrameLayout, every other variant in a LinearLayout
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

}

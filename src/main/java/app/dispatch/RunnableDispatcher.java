/*
 * Bundles small UI actions into a single Runnable. They include sending an accessibility event to
 * a view, scrolling a form and collapsing its header, highlighting a thumbnail, recreating the
 * hosting activity, and arranging a list update on the next draw.
 */
package app.dispatch;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.OrderSizeLimitDialog;
import androidx.viewbinding.ViewBinding;
import app.swipe.action.BottomSuggestionsRunnable;
import databinding.FragmentShoppinglistDetailBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.PasswordEditBinding;

import com.google.android.material.appbar.AppBarLayout;

import es.bridavia.tienda.modules.main.fragment.HomeFragment;
import es.bridavia.tienda.modules.products.renderers.ThumbnailRenderer;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;




/**
 * Runs one fixed action on target, chosen by kind. Each case casts target to the type it expects,
 * so a kind paired with the wrong target fails with ClassCastException when run. The other kinds
 * were the libraries' own runnables (RunnableDispatcherLibraryParts); an unknown kind does nothing.
 */
public final class RunnableDispatcher implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Stores the same two fields as the other constructor, but takes kind first.
     */
    public RunnableDispatcher(int kind, Object unused, Object target) {
        this.kind = kind;
        this.target = target;
    }
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            // Sends the same event type as kind 18, but to the focus view inside the dialog's
            // binding.
            case 8: {
                DialogBinding dialogBinding = ((OrderSizeLimitDialog) target).getBinding();
                dialogBinding.focusView.sendAccessibilityEvent(8);
                return;
            }
            case 18: {
                ((TextView) target).sendAccessibilityEvent(8);
                break;
            }
            // Scrolls vertically to the anchor view's current height, then collapses the header.
            // The header's root must be an AppBarLayout.
            case 19: {
                PasswordEditBinding passwordEditBinding = (PasswordEditBinding) target;
                passwordEditBinding.scrollView.smoothScrollTo(0, passwordEditBinding.anchorView.getHeight());
                ((AppBarLayout) passwordEditBinding.header.root).setExpanded(false);
                break;
            }
            case 20: {
                ((ThumbnailRenderer) target).applyHighlight();
                break;
            }
            case 21: {
                // getActivity returns null once the fragment is detached, and in that case the
                // recreate is skipped.
                Activity activity = ((HomeFragment) target).getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                break;
            }
            case 22: {
                ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) target;
                // Acts only while the fragment is resumed and no scroll is pending. Otherwise it
                // does nothing.
                if (shoppingListDetailFragment.isResumed() && !shoppingListDetailFragment.pendingScroll) {
                    ViewBinding binding = shoppingListDetailFragment.binding;
                    RecyclerView recyclerView = ((FragmentShoppinglistDetailBinding) binding).rvShoppingListDetail;
                    // The one-shot listener runs BottomSuggestionsRunnable just before the list's
                    // next draw, then removes itself.
                    OneShotPreDrawListener.add(recyclerView, new BottomSuggestionsRunnable(recyclerView, shoppingListDetailFragment));
                    break;
                }
                break;
            }
        }
    }
}

/*
 * Handles two kinds of taps from the category list, chosen by variant: 0 for a CategoryItem, any
 * other value for a Category. Both branches log the tapped name through the presenter's analytics,
 * then act only if the presenter still holds a view. An item tap adds a RecyclerView attach
 * listener at the item's adapter position. A category tap opens the category detail screen, gated
 * by the fragment's ClickGuard.
 */
package app.home;

import adapter.ProductIndexResolver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import clicks.ClickGuard;

import es.bridavia.tienda.databinding.FragmentCategoryListBinding;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.view.fragment.ItemAttachListener;
import es.bridavia.tienda.model.category.Category;
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity;
import es.bridavia.tienda.modules.main.categories.CategoryListPresenter;
import es.bridavia.tienda.modules.main.categories.CategoryListView;
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment;
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter;

import analytics.events.SingleValueEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.category.serializer.CategoryItem;

import scheduling.DelayedActions;

public final class CategoryListObserver implements Function1 {
   // Selects which of the two callbacks this instance runs.
   public final int variant;
   public final CategoryListFragment receiver;

   public CategoryListObserver(CategoryListFragment fragment, int i) {
      this.variant = i;
      this.receiver = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.variant) {
         case 0:
            CategoryItem item = (CategoryItem)it;
            // getClass() on a null argument throws NullPointerException, so a null item fails here
            // before any other work.
            item.getClass();
            BasePresenter itemPresenter = (CategoryListPresenter)this.receiver.getPresenter();
            itemPresenter.dependencies.analytics.track(new SingleValueEvent(item.name, 8));
            // With no view attached to the presenter, only the analytics event is recorded.
            CategoryListView itemView = (CategoryListView)itemPresenter.view;
            if (itemView != null) {
               CategoryListFragment categoryListFragment = (CategoryListFragment)itemView;
               boolean fromSubCategory = item.fromSubCategory;
               int position = ((ProductIndexResolver)categoryListFragment.getAdapter()).indexOf(item);
               androidx.viewbinding.ViewBinding binding = categoryListFragment.getBinding();
               RecyclerView recyclerView = ((FragmentCategoryListBinding)binding).recyclerView;
               // Each tap adds one more attach listener, built with the item's adapter position, a
               // fixed true flag and the item's fromSubCategory value.
               recyclerView.addOnChildAttachStateChangeListener(new ItemAttachListener(
                  recyclerView,
                  position,
                  true,
                  fromSubCategory
               ));
            }

            return Unit.INSTANCE;
         default:
            Category category = (Category)it;
            category.getClass();
            BasePresenter basePresenter = this.receiver.getPresenter();
            CategoryListPresenter presenter = (CategoryListPresenter)basePresenter;
            // Tracked before the guard check, so taps ignored while the guard is locked are still
            // recorded.
            presenter.dependencies.analytics.track(new SingleValueEvent(category.getName(), 8));
            CategoryDetailPresenter.Config config = new CategoryDetailPresenter.Config(category, presenter.categoryId, null);
            CategoryListView categoryView = (CategoryListView)presenter.view;
            if (categoryView != null) {
               CategoryListFragment fragment = (CategoryListFragment)categoryView;
               ClickGuard guard = fragment.getDoubleTapBlocker();
               // Testing and setting locked before launching means that while locked stays true,
               // later taps skip both the launch and the scheduling below.
               if (!guard.locked) {
                  guard.locked = true;
                  FragmentActivity activity = fragment.getActivity();
                  // Without an activity nothing launches, yet the guard is already locked and the
                  // job below is still scheduled.
                  if (activity != null) {
                     // Touches CategoryDetailActivity so that its class is initialised.
                     fragment.startActivity(com.amplitude.android.utilities.f_2.u(activity, config));
                  }

                  DelayedActions.schedule(guard, (PendingJobs)guard.pendingJobs, 700L);
               }
            }

            return Unit.INSTANCE;
      }
   }
}

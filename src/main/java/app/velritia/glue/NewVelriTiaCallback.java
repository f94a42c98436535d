/*
 * A Kotlin Function1 bound to a NewVelriTiaFragment that handles three kinds of selection, picked
 * by kind: a category item, a category, or a shopping-list string. Each path reads the fragment's
 * presenter and, only if the presenter still has a view, either opens the item through the view's
 * navigator or posts a navigation action to the parent fragment manager. Every path returns Unit.
 */
package app.velritia.glue;

import androidx.fragment.app.FragmentManager;

import bundles.BundleBuilder;

import model.category.serializer.CategoryItem;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.model.category.Category;
import es.bridavia.tienda.modules.edit.EditOrderNavigationAction;
import es.bridavia.tienda.modules.velritia.NewVelriTiaPresenter;
import es.bridavia.tienda.modules.velritia.NewVelriTiaView;
import es.bridavia.tienda.modules.velritia.fragment.NewVelriTiaFragment;
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter;

import analytics.events.SingleValueEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.CategoryItemNavigator;

public final class NewVelriTiaCallback implements Function1 {
    public final NewVelriTiaFragment fragment;
    public final int kind;

    public NewVelriTiaCallback(NewVelriTiaFragment newVelriTiaFragment, int i) {
        this.kind = i;
        this.fragment = newVelriTiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NewVelriTiaFragment newVelriTiaFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                CategoryItem it = (CategoryItem) obj;
                BasePresenter presenter = (NewVelriTiaPresenter) newVelriTiaFragment.getPresenter();
                // The analytics event is recorded before the view check, so it is tracked even
                // when the presenter has no view and nothing is opened.
                presenter.analytics.tracker.track(new SingleValueEvent(it.id, 8));
                NewVelriTiaView view = (NewVelriTiaView) presenter.view;
                if (view != null) {
                    // presenter.view must be the NewVelriTiaFragment itself for this cast to
                    // succeed; a missing navigator silently skips opening.
                    CategoryItemNavigator navigator = ((NewVelriTiaFragment) view).categoryItemNavigator;
                    if (navigator != null) {
                        navigator.open(it);
                    }
                }
                return unit;
            }
            case 1: {
                Category it2 = (Category) obj;
                NewVelriTiaPresenter presenter = (NewVelriTiaPresenter) newVelriTiaFragment.getPresenter();
                presenter.analytics.tracker.track(new SingleValueEvent(it2.getId(), 8));
                // The config carries the category and the presenter's order id, with null as its
                // third argument.
                CategoryDetailPresenter.Config config = new CategoryDetailPresenter.Config(it2, presenter.orderId, null);
                NewVelriTiaView view = (NewVelriTiaView) presenter.view;
                if (view != null) {
                    FragmentManager parentFragmentManager = ((NewVelriTiaFragment) view)
                            .getParentFragmentManager();
                    EditOrderNavigationAction.CategoryDetailNavigationAction action = new EditOrderNavigationAction.CategoryDetailNavigationAction(config);
                    // The action goes under key navigation_action in a result for request key
                    // navigation; FragmentManager delivers it to the listener the parent
                    // registered for that key, or keeps it until one is set.
                    parentFragmentManager.setFragmentResult("navigation", BundleBuilder.of(new Pair<>("navigation_action", action)));
                }
                return unit;
            }
            default: {
                String it3 = (String) obj;
                NewVelriTiaView view = (NewVelriTiaView) ((NewVelriTiaPresenter) newVelriTiaFragment.getPresenter()).view;
                if (view != null) {
                    FragmentManager parentFragmentManager = ((NewVelriTiaFragment) view)
                            .getParentFragmentManager();
                    // The raw string becomes the shopping list action; unlike the other two paths,
                    // no analytics event is tracked here.
                    EditOrderNavigationAction.ShoppingListNavigationAction action = new EditOrderNavigationAction.ShoppingListNavigationAction(it3);
                    parentFragmentManager.setFragmentResult("navigation", BundleBuilder.of(new Pair<>("navigation_action", action)));
                }
                return unit;
            }
        }
    }
}

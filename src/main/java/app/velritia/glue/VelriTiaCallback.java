/*
 * A Function1 bound to a VelriTiaFragment that handles two kinds of selection: kind 0 takes a
 * category item and opens it through the view's navigator, while any other kind takes a category
 * and posts a category detail navigation action to the parent fragment manager. Both paths track
 * an analytics event first and act only while the presenter still has a view.
 */
package app.velritia.glue;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import model.category.serializer.CategoryItem;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.model.category.Category;
import es.bridavia.tienda.modules.edit.EditOrderNavigationAction;
import es.bridavia.tienda.modules.velritia.VelriTiaPresenter;
import es.bridavia.tienda.modules.velritia.VelriTiaView;
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment;
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter;

import analytics.events.SingleValueEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.CategoryItemNavigator;

public final class VelriTiaCallback implements Function1 {
    public final VelriTiaFragment fragment;
    public final int kind;

    public VelriTiaCallback(VelriTiaFragment velriTiaFragment, int i) {
        this.kind = i;
        this.fragment = velriTiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        VelriTiaFragment velriTiaFragment = fragment;
        switch (kind) {
            case 0: {
                CategoryItem it = (CategoryItem) obj;
                BasePresenter presenter = (VelriTiaPresenter) velriTiaFragment.getPresenter();
                presenter.analytics.tracker.track(new SingleValueEvent(it.id, 8));
                // The view is cast back to VelriTiaFragment, so the presenter's view must be that
                // fragment; with no view or no navigator the item is tracked but not opened.
                VelriTiaView view = (VelriTiaView) presenter.view;
                if (view != null) {
                    CategoryItemNavigator navigator = ((VelriTiaFragment) view).categoryItemNavigator;
                    if (navigator != null) {
                        navigator.open(it);
                    }
                }
                return unit;
            }
            default: {
                Category it2 = (Category) obj;
                VelriTiaPresenter presenter = (VelriTiaPresenter) velriTiaFragment.getPresenter();
                presenter.analytics.tracker.track(new SingleValueEvent(it2.getId(), 8));
                CategoryDetailPresenter.Config config = new CategoryDetailPresenter.Config(it2, presenter.orderId, null);
                VelriTiaView view = (VelriTiaView) presenter.view;
                if (view != null) {
                    FragmentManager parentFragmentManager = ((VelriTiaFragment) view).getParentFragmentManager();
                    // Built by hand with the same bundle key and request key that
                    // NewVelriTiaCallback uses, so one listener on the parent can read results
                    // from either fragment; putSerializable requires the action to be
                    // Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("navigation_action",
                            new EditOrderNavigationAction.CategoryDetailNavigationAction(config));
                    parentFragmentManager.setFragmentResult("navigation", bundle);
                }
                return unit;
            }
        }
    }
}

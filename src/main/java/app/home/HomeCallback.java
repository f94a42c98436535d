/*
 * Runs one of three one-argument actions for a HomeFragment, chosen by an integer kind. Kind 0
 * hands a result Bundle to the fragment's static draft-result handler, kind 1 reloads the home
 * once given a non-null Order, and every other kind reads the argument as a HomeBanner and reports
 * a section click. The presenter is fetched from the fragment on each call.
 */
package app.home;

import android.os.Bundle;

import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.modules.main.fragment.HomeFragment;
import es.bridavia.tienda.modules.main.home.HomePresenter;

import app.home.model.HomeBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class HomeCallback implements Function1<Object, Unit> {
    public final int kind;
    public final HomeFragment fragment;

    public HomeCallback(final HomeFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final Object o) {
        final HomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                HomeFragment.handleOrderDraftResult(fragment, (Bundle) o);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Order) o).getClass();
                ((HomePresenter) fragment.requirePresenter()).loadHome();
                return Unit.INSTANCE;
            }
            default: {
                final HomeBanner homeBanner = (HomeBanner) o;
                // A null banner throws NullPointerException here, before the presenter is touched.
                homeBanner.getClass();
                final HomePresenter homePresenter = (HomePresenter) fragment.requirePresenter();
                final Integer id = homeBanner.getId();
                final String title = homeBanner.getTitle();
                final String apiPath = homeBanner.getApiPath();
                // Unlike the VIEW_MORE and TITLE clicks in HomeActionHandler, the banner's own id
                // is sent and the source is null.
                homePresenter.onHomeSectionClicked(id, title, apiPath, null);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Presenter for the customer support action list. On start it tracks a screen event and hides one
 * section of the list, if a view is attached. Each option click is tracked as an analytics event.
 * An optional order id given at construction is kept and returned as is.
 */
package es.bridavia.tienda.modules.customersupport;

import androidx.viewbinding.ViewBinding;

import analytics.events.AnalyticsEvent;
import analytics.events.ScreenActionEvent;

import databinding.DialogFragmentCustomerSupportActionListBinding;

import es.bridavia.tienda.analytics.events.click.SupportOptionClickEvent;
import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.customersupport.fragment.CustomerSupportActionListFragment;

public final class SupportPresenter extends BaseErrorPresenter {
    /**
     * May be null when no order is involved. getOrderId returns it unchanged.
     */
    public final Integer count;

    public SupportPresenter(Integer num, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.count = num;
        // The same dependencies object passed to the base constructor is also kept in this field.
        this.analytics = presenterDependencies;
    }

    /** The dependencies, under the name the chat permission listener tracks through. */
    public final PresenterDependencies analytics;

    /** The order the customer asks about, if any. */
    public final Integer getOrderId() {
        return count;
    }

    @Override
    public final void onStart() {
        this.dependencies.apiClient.track(new ScreenActionEvent(18));
        // The screen event is always tracked, but the section is hidden only when a view is
        // attached.
        SupportView supportView = (SupportView) this.view;
        if (supportView != null) {
            CustomerSupportActionListFragment customerSupportActionListFragment = (CustomerSupportActionListFragment) supportView;
            // Visibility 8 is View.GONE, so sectionFour is hidden and takes no layout space.
            ViewBinding viewBinding = customerSupportActionListFragment.binding;
            ((DialogFragmentCustomerSupportActionListBinding) viewBinding).sectionFour.setVisibility(8);
        }
    }

    public final void onOptionClick(SupportOptionClickEvent.Option supportOptionClickEvent$Option) {
        // Every click is tracked, with no check on the view or on repeated clicks.
        this.dependencies.apiClient.track(new AnalyticsEvent(supportOptionClickEvent$Option, 10));
    }
}

package es.bridavia.tienda.modules.payments;

import analytics.events.ScreenEvent;
import app.payment.serializers.ItemPaymentMethod;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of ChangePaymentMethodPresenter.loadPaymentMethods, under the name the compiler
 * gave it: at checkout the fetched methods are shown as they come; for an order its current
 * method comes first (selected) and the fetched ones follow without repeating it. The shown ids
 * are tracked, and the add entry goes last. A profile context shows nothing.
 */
public final class ChangePaymentMethodPresenter$getPaymentMethodList$3 implements Function2 {
    public final ChangePaymentMethodPresenter presenter;

    public ChangePaymentMethodPresenter$getPaymentMethodList$3(ChangePaymentMethodPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        List<PaymentMethod> paymentMethods = (List<PaymentMethod>) value;
        PaymentMethodContext context = presenter.context;
        if (context instanceof PaymentMethodContext.Profile) {
            return Unit.INSTANCE;
        }
        PaymentMethod selected = context instanceof PaymentMethodContext.Order
                ? ((PaymentMethodContext.Order) context).getOrder().getPaymentMethod()
                : null;
        List<PaymentMethod> shown = new ArrayList<>();
        if (selected != null) {
            shown.add(selected);
        }
        for (PaymentMethod paymentMethod : paymentMethods) {
            if (!shown.contains(paymentMethod)) {
                shown.add(paymentMethod);
            }
        }
        ArrayList<Object> items = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (PaymentMethod paymentMethod : shown) {
            items.add(new ItemPaymentMethod(paymentMethod.equals(selected), paymentMethod));
            ids.add(paymentMethod.getId());
        }
        Integer orderId = selected != null ? ((PaymentMethodContext.Order) context).getOrder().getId() : null;
        Integer checkoutId = context instanceof PaymentMethodContext.Checkout
                ? ((PaymentMethodContext.Checkout) context).getCheckout().getId() : null;
        presenter.dependencies.apiClient.track(new ScreenEvent.PaymentMethodsSelectTime(ids, orderId, checkoutId, null));
        ChangePaymentMethodView view = presenter.view;
        if (view != null) {
            ChangePaymentMethodFragment fragment = (ChangePaymentMethodFragment) view;
            fragment.showPaymentMethods(items);
            fragment.addAddPaymentMethodItem();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Manages payment methods: adding a Bizum phone, deleting one, listing them and making one the
 * default. Each call returns a cold flow whose block captures this repository and its argument,
 * and runs on every collection. Integer ids get no range check, and the phone is not null-checked.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.order.Phone;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class PaymentMethodListRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public PaymentMethodListRepositoryImpl(RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    public final Flow addBizum(Phone phone) {
        PaymentMethodListRepositoryImpl$addBizum$1 block = new PaymentMethodListRepositoryImpl$addBizum$1(this, phone,
                null);
        return FlowKt.flow(block);
    }

    public final Flow deletePaymentMethod(int paymentMethodId) {
        PaymentMethodListRepositoryImpl$deletePaymentMethod$1 block = new PaymentMethodListRepositoryImpl$deletePaymentMethod$1(this,
                paymentMethodId, null);
        return FlowKt.flow(block);
    }

    public final Flow getPaymentMethodList() {
        PaymentMethodListRepositoryImpl$getPaymentMethodList$1 block = new PaymentMethodListRepositoryImpl$getPaymentMethodList$1(this,
                null);
        return FlowKt.flow(block);
    }

    public final Flow makePaymentMethodDefault(int paymentMethodId) {
        PaymentMethodListRepositoryImpl$makePaymentMethodDefault$1 block = new PaymentMethodListRepositoryImpl$makePaymentMethodDefault$1(this,
                paymentMethodId, null);
        return FlowKt.flow(block);
    }
}

package es.bridavia.tienda.repository.order;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;

import kotlinx.coroutines.flow.f0_2;

import json.model.Json;

import app.reporting.ErrorReporter2;

import app.config.RemoteConfigManager;

/**
 * The field names do not match their types: cartSource is the Json, paymentSource the
 * ErrorReporter2, and userSource the RemoteConfigManager.
 */
public final class OrderDetailRepository {
    public final Endpoints endpoints;
    public final Json cartSource;
    public final ErrorReporter2 paymentSource;
    public final SessionManager service;
    public final RemoteConfigManager userSource;

    /**
     * The constructor parameter order differs from the field order, and the Json parameter is
     * named page.
     */
    public OrderDetailRepository(Endpoints endpoints, SessionManager sessionManager, Json page, ErrorReporter2 errorReporter2, RemoteConfigManager remoteConfigManager) {
        this.endpoints = endpoints;
        this.service = sessionManager;
        this.cartSource = page;
        this.paymentSource = errorReporter2;
        this.userSource = remoteConfigManager;
    }

    public final f0_2 getOrder(int orderId) {
        return new f0_2(new OrderDetailRepositoryImpl$getOrder$1(this, orderId, null));
    }

    public final f0_2 getUser() {
        return new f0_2(new OrderDetailRepositoryImpl$getUser$1(this, null));
    }

    public final f0_2 updateDelivery(int id, Slot slot, Address address) {
        // The block takes address before slot, the reverse of the parameter order.
        return new f0_2(new OrderDetailRepositoryImpl$updateDelivery$1(this, id, address, slot, null));
    }

    public final f0_2 updatePaymentMethod(int id, PaymentMethod paymentMethod) {
        return new f0_2(new OrderDetailRepositoryImpl$updatePaymentMethod$1(this, id, paymentMethod, null));
    }

    public final f0_2 getOrderIncidenceDetail(int id) {
        return new f0_2(new OrderDetailRepositoryImpl$getOrderIncidenceDetail$1(this, id, null));
    }

    public final f0_2 getCartForOrder(int orderId) {
        return new f0_2(new OrderDetailRepositoryImpl$getCartForOrder$1(this, orderId, null));
    }

    public final f0_2 getOrderLineListToRepeatOrder(int id) {
        return new f0_2(new OrderDetailRepositoryImpl$getOrderLineListToRepeatOrder$1(this, id, null));
    }

    public final f0_2 cancelOrder(int orderId) {
        return new f0_2(new OrderDetailRepositoryImpl$cancelOrder$1(this, orderId, null));
    }

    public final f0_2 changePaymentToBizum(int id, Phone phone) {
        // The id and phone go before the repository here, unlike most methods in this class.
        return new f0_2(new OrderDetailRepositoryImpl$changePaymentToBizum$1(id, phone, this, null));
    }

    public final f0_2 getOrderPaymentPollingResult(int baseOrderId) {
        return new f0_2(new OrderDetailRepositoryImpl$getOrderPaymentPollingResult$1(this, baseOrderId, null));
    }

    public final f0_2 retryPayment(int id, int paymentMethodId) {
        // The payment method id is passed first and the order id last. Swapping them would still
        // compile, since both are int.
        return new f0_2(new OrderDetailRepositoryImpl$retryPayment$1(paymentMethodId, this, id, null));
    }

    public final f0_2 updatePhone(int id, Phone phone) {
        return new f0_2(new OrderDetailRepositoryImpl$updatePhone$1(id, phone, this, null));
    }

    /**
     * This baseOrderId is a String, but getOrderPaymentPollingResult takes it as an int.
     */
    public final f0_2 setInvoiceAutomation(String baseOrderId, boolean isActive) {
        return new f0_2(new OrderDetailRepositoryImpl$setInvoiceAutomation$1(isActive, baseOrderId, this, null));
    }

    public final f0_2 getServiceRating(String orderSerial) {
        // The order serial is a String here and an int in getServiceRatingStep.
        return new f0_2(new OrderDetailRepositoryImpl$getServiceRating$1(this, orderSerial, null));
    }

    public final f0_2 getServiceRatingStep(int orderSerial, String stepName) {
        // The step name goes before the serial, the reverse of the parameter order.
        return new f0_2(new OrderDetailRepositoryImpl$getServiceRatingStep$1(this, stepName, orderSerial, null));
    }

    public final f0_2 getCustomerDraft() {
        return new f0_2(new OrderDetailRepositoryImpl$getCustomerDraft$1(this, null));
    }
}

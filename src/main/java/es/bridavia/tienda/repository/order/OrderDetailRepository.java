/*
 * Gathers the order-detail operations, from reading an order, its cart, lines, incidences and
 * ratings, to changing delivery, payment, phone or invoicing and cancelling. Every method returns
 * a cold flow built around a block that receives this repository. That block reads the endpoints,
 * session, Json, error reporter and remote-config fields at collection time, not when the method
 * is called. Calling a method twice gives two independent flows.
 */
package es.bridavia.tienda.repository.order;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.Json;

import app.reporting.ErrorReporter2;

import app.config.RemoteConfigManager;
import kotlinx.coroutines.flow.FlowKt;

import app.model.PaginatedList;
import app.model.rating.ServiceRating;
import app.order.serializers.OrderIncidenceDetailResponse;
import app.payment.serializers.PaymentIncidentResolveResponse;
import app.payment.serializers.PaymentState;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.OrderDraft;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;
import es.bridavia.tienda.model.user.User;

public final class OrderDetailRepository {
    public final Endpoints endpoints;
    /**
     * The three fields below keep the constructor's Json (named page there), ErrorReporter2 and
     * RemoteConfigManager, so their names differ from the types they hold.
     */
    public final Json cartSource;
    public final ErrorReporter2 paymentSource;
    public final SessionManager service;
    public final RemoteConfigManager userSource;

    public OrderDetailRepository(Endpoints endpoints, SessionManager sessionManager, Json page, ErrorReporter2 errorReporter2, RemoteConfigManager remoteConfigManager) {
        this.endpoints = endpoints;
        this.service = sessionManager;
        this.cartSource = page;
        this.paymentSource = errorReporter2;
        this.userSource = remoteConfigManager;
    }

    public final Flow<Order> getOrder(int orderId) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getOrder$1(this, orderId, null));
    }

    public final Flow<User> getUser() {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getUser$1(this, null));
    }

    public final Flow<Order> updateDelivery(int id, Slot slot, Address address) {
        // The block takes address before slot, the reverse of this method's parameter order.
        return FlowKt.flow(new OrderDetailRepositoryImpl$updateDelivery$1(this, id, address, slot, null));
    }

    public final Flow<Order> updatePaymentMethod(int id, PaymentMethod paymentMethod) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$updatePaymentMethod$1(this, id, paymentMethod, null));
    }

    public final Flow<OrderIncidenceDetailResponse> getOrderIncidenceDetail(int id) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getOrderIncidenceDetail$1(this, id, null));
    }

    public final Flow<Cart> getCartForOrder(int orderId) {
        // Has the same call shape as OrderLineRepository.getCartForOrder, but this version
        // declares its element type as Cart.
        return FlowKt.flow(new OrderDetailRepositoryImpl$getCartForOrder$1(this, orderId, null));
    }

    public final Flow<PaginatedList<OrderLine>> getOrderLineListToRepeatOrder(int id) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getOrderLineListToRepeatOrder$1(this, id, null));
    }

    public final Flow<Order> cancelOrder(int orderId) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$cancelOrder$1(this, orderId, null));
    }

    public final Flow changePaymentToBizum(int id, Phone phone) {
        // Id and phone come before the repository here, unlike getOrder where this comes first;
        // keep the block's own argument order when editing.
        return FlowKt.flow(new OrderDetailRepositoryImpl$changePaymentToBizum$1(id, phone, this, null));
    }

    public final Flow<PaymentState> getOrderPaymentPollingResult(int baseOrderId) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getOrderPaymentPollingResult$1(this, baseOrderId, null));
    }

    public final Flow<PaymentIncidentResolveResponse> retryPayment(int id, int paymentMethodId) {
        // The payment method id is passed first and the order id after the repository, so swapping
        // the two ints would still compile but send the wrong values.
        return FlowKt.flow(new OrderDetailRepositoryImpl$retryPayment$1(paymentMethodId, this, id, null));
    }

    public final Flow<Order> updatePhone(int id, Phone phone) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$updatePhone$1(id, phone, this, null));
    }

    /**
     * Unlike most methods here, the order id is a String, and the flag comes first among the
     * block's arguments.
     */
    public final Flow setInvoiceAutomation(String baseOrderId, boolean isActive) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$setInvoiceAutomation$1(isActive, baseOrderId, this, null));
    }

    public final Flow<ServiceRating> getServiceRating(String orderSerial) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getServiceRating$1(this, orderSerial, null));
    }

    /**
     * The serial is an int here but a String in getServiceRating, and the block receives the step
     * name before it.
     */
    public final Flow<ServiceRatingStep> getServiceRatingStep(int orderSerial, String stepName) {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getServiceRatingStep$1(this, stepName, orderSerial, null));
    }

    /**
     * Takes no id, so the block works only from this repository's fields.
     */
    public final Flow<OrderDraft> getCustomerDraft() {
        return FlowKt.flow(new OrderDetailRepositoryImpl$getCustomerDraft$1(this, null));
    }
}

/*
 * Abstract serializable base class. Its static fields hold a PaymentAuthenticationParamsCompanion
 * and a serializer created lazily in PUBLICATION mode, where concurrent first calls may each run
 * the initializer but all share one stored result.
 */
package es.bridavia.tienda.model.payment;

import app.payment.serializers.PaymentAuthenticationParamsCompanion;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import search.model.e6_2;

@Serializable
public abstract class PaymentProvider2 {
    public static final PaymentAuthenticationParamsCompanion Companion = new PaymentAuthenticationParamsCompanion();
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new e6_2(23));

    public PaymentProvider2() {
    }

    /**
     * Receives a seen mask and ignores it.
     */
    public PaymentProvider2(int seen) {
    }
}

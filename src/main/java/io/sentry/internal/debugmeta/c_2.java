package io.sentry.internal.debugmeta;

import app.reporting.ErrorReporter2;

import java.util.Map;

/**
 * The app's pair of values (b, c): the licences' parsed libraries and licences (kind 26), the
 * session store and endpoints of the authorization handler, and the error reporter and remote
 * config of the analytics buffer, which reports its problems through c(message, details), and
 * (kind 11) the context and price formatter of a checkout's TPV REST rows (toDetailItems).
 */
public final class c_2 implements mappers.PaymentDetailMapper {

    public final int kind;

    public final Object b;

    public final Object c;

    public c_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    public c_2(Object b, Object c) {
        this(-1, b, c);
    }

    /** Kind 11 (b the context, c the price formatter): the rows of a checkout's REST payment. */
    @Override
    public java.util.List<app.payment.serializers.ItemTpvState> toDetailItems(app.payment.serializers.RestAuthenticationDetailResponse response) {
        return mappers.PaymentDetailMapper.detailItems(response, (app.price.PriceSpanFormatter) c, false);
    }

    /** A problem of the analytics buffer, with its details, goes to the error reporter (b). */
    public void c(String message, Map<String, ?> details) {
        ((ErrorReporter2) b).logAndReport(details.isEmpty() ? message : message + " " + details);
    }
}

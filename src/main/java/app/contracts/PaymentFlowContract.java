/*
 * Drives six payment screens through one ActivityResultContract, with the screen fixed by the kind
 * chosen at construction. createIntent casts the launch input to the type its kind expects and
 * puts it into the Intent. parseResult reads back that screen's result extra and returns it
 * directly rather than through a callback. Kinds 0 and 2 and every kind outside 0 to 4 get a
 * ChangePaymentMethodResult, kind 1 gets a ChangeToBizumResult, and kinds 3 and 4 run the
 * authentication flows. A cancel, a missing Intent or an extra of the wrong type all yield null.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContract;

import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import es.bridavia.tienda.modules.payments.activity.ChangePaymentMethodActivity;
import es.bridavia.tienda.modules.payments.activity.ChangeToBizumActivity;
import es.bridavia.tienda.modules.payments.activity.IncidenceDetailActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeResult;
import es.bridavia.tienda.modules.payments.activity.SelectPaymentMethodTypeActivity;
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult;

import java.io.Serializable;

public final class PaymentFlowContract extends ActivityResultContract {
    /**
     * Both methods read this value, so it decides the input and output types together; e.g. kind 3
     * expects PaymentAuthChallengeContractParams in and yields a
     * PaymentAuthenticationChallengeResult, and any value other than 0 to 4 (such as 5 or -1)
     * lands in the default branch.
     */
    public final int kind;

    /** Kind 0: the change-payment-method screen (the incidence detail's picker). */
    public PaymentFlowContract() {
        this(0);
    }

    public PaymentFlowContract(int i) {
        super();
        this.kind = i;
    }

    @Override // activityresult.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            // Kind 0 opens ChangePaymentMethodActivity with the context under
            // "extra.PAYMENT_METHOD_CONTEXT", the key that kinds 1 and 2 and the default also use,
            // so those screens receive their input the same way.
            case 0:
                {
                    PaymentMethodContext paymentMethodContext = (PaymentMethodContext) obj;
                    int defaultValue = ChangePaymentMethodActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(context, ChangePaymentMethodActivity.class);
                    intent.putExtra("extra.PAYMENT_METHOD_CONTEXT", paymentMethodContext);
                    return intent;
                }
            case 1:
                {
                    PaymentMethodContext paymentMethodContext = (PaymentMethodContext) obj;
                    int defaultValue = ChangeToBizumActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(context, ChangeToBizumActivity.class);
                    intent.putExtra("extra.PAYMENT_METHOD_CONTEXT", paymentMethodContext);
                    return intent;
                }
            // Kind 2 opens the incidence-detail screen, and its result is read as a
            // ChangePaymentMethodResult, the same type as kind 0.
            case 2:
                {
                    PaymentMethodContext paymentMethodContext = (PaymentMethodContext) obj;
                    int defaultValue = IncidenceDetailActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(context, IncidenceDetailActivity.class);
                    intent.putExtra("extra.PAYMENT_METHOD_CONTEXT", paymentMethodContext);
                    return intent;
                }
            case 3:
                {
                    // Kind 3 needs both a start point and an authentication form string, so they
                    // arrive bundled in one params object and are split into two extras.
                    PaymentAuthChallengeContractParams params = (PaymentAuthChallengeContractParams) obj;
                    int defaultState = PaymentAuthenticationChallengeActivity.DEFAULT_STATE;
                    PaymentAuthenticationStartPoint startPoint = params.startPoint;
                    String authenticationForm = params.authenticationForm;
                    Intent intent = new Intent(context, PaymentAuthenticationChallengeActivity.class);
                    intent.putExtra("extra.START_POINT", startPoint);
                    intent.putExtra("extra.PAYMENT_AUTHENTICATION_FORM", authenticationForm);
                    return intent;
                }
            case 4:
                {
                    // Kind 4 takes the start point alone as its input and sends no form.
                    PaymentAuthenticationStartPoint startPoint = (PaymentAuthenticationStartPoint) obj;
                    int defaultValue = PaymentAuthenticationActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(context, PaymentAuthenticationActivity.class);
                    intent.putExtra("extra.START_POINT", startPoint);
                    return intent;
                }
            // Any value not listed above opens the payment-method-type picker.
            default:
                {
                    PaymentMethodContext paymentMethodContext = (PaymentMethodContext) obj;
                    int defaultValue = SelectPaymentMethodTypeActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(context, SelectPaymentMethodTypeActivity.class);
                    intent.putExtra("extra.PAYMENT_METHOD_CONTEXT", paymentMethodContext);
                    return intent;
                }
        }
    }

    @Override // activityresult.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        switch (this.kind) {
            case 0:
                {
                    Serializable result = null;
                    // Dropping the Intent on any code other than -1 (OK) sends cancellations
                    // through the same null check as a missing Intent; e.g. result code 0 with a
                    // filled Intent still returns null.
                    if (i != -1) {
                        intent = null;
                    }
                    if (intent != null) {
                        Serializable extra;
                        // On API 33 and up the typed overload filters by class; below it the
                        // untyped extra is kept only if instanceof passes, so a value of another
                        // type yields null instead of a ClassCastException.
                        if (Build.VERSION.SDK_INT >= 33) {
                            extra = intent.getSerializableExtra("extra.RESULT", ChangePaymentMethodResult.class);
                        } else {
                            Serializable rawExtra = intent.getSerializableExtra("extra.RESULT");
                            if (rawExtra instanceof ChangePaymentMethodResult) {
                                result = rawExtra;
                            }
                            extra = (ChangePaymentMethodResult) result;
                        }
                        result = (ChangePaymentMethodResult) extra;
                    }
                    return result;
                }
            case 1:
                {
                    Serializable result = null;
                    if (i != -1) {
                        intent = null;
                    }
                    if (intent != null) {
                        Serializable extra;
                        // Same steps as kind 0, but the result type is ChangeToBizumResult under
                        // the same "extra.RESULT" key.
                        if (Build.VERSION.SDK_INT >= 33) {
                            extra = intent.getSerializableExtra("extra.RESULT", ChangeToBizumResult.class);
                        } else {
                            Serializable rawExtra = intent.getSerializableExtra("extra.RESULT");
                            if (rawExtra instanceof ChangeToBizumResult) {
                                result = rawExtra;
                            }
                            extra = (ChangeToBizumResult) result;
                        }
                        result = (ChangeToBizumResult) extra;
                    }
                    return result;
                }
            case 2:
                {
                    Serializable result = null;
                    if (i != -1) {
                        intent = null;
                    }
                    if (intent != null) {
                        Serializable extra;
                        if (Build.VERSION.SDK_INT >= 33) {
                            extra = intent.getSerializableExtra("extra.RESULT", ChangePaymentMethodResult.class);
                        } else {
                            Serializable rawExtra = intent.getSerializableExtra("extra.RESULT");
                            if (rawExtra instanceof ChangePaymentMethodResult) {
                                result = rawExtra;
                            }
                            extra = (ChangePaymentMethodResult) result;
                        }
                        result = (ChangePaymentMethodResult) extra;
                    }
                    return result;
                }
            case 3:
                {
                    Serializable result = null;
                    if (i != -1) {
                        intent = null;
                    }
                    if (intent != null) {
                        Serializable extra;
                        // The challenge screen returns its result under its own key rather than
                        // "extra.RESULT".
                        if (Build.VERSION.SDK_INT >= 33) {
                            extra = intent.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_CHALLENGE_RESULT",
                                    PaymentAuthenticationChallengeResult.class);
                        } else {
                            Serializable rawExtra = intent.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_CHALLENGE_RESULT");
                            if (rawExtra instanceof PaymentAuthenticationChallengeResult) {
                                result = rawExtra;
                            }
                            extra = (PaymentAuthenticationChallengeResult) result;
                        }
                        result = (PaymentAuthenticationChallengeResult) extra;
                    }
                    return result;
                }
            case 4:
                {
                    Serializable result = null;
                    if (i != -1) {
                        intent = null;
                    }
                    if (intent != null) {
                        Serializable extra;
                        if (Build.VERSION.SDK_INT >= 33) {
                            // Kind 4 reads a PaymentAuthenticationFragmentResult from
                            // "extra.PAYMENT_AUTHENTICATION_RESULT".
                            extra = intent.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_RESULT",
                                    PaymentAuthenticationFragmentResult.class);
                        } else {
                            Serializable rawExtra = intent.getSerializableExtra("extra.PAYMENT_AUTHENTICATION_RESULT");
                            if (rawExtra instanceof PaymentAuthenticationFragmentResult) {
                                result = rawExtra;
                            }
                            extra = (PaymentAuthenticationFragmentResult) result;
                        }
                        result = (PaymentAuthenticationFragmentResult) extra;
                    }
                    return result;
                }
            default:
                {
                    Serializable result = null;
                    if (i != -1) {
                        intent = null;
                    }
                    if (intent != null) {
                        Serializable extra;
                        // The default kind reads the same key and type as kinds 0 and 2.
                        if (Build.VERSION.SDK_INT >= 33) {
                            extra = intent.getSerializableExtra("extra.RESULT", ChangePaymentMethodResult.class);
                        } else {
                            Serializable rawExtra = intent.getSerializableExtra("extra.RESULT");
                            if (rawExtra instanceof ChangePaymentMethodResult) {
                                result = rawExtra;
                            }
                            extra = (ChangePaymentMethodResult) result;
                        }
                        result = (ChangePaymentMethodResult) extra;
                    }
                    return result;
                }
        }
    }
}

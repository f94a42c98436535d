/*
 * Bridges three launch-for-result flows behind one ActivityResultContract, picked by the kind
 * given at construction: 0 opens the add-payment-method screen, 1 opens the add-phone screen, and
 * any other kind relaunches a copy of a caller-supplied Intent. createIntent turns the launch
 * input into an Intent for the chosen flow, and parseResult later reads the matching extra back
 * from the returned Intent. Results go to the callback rather than being returned, so parseResult
 * always hands back Unit. The callback runs only on an OK result that carries a non-null value.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import bundles.BundleBuilder;

import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.user.User;
import es.bridavia.tienda.modules.payments.activity.AddPaymentMethodActivity;
import es.bridavia.tienda.modules.profile.activity.AddPhoneActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddPaymentContracts extends ActivityResultContract {
    public final Function1 callback;
    /**
     * Fixed at construction and read by both methods, so one instance serves a single flow end to
     * end; e.g. kind 1 takes a Phone in and delivers a Phone to the callback.
     */
    public final int kind;

    @Override // activityresult.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        Object obj;
        switch (this.kind) {
            case 0:
                // Result code -1 is Activity.RESULT_OK; a cancel or a null Intent leaves the
                // callback uncalled.
                if (i == -1) {
                    if (intent != null) {
                        obj = (PaymentMethod) intent.getSerializableExtra("extra.PAYMENT_METHOD_RESULT");
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        this.callback.invoke(obj);
                        break;
                    }
                }
                break;
            case 1:
                // Unlike kind 0, the extra is checked with instanceof, so a value of another type
                // is treated as absent instead of failing the cast.
                if (intent != null && i == -1) {
                    Serializable serializableExtra = intent.getSerializableExtra("EXTRA_NEW_PHONE");
                    if (serializableExtra instanceof Phone) {
                        obj = serializableExtra;
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        this.callback.invoke(obj);
                        break;
                    }
                }
                break;
            default:
                if (i == -1) {
                    if (intent != null) {
                        obj = (User) intent.getSerializableExtra("EXTRA_NEW_USER");
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        this.callback.invoke(obj);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public AddPaymentContracts(int i, Function1 function1) {
        super();
        this.kind = i;
        this.callback = function1;
    }

    @Override // activityresult.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                AddPaymentMethodFlow addPaymentMethodFlow = (AddPaymentMethodFlow) obj;
                int defaultValue = AddPaymentMethodActivity.DEFAULT_VALUE;
                return BundleBuilder.addPaymentMethodIntent(context, addPaymentMethodFlow);
            case 1:
                Phone phone = (Phone) obj;
                int defaultValue2 = AddPhoneActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, AddPhoneActivity.class);
                intent.putExtra("EXTRA_NEW_PHONE", phone);
                return intent;
            default:
                // The launch input is itself an Intent, and the copy constructor means later edits
                // to the caller's Intent do not change what was launched.
                Intent intent2 = (Intent) obj;
                return new Intent(intent2);
        }
    }
}

/*
 * Opens the delivery screen with the delivery info, blinking-products info and checkout values
 * copied from a DeliveryContract.Values, and turns its result into one of two callbacks. On an OK
 * result with data, the returned address and slot go to onSlotSelected. Every other outcome calls
 * onCancel, and the method returns Unit either way.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import es.bridavia.tienda.common.contracts.DeliveryContract;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.delivery.activity.DeliveryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeliveryActivityContract extends ActivityResultContract {
    public final Function0 onCancel;
    public final Function2 onSlotSelected;

    public DeliveryActivityContract(Function0 function0, Function2 function2) {
        super();
        this.onSlotSelected = function2;
        this.onCancel = function0;
    }

    @Override // activityresult.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        DeliveryContract.Values deliveryContract$Values = (DeliveryContract.Values) obj;
        int none = DeliveryActivity.NONE;
        Intent intent = new Intent(context, DeliveryActivity.class);
        intent.putExtra("delivery_info", deliveryContract$Values.getDeliveryInfo());
        intent.putExtra("blinking_products_info", deliveryContract$Values.getBlinkingProductsInfo());
        intent.putExtra("checkout", deliveryContract$Values.getCheckout());
        return intent;
    }

    @Override // activityresult.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        Function0 onCancel = this.onCancel;
        // A null Intent counts as a cancel even when the result code is OK, so onSlotSelected is
        // reached only with data present; exactly one of the two callbacks runs per result.
        if (intent == null) {
            onCancel.invoke();
        } else if (i == -1) {
            Address address = (Address) com.bumptech.glide.i.j("EXTRA_ADDRESS", intent);
            Slot slot = (Slot) com.bumptech.glide.i.j("EXTRA_SLOT", intent);
            this.onSlotSelected.invoke(address, slot);
        } else {
            onCancel.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Launches the address-map screen with its Params and passes the address it returns to a callback.
 * createIntent stores the Params under "params". parseResult reads an Address from "extra.ADDRESS"
 * only on an OK result, calls onAddressSelected when one is found, and always returns Unit, so
 * callers receive the address only through the callback.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContract;

import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.address.activity.AddressMapActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressMapContract extends ActivityResultContract {
    public final Function1 onAddressSelected;

    public AddressMapContract(Function1 function1) {
        super();
        this.onAddressSelected = function1;
    }

    @Override // activityresult.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        AddressMapActivity.Params params = (AddressMapActivity.Params) obj;
        int defaultValue = AddressMapActivity.DEFAULT_VALUE;
        Intent intent = new Intent(context, AddressMapActivity.class);
        intent.putExtra("params", params);
        return intent;
    }

    @Override // activityresult.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        Address address;
        Serializable serializableExtra;
        Address selected = null;
        if (intent != null && i == -1) {
            // API 33 added the type-checked getSerializableExtra overload, and older releases use
            // the untyped one plus an instanceof test; on either path a missing or wrongly typed
            // extra becomes null and the callback is skipped.
            if (Build.VERSION.SDK_INT >= 33) {
                serializableExtra = intent.getSerializableExtra("extra.ADDRESS", Address.class);
            } else {
                Serializable rawExtra = intent.getSerializableExtra("extra.ADDRESS");
                if (rawExtra instanceof Address) {
                    address = (Address) rawExtra;
                } else {
                    address = null;
                }
                serializableExtra = address;
            }
            selected = (Address) serializableExtra;
            if (selected != null) {
                this.onAddressSelected.invoke(selected);
            }
        }
        return Unit.INSTANCE;
    }
}

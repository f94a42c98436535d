package geocoder;

import android.content.Context;
import android.location.Geocoder;

/**
 * The device geocoder the address form's repository may hold (it may also be null: the form asks
 * the API for towns and accuracy).
 */
public class AddressGeocoder {
    public final Geocoder geocoder;

    public AddressGeocoder(Context context) {
        this.geocoder = new Geocoder(context);
    }
}

/*
 * Holds a name and two int fields and carries them across Android Parcels. writeToParcel and the
 * Parcel constructor must keep the same order (string, then value, then count), or the fields come
 * back mixed up.
 */
package obf;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardData implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild CardData objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CardData> CREATOR = new Parcelable.Creator<CardData>() {
        @Override
        public final CardData createFromParcel(Parcel parcel) {
            return new CardData(parcel);
        }

        @Override
        public final CardData[] newArray(int size) {
            return new CardData[size];
        }
    };
    public String name;
    public int value;
    public int count;

    public CardData(Parcel parcel) {
        name = parcel.readString();
        value = parcel.readInt();
        count = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(value);
        parcel.writeInt(count);
    }

    public CardData(String name, int value, int count) {
        this.name = name;
        this.value = value;
        this.count = count;
    }
}

package collect;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel-backed holder. Instances are created from a parcel through CREATOR, which is a
 * ParcelableHolderCreator.
 */
public final class ParcelableHolder extends parcel.ParcelableBase {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR;

    static {
        CREATOR = new ParcelableHolderCreator();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = androidx.activity.k_2.w(parcel, 20293);
        androidx.activity.k_2.x(parcel, headerPosition);
    }
}

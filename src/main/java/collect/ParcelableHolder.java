/*
 * Android Parcelable with no state of its own. It is written through SafeParcelWriter as an empty
 * object.
 */
package collect;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * The Parcelable.Creator that Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableHolder> CREATOR;

    static {
        CREATOR = new ParcelableHolderCreator();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position that finishObjectHeader needs to close the
        // object. Nothing is written in between.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

/*
 * Reads a ParcelableHolder that has no fields. It validates the object header and skips every
 * field up to the declared end by its length. It then checks that reading stopped exactly at that
 * end and returns a new holder. Because fields are skipped rather than rejected, parcels that
 * carry extra fields still read.
 */
package collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableHolder, which has no fields: any field found is skipped.
 */
public final class ParcelableHolderCreator implements Parcelable.Creator<ParcelableHolder> {

    @Override
    public ParcelableHolder createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableHolder();
    }

    @Override
    public ParcelableHolder[] newArray(int size) {
        return new ParcelableHolder[size];
    }
}

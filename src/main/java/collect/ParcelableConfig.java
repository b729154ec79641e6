/*
 * Carries four ints and a float across an Android Parcel in SafeParcel form. writeToParcel wraps
 * the fields in an object header and tags each one with a field id. CREATOR rebuilds the object by
 * reading the same ids, so the ids here and in ParcelableConfigCreator must stay in step. Field id
 * 1 is not used.
 */
package collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe-parcelable settings: four ints and a sample rate, written as fields 2 to 6 and read back
 * by ParcelableConfigCreator.
 */
public final class ParcelableConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableConfigCreator();

    public final int attribute;
    public final int attribute2;
    public final int attribute3;
    public final int attribute4;
    public final float sampleRate;

    public ParcelableConfig(int attribute, int attribute2, int attribute3, int attribute4, float sampleRate) {
        this.attribute = attribute;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.sampleRate = sampleRate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header's position is kept so that finishObjectHeader can fill in the object's
        // length, which lets readers find the object's end and skip it.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // flags is not used, and the write order does not matter to the reader, which dispatches
        // by id.
        SafeParcelWriter.writeInt(parcel, 2, attribute);
        SafeParcelWriter.writeInt(parcel, 3, attribute2);
        SafeParcelWriter.writeInt(parcel, 4, attribute3);
        SafeParcelWriter.writeInt(parcel, 5, attribute4);
        SafeParcelWriter.writeFloat(parcel, 6, sampleRate);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

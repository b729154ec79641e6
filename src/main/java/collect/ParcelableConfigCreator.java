/*
 * Rebuilds a ParcelableConfig from a SafeParcel. It reads field headers up to the object's end,
 * stores the value for each known id and skips the others, then builds the object.
 */
package collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator registered as ParcelableConfig.CREATOR; its field ids 2 to 6 match those in
 * writeToParcel.
 */
public final class ParcelableConfigCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Any field missing from the parcel keeps its default of 0, so a parcel lacking some
        // fields still reads.
        int attribute = 0;
        int attribute2 = 0;
        int attribute3 = 0;
        int attribute4 = 0;
        float sampleRate = 0.0F;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // A repeated id overwrites the earlier value, so the last one wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    attribute = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    attribute2 = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    attribute3 = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    attribute4 = SafeParcelReader.readInt(in, header);
                    break;
                case 6:
                    sampleRate = SafeParcelReader.readFloat(in, header);
                    break;
                default:
                    // Unknown ids are skipped by their own length, so fields this reader does not
                    // know do not stop it.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end the header declared.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableConfig(attribute, attribute2, attribute3, attribute4, sampleRate);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array, as Parcelable.Creator requires for reading arrays of this class.
        return new ParcelableConfig[size];
    }

}

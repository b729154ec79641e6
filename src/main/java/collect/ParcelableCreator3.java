package collect;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator3 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        int iAttribute = 0;
        int iAttribute2 = 0;
        int iAttribute3 = 0;
        int iAttribute4 = 0;
        float iSampleRate = 0.0F;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case '\u0002':
                    iAttribute = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
                    break;
                case '\u0003':
                    iAttribute2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
                    break;
                case '\u0004':
                    iAttribute3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
                    break;
                case '\u0005':
                    iAttribute4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
                    break;
                case '\u0006':
                    iSampleRate = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readFloat(in, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableConfig(iAttribute, iAttribute2, iAttribute3, iAttribute4, iSampleRate);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableConfig[size];
    }

}

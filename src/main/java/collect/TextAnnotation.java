/*
 * Parcelable record of recognized text: the string, its bounding Rect, a corner list, a language
 * string and a list of lines. writeToParcel stores them as numbered fields 1 to 5 inside one
 * object header. CREATOR is the Parcelable factory the platform looks up to rebuild instances from
 * a Parcel.
 */
package collect;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TextAnnotation extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<TextAnnotation> CREATOR = new TextAnnotationCreator();

    public final String text;
    public final Rect boundingBox;
    public final List corners;
    public final String language;
    public final List lines;

    public TextAnnotation(String text, Rect boundingBox, List corners, String language, List lines) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.corners = corners;
        this.language = language;
        this.lines = lines;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader after every field is written,
        // which closes the object.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // Field numbers 1 to 5 identify each value for the reading side, so changing a number or
        // its type breaks that match.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, text, false);
        // The final false means a null value is left out rather than written as an explicit null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, boundingBox, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 3, corners, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, language, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 5, lines, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}

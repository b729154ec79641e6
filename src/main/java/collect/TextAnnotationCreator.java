/*
 * Rebuilds a TextAnnotation from a safe-parcel stream. It reads field headers until the object's
 * end and assigns each known field, then constructs the annotation from whatever was found. The
 * lines field recurses through TextAnnotation.CREATOR.
 */
package collect;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads a TextAnnotation from the fields its writeToParcel writes: 1 text, 2 bounding box,
 * 3 corner points, 4 language and 5 lines. A line has the same five fields, so the lines are read
 * as TextAnnotations too. Unknown fields are skipped.
 */
public final class TextAnnotationCreator implements Parcelable.Creator<TextAnnotation> {

    @Override
    public TextAnnotation createFromParcel(Parcel in) {
        // This is the end position of the object, and the loop below reads fields until it reaches
        // it.
        int end = SafeParcelReader.validateObjectHeader(in);
        String text = null;
        Rect boundingBox = null;
        List corners = null;
        String language = null;
        List lines = null;
        // Fields may come in any order. A field that appears twice keeps its last value, and one
        // that never appears stays null.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    text = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    boundingBox = SafeParcelReader.createParcelable(in, header, Rect.CREATOR);
                    break;
                case 3:
                    corners = SafeParcelReader.createTypedList(in, header, Point.CREATOR);
                    break;
                case 4:
                    language = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    // Each line is read with this same creator, so nested lines are rebuilt the
                    // same way as the outer annotation.
                    lines = SafeParcelReader.createTypedList(in, header, TextAnnotation.CREATOR);
                    break;
                default:
                    // The unknown field is skipped by the size in its header, so the position
                    // stays aligned for the next field.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Checks that the position landed exactly on end before the object is built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new TextAnnotation(text, boundingBox, corners, language, lines);
    }

    @Override
    public TextAnnotation[] newArray(int size) {
        // Every slot of the new array starts out null.
        return new TextAnnotation[size];
    }
}

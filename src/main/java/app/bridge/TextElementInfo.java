package app.bridge;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One recognised line as the recognizer sends it, with its word groups.
 */
public final class TextElementInfo implements Parcelable {
    public static final Parcelable.Creator<TextElementInfo> CREATOR = new Parcelable.Creator<TextElementInfo>() {
        @Override
        public TextElementInfo createFromParcel(Parcel in) {
            String text = in.readString();
            Rect boundingBox = in.readParcelable(Rect.class.getClassLoader());
            List cornerPoints = in.createTypedArrayList(Point.CREATOR);
            String language = in.readString();
            float ratioA = in.readFloat();
            float ratioB = in.readFloat();
            return new TextElementInfo(text, boundingBox, cornerPoints, language, ratioA, ratioB, in.createTypedArrayList(TextLineInfo.CREATOR));
        }

        @Override
        public TextElementInfo[] newArray(int size) {
            return new TextElementInfo[size];
        }
    };

    private final String text;
    private final Rect boundingBox;
    private final List cornerPoints;
    private final String language;
    private final float ratioA;
    private final float ratioB;
    private final List lines;

    public TextElementInfo(String text, Rect boundingBox, List cornerPoints, String language, float ratioA, float ratioB, List lines) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.ratioA = ratioA;
        this.ratioB = ratioB;
        this.lines = lines;
    }

    public final String getText() {
        return this.text;
    }

    public final Rect getBoundingBox() {
        return this.boundingBox;
    }

    public final List getCornerPoints() {
        return this.cornerPoints;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final float getRatioA() {
        return this.ratioA;
    }

    public final float getRatioB() {
        return this.ratioB;
    }

    public final List getLines() {
        return this.lines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeParcelable(this.boundingBox, flags);
        dest.writeTypedList(this.cornerPoints);
        dest.writeString(this.language);
        dest.writeFloat(this.ratioA);
        dest.writeFloat(this.ratioB);
        dest.writeTypedList(this.lines);
    }
}

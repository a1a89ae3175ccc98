package app.bridge;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One recognised symbol as the recognizer sends it: text, box, corners, language and two ratios.
 */
public final class TextSymbolInfo implements Parcelable {
    public static final Parcelable.Creator<TextSymbolInfo> CREATOR = new Parcelable.Creator<TextSymbolInfo>() {
        @Override
        public TextSymbolInfo createFromParcel(Parcel in) {
            String text = in.readString();
            Rect boundingBox = in.readParcelable(Rect.class.getClassLoader());
            List cornerPoints = in.createTypedArrayList(Point.CREATOR);
            String language = in.readString();
            return new TextSymbolInfo(text, boundingBox, cornerPoints, language, in.readFloat(), in.readFloat());
        }

        @Override
        public TextSymbolInfo[] newArray(int size) {
            return new TextSymbolInfo[size];
        }
    };

    private final String text;
    private final Rect boundingBox;
    private final List cornerPoints;
    private final String language;
    private final float ratioX;
    private final float ratioY;

    public TextSymbolInfo(String text, Rect boundingBox, List cornerPoints, String language, float ratioX, float ratioY) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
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

    public final float getRatioX() {
        return this.ratioX;
    }

    public final float getRatioY() {
        return this.ratioY;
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
        dest.writeFloat(this.ratioX);
        dest.writeFloat(this.ratioY);
    }
}

package app.bridge;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One recognised word group as the recognizer sends it, with its symbols.
 */
public final class TextLineInfo implements Parcelable {
    public static final Parcelable.Creator<TextLineInfo> CREATOR = new Parcelable.Creator<TextLineInfo>() {
        @Override
        public TextLineInfo createFromParcel(Parcel in) {
            String text = in.readString();
            Rect boundingBox = in.readParcelable(Rect.class.getClassLoader());
            List cornerPoints = in.createTypedArrayList(Point.CREATOR);
            String language = in.readString();
            float ratioX = in.readFloat();
            float ratioY = in.readFloat();
            return new TextLineInfo(text, boundingBox, cornerPoints, language, ratioX, ratioY, in.createTypedArrayList(TextSymbolInfo.CREATOR));
        }

        @Override
        public TextLineInfo[] newArray(int size) {
            return new TextLineInfo[size];
        }
    };

    private final String text;
    private final Rect boundingBox;
    private final List cornerPoints;
    private final String language;
    private final float ratioX;
    private final float ratioY;
    private final List symbols;

    public TextLineInfo(String text, Rect boundingBox, List cornerPoints, String language, float ratioX, float ratioY, List symbols) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.symbols = symbols;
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

    public final List getSymbols() {
        return this.symbols;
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
        dest.writeTypedList(this.symbols);
    }
}

/*
 * View saved state that stores named Bundles alongside the parent state. writeToParcel writes the
 * parent state, then the entry count, then all keys as one string array, then all Bundles as one
 * typed array. The parcel constructor reads these back in the same order and rebuilds the map by
 * pairing keys and Bundles at the same index.
 */
package app.state3;

import androidx.customview.view.AbsSavedState;
import androidx.collection.SimpleArrayMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import belnora.StringLookup;

public class BundleSavedState extends AbsSavedState {
    /**
     * The ClassLoader variant passes its loader through to AbsSavedState; the plain variant passes
     * null.
     */
    public static final Parcelable.Creator<BundleSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        public BundleSavedState createFromParcel(Parcel in) {
            return new BundleSavedState(in, null);
        }

        public BundleSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new BundleSavedState(in, loader);
        }

        public BundleSavedState[] newArray(int size) {
            return new BundleSavedState[size];
        }
    };
    /**
     * Keys are Strings and values are Bundles; writeToParcel casts each entry to those types.
     */
    public final SimpleArrayMap bundles;

    public BundleSavedState(Parcelable superState) {
        super(superState);
        this.bundles = new SimpleArrayMap();
    }

    private BundleSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // size sets the length of both arrays, so readStringArray and readTypedArray expect
        // exactly the lengths that were written. With size 0, the map comes back empty.
        int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);
        this.bundles = new SimpleArrayMap(size);
        for (int x = 0; x < size; x++) {
            this.bundles.put(keys[x], states[x]);
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.resolveString(24676));
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(StringLookup.resolveString(24677));
        builder.append(this.bundles);
        builder.append(StringLookup.resolveString(24678));
        return builder.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Keys and values are copied at the same index x, so each key stays aligned with its
        // Bundle when the state is read back.
        int size = this.bundles.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        for (int x = 0; x < size; x++) {
            keys[x] = (String) this.bundles.keyAt(x);
            states[x] = (Bundle) this.bundles.valueAt(x);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }
}

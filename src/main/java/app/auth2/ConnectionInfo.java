/*
 * Parcelable record of one connection: version bounds, start and end times, package and app names,
 * a level and flags. Only writing is defined here. CREATOR is a ConnectionInfoCreator, which must
 * use the same field ids to read the record back.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR;
    private final int versionCode;
    private final int minVersion;
    private final int maxVersion;
    private final long startTime;
    private final long endTime;
    private final String packageName;
    private final String appName;
    private final int level;
    private final int flags;

    static {
        CREATOR = new ConnectionInfoCreator();
    }

    public ConnectionInfo(final int versionCode, final int minVersion, final int maxVersion, final long startTime, final long endTime, final String packageName, final String appName, final int level, final int flags) {
        this.versionCode = versionCode;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.startTime = startTime;
        this.endTime = endTime;
        this.packageName = packageName;
        this.appName = appName;
        this.level = level;
        this.flags = flags;
    }

    /**
     * The flags argument is not used, since no nested parcelables are written.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int versionCode = this.versionCode;
        // beginHeader returns a value that endHeader takes back to close the block, so every field
        // write sits between these two calls.
        final int n2 = ParcelWriter.beginHeader(parcel);
        // Field ids 1 to 9 follow the field order, and changing one stops the creator from reading
        // that field.
        ParcelWriter.writeInt(parcel, 1, versionCode);
        ParcelWriter.writeInt(parcel, 2, this.minVersion);
        ParcelWriter.writeInt(parcel, 3, this.maxVersion);
        ParcelWriter.writeLong(parcel, 4, this.startTime);
        ParcelWriter.writeLong(parcel, 5, this.endTime);
        ParcelWriter.writeString(parcel, 6, this.packageName, false);
        ParcelWriter.writeString(parcel, 7, this.appName, false);
        ParcelWriter.writeInt(parcel, 8, this.level);
        ParcelWriter.writeInt(parcel, 9, this.flags);
        ParcelWriter.endHeader(parcel, n2);
    }
}

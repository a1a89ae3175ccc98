/*
 * Serialises fields into an Android Parcel as tagged records, each starting with an int that holds
 * the field id in its low 16 bits. Fixed-width values put their byte count in the high 16 bits.
 * Variable-width values set the high half to all ones, write a zero placeholder int, write their
 * data, then go back and overwrite the placeholder with the data length. beginHeader and endHeader
 * use the same reserve-and-patch pair to wrap a whole group of fields, so endHeader needs the
 * position its beginHeader returned, with every field written in between. Nullable writers emit
 * either a zero-size record or nothing, chosen by writeNullSize.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.math.BigDecimal;
import java.util.List;

/**
 * Writes fields to a Parcel, each prefixed with a header that holds the field id
 * and the size of its data.
 */
public abstract class ParcelWriter {

    // HEADER

    public static int beginHeader(Parcel parcel) {
        // reserve space for header
        return reserveSize(parcel, 20293);
    }

    /**
     * Patches the outer size to cover everything written since beginHeader, so it must run after
     * the last field.
     */
    public static void endHeader(Parcel output, int headerStart) {
        patchSize(output, headerStart);
    }

    // FIELDS

    public static void writeBigDecimal(Parcel output, int fieldId, BigDecimal value, boolean writeNullSize) {
        // With writeNullSize a null becomes a header with size 0; without it the field is left out
        // of the parcel entirely. The other nullable writers follow the same rule.
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            // The value is split into the unscaled integer's two's-complement bytes and the scale;
            // 12.34, for example, is written as the bytes of 1234 followed by the int 2.
            output.writeByteArray(value.unscaledValue().toByteArray());
            output.writeInt(value.scale());
            patchSize(output, dataStart);
        }
    }

    public static void writeBoolean(Parcel output, int fieldId, boolean value) {
        writeHeader(output, fieldId, 4);
        // Booleans take a full 4-byte int, 1 or 0, matching the size 4 in the header.
        output.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel output, int fieldId, Bundle value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            output.writeBundle(value);
            patchSize(output, dataStart);
        }
    }

    public static void writeByteArray(Parcel output, int fieldId, byte[] value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            output.writeByteArray(value);
            patchSize(output, dataStart);
        }
    }

    public static void writeFloat(Parcel output, int fieldId, float value) {
        writeHeader(output, fieldId, 4);
        output.writeFloat(value);
    }

    public static void writeStrongBinder(Parcel output, int fieldId, IBinder value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            output.writeStrongBinder(value);
            patchSize(output, dataStart);
        }
    }

    public static void writeInt(Parcel output, int fieldId, int value) {
        // Ids above 16 bits would spill into the size half of the header int, so field ids must
        // stay below 65536.
        writeHeader(output, fieldId, 4);
        output.writeInt(value);
    }

    public static void writeIntArray(Parcel output, int fieldId, int[] value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            output.writeIntArray(value);
            patchSize(output, dataStart);
        }
    }

    public static void writeLong(Parcel output, int fieldId, long value) {
        // Long is the only fixed-width field with size 8.
        writeHeader(output, fieldId, 8);
        output.writeLong(value);
    }

    public static void writeParcelable(Parcel output, int fieldId, Parcelable value, int flags, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            value.writeToParcel(output, flags);
            patchSize(output, dataStart);
        }
    }

    public static void writeString(Parcel output, int fieldId, String value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            output.writeString(value);
            patchSize(output, dataStart);
        }
    }

    public static void writeStringArray(Parcel output, int fieldId, String[] value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            output.writeStringArray(value);
            patchSize(output, dataStart);
        }
    }

    public static void writeStringList(Parcel output, int fieldId, List<String> value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            output.writeStringList(value);
            patchSize(output, dataStart);
        }
    }

    public static void writeSparseStringArray(Parcel output, int fieldId, SparseArray<String> value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            // Written as a count followed by key, value pairs in the array's index order.
            final int size = value.size();
            output.writeInt(size);
            for (int i = 0; i < size; i++) {
                output.writeInt(value.keyAt(i));
                output.writeString(value.valueAt(i));
            }
            patchSize(output, dataStart);
        }
    }

    // COLLECTIONS

    public static void writeParcelableArray(Parcel output, int fieldId, Parcelable[] value, int flags, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            final int size = value.length;
            // The element count comes first; each element is then either a lone 0 for null or a
            // length-prefixed payload.
            output.writeInt(size);
            for (int i = 0; i < size; i++) {
                Parcelable element = value[i];
                if (element == null) {
                    output.writeInt(0);
                } else {
                    writeParcelableWithSize(output, element, flags);
                }
            }
            patchSize(output, dataStart);
        }
    }

    public static void writeParcelableList(Parcel output, int fieldId, List<? extends Parcelable> value, boolean writeNullSize) {
        if (value == null) {
            if (writeNullSize) {
                writeHeader(output, fieldId, 0);
            }
        } else {
            final int dataStart = reserveSize(output, fieldId);
            final int size = value.size();
            output.writeInt(size);
            for (int i = 0; i < size; i++) {
                Parcelable element = value.get(i);
                if (element == null) {
                    output.writeInt(0);
                } else {
                    // List elements are always written with flags 0, while the array variant
                    // passes its caller's flags.
                    writeParcelableWithSize(output, element, 0);
                }
            }
            patchSize(output, dataStart);
        }
    }

    // INTERNALS

    private static void writeHeader(Parcel output, int fieldId, int size) {
        // field id in the low 16 bits, size in the high 16 bits
        output.writeInt(fieldId | (size << 16));
    }

    /**
     * Returns the position just after the placeholder, which is where the data begins and what
     * patchSize later needs as its start.
     */
    private static int reserveSize(Parcel output, int fieldId) {
        // reserve header
        output.writeInt(fieldId | 0xffff0000);
        // reserve 4 bytes for size (placeholder)
        output.writeInt(0);
        int start = output.dataPosition();
        return start;
    }

    /**
     * Measures the data from start to the current end, writes that length into the placeholder 4
     * bytes before start, then restores the position to the end so later writes append. For
     * example, a record whose data began at 8 and ended at 20 gets 12 in the int at 4.
     */
    private static void patchSize(Parcel output, int start) {
        int end = output.dataPosition();
        // patch size
        output.setDataPosition(start - 4);
        output.writeInt(end - start);
        output.setDataPosition(end);
    }

    /**
     * Each element gets only a length int and no field id. The int at start is rewritten with the
     * payload's byte count, and the position moves back past the payload.
     */
    private static void writeParcelableWithSize(Parcel output, Parcelable element, int flags) {
        int start = output.dataPosition();
        output.writeInt(1); // placeholder, replaced by the size below
        int payloadStart = output.dataPosition();
        element.writeToParcel(output, flags);
        int payloadEnd = output.dataPosition();
        output.setDataPosition(start);
        output.writeInt(payloadEnd - payloadStart);
        output.setDataPosition(payloadEnd);
    }

}

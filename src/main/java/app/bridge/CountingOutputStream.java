/*
 * Discards the bytes written to it and only totals how many there were, readable through getCount.
 */
package app.bridge;

import java.io.OutputStream;

final class CountingOutputStream extends OutputStream {
    private long count = 0;

    @Override
    public final void write(int b) {
        count++;
    }

    @Override
    public final void write(byte[] b) {
        count += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // The off + len < 0 test catches int overflow: off 1 with len Integer.MAX_VALUE wraps
        // negative and would pass the other checks.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }

    final long getCount() {
        return count;
    }
}

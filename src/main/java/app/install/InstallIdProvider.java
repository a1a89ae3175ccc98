/*
 * Keeps one install id per app. The first getInstallId call creates a file in the app's files
 * directory holding a random hex number if none exists, then reads it back. It caches the text in
 * a static field, which later calls return without touching disk.
 */
package app.install;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

import belnora.StringLookup;

public abstract class InstallIdProvider {
    private static String cachedId;

    private static void writeIdFile(File file) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // The random value is below 268435455, which is hex FFFFFFF, so the id is one to seven
        // lowercase hex digits with no padding.
        fileOutputStream.write(Integer.toHexString(new Random().nextInt(268435455)).getBytes());
        fileOutputStream.close();
    }

    private static String readIdFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, StringLookup.resolveString(21737));
        byte[] bArr = new byte[((int) randomAccessFile.length())];
        randomAccessFile.readFully(bArr);
        randomAccessFile.close();
        return new String(bArr);
    }

    public static synchronized String getInstallId(Context context) {
        String str;
        synchronized (InstallIdProvider.class) {
            // Any read or write failure is rethrown unchecked and leaves the cache null, so the
            // next call tries again; an existing file is reused as is, whatever it holds.
            if (cachedId == null) {
                File file = new File(context.getFilesDir(), StringLookup.resolveString(21736));
                try {
                    if (!file.exists()) {
                        writeIdFile(file);
                    }
                    cachedId = readIdFile(file);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            str = cachedId;
        }
        return str;
    }
}

/*
 * Application subclass that starts the native bridge as soon as the class loads, then hands itself
 * to the bridge once it has a base context. logClassEvent writes one debug line made of a fixed
 * prefix, a class name, a separator and the current time, using the tag as the log tag. Each of
 * those constant strings is built on first use and cached in a static field.
 */
package belnora;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class GuardApplication extends Application {

    /**
     * Each of these stays null until logClassEvent first needs it, then holds the interned string
     * for every later call.
     */
    private static String tag;
    private static String separator;
    private static String prefix;

    static
    {
        NativeBridge.ensureLoaded();
        NativeBridge.ensureLoaded();
    }

    public static void logClassEvent(Class klass)
    {
        // The time is read before any string work, so the logged value marks when the call
        // started. For example, class belnora.Foo at 1700 ms gives prefix + "belnora.Foo" +
        // separator + "1700".
        long time  = System.currentTimeMillis();
        StringBuilder k = new StringBuilder();
        if (prefix == null) {
            char[] chars = new char[14];
            chars[12] = (char) (0x2c26 ^ 0x2c1c);
            chars[8] = (char) (chars[12] ^ 0x5b);
            chars[5] = (char) (chars[12] ^ 0x1a);
            chars[7] = (char) (chars[5] ^ 0x4f);
            chars[10] = (char) (chars[8] ^ 4);
            chars[4] = (char) (chars[10] ^ 0x16);
            chars[11] = (char) (chars[12] ^ 0x5e);
            chars[2] = (char) (chars[7] ^ 0xe);
            chars[3] = (char) (chars[7] ^ 0x1c);
            chars[13] = (char) (chars[7] ^ 0x4f);
            chars[0] = (char) (chars[2] ^ 2);
            chars[1] = (char) (chars[8] ^ 0xd);
            chars[6] = (char) (chars[11] ^ 8);
            chars[9] = (char) (chars[2] ^ 5);
            prefix = new String(chars).intern();
        }
        k.append(prefix);

        // A null klass throws NullPointerException here, after the prefix has been appended.
        k.append(klass.getName());
        if (separator == null) {
            char[] chars = new char[5];
            chars[4] = (char) (0x665f ^ 0x667f);
            chars[3] = (char) (chars[4] ^ 0x1a);
            chars[1] = (char) (chars[4] ^ 0x41);
            chars[2] = (char) (chars[3] ^ 0x4e);
            chars[0] = (char) (chars[4] ^ 0);
            separator = new String(chars).intern();
        }
        k.append(separator);
        k.append(time);
        if (tag == null) {
            char[] chars = new char[18];
            chars[11] = (char) (0xffffd641 ^ 0xffffd60d);
            chars[5] = (char) (chars[11] ^ 0);
            chars[17] = (char) (chars[11] ^ 0x2b);
            chars[3] = (char) (chars[5] ^ 0x3f);
            chars[10] = (char) (chars[11] ^ 0x3e);
            chars[1] = (char) (chars[5] ^ 0x20);
            chars[2] = (char) (chars[3] ^ 0x12);
            chars[9] = (char) (chars[3] ^ 0x16);
            chars[0] = (char) (chars[1] ^ 0x2f);
            chars[8] = (char) (chars[17] ^ 3);
            chars[6] = (char) (chars[10] ^ 0x1d);
            chars[7] = (char) (chars[10] ^ 0x13);
            chars[13] = (char) (chars[3] ^ 0x14);
            chars[16] = (char) (chars[13] ^ 9);
            chars[4] = (char) (chars[13] ^ 0x14);
            chars[12] = (char) (chars[9] ^ 0xa);
            chars[14] = (char) (chars[6] ^ 8);
            chars[15] = (char) (chars[12] ^ 6);
            tag = new String(chars).intern();
        }
        Log.d(tag,
                k.toString());

    }
    /**
     * setup has an empty body; onCreate runs it after the framework's own onCreate.
     */
    void setup()
    {


    }
    @Override
    protected void attachBaseContext(Context c)
    {
        // The base context must be attached first so the application is usable when NativeBridge
        // receives it. attach is passed this, which is never null, so its null check does not
        // fire.
        super.attachBaseContext(c);
        NativeBridge.attach(this);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        setup();
    }
}

/*
 * Shows a fixed short toast, and tracks one MessageListener at a time. Each new listener goes to
 * native a together with a context; before it is replaced, the previous listener goes to the
 * one-argument a. The state lives in two static fields, message and current.
 */
package belnora;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static void dismissCurrent() {
        // With nothing tracked this has no effect, so a second call in a row sees null and does
        // nothing.
        if (current != null) {
            a(current);
            current = null;
        }
    }

    public static void showToast(Context context) {
        // The message is built once from a char array, interned and reused on later calls.
        if(message == null){
            char[] chars = new char[35];
            chars[24] = (char) (0x1683 ^ 0x16ed);
            chars[4] = (char) (chars[24] ^ 2);
            chars[7] = (char) (chars[4] ^ 0x1e);
            chars[28] = (char) (chars[24] ^ 0x1c);
            chars[11] = (char) (chars[4] ^ 5);
            chars[33] = (char) (chars[4] ^ 2);
            chars[15] = (char) (chars[28] ^ 0x1b);
            chars[22] = (char) (chars[15] ^ 0x44);
            chars[2] = (char) (chars[11] ^ 0);
            chars[26] = (char) (chars[2] ^ 0xc);
            chars[18] = (char) (chars[2] ^ 1);
            chars[25] = (char) (chars[7] ^ 6);
            chars[21] = (char) (chars[18] ^ 0xe);
            chars[5] = (char) (chars[11] ^ 0xd);
            chars[20] = (char) (chars[18] ^ 4);
            chars[27] = (char) (chars[33] ^ 9);
            chars[6] = (char) (chars[18] ^ 0x48);
            chars[32] = (char) (chars[26] ^ 0xa);
            chars[14] = (char) (chars[2] ^ 0x49);
            chars[13] = (char) (chars[4] ^ 0xb);
            chars[30] = (char) (chars[25] ^ 0);
            chars[9] = (char) (chars[22] ^ 0x43);
            chars[16] = (char) (chars[7] ^ 0x1c);
            chars[17] = (char) (chars[33] ^ 0x4e);
            chars[29] = (char) (chars[26] ^ 4);
            chars[12] = (char) (chars[7] ^ 0x1c);
            chars[34] = (char) (chars[22] ^ 3);
            chars[23] = (char) (chars[2] ^ 0);
            chars[31] = (char) (chars[28] ^ 0x1b);
            chars[19] = (char) (chars[2] ^ 8);
            chars[10] = (char) (chars[13] ^ 9);
            chars[0] = (char) (chars[15] ^ 0x3a);
            chars[8] = (char) (chars[28] ^ 7);
            chars[1] = (char) (chars[27] ^ 0xf);
            chars[3] = (char) (chars[23] ^ 0xc);
            message = new String(chars).intern();

        }
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();


    }
private static String message;
    private static MessageListener current;

    public native static void a(Context context, MessageListener listener);

    public native static void a(MessageListener listener);

    public static void showAndTrack(Context context, MessageListener listener) {
        // Dismissing first gives the old listener its one-argument a call before it is replaced.
        // For example, showAndTrack with L1 and then L2 runs a(ctx, L1), then a(L1), then a(ctx,
        // L2).
        dismissCurrent();
        // current is assigned before the native call, so it already refers to listener while
        // a(context, listener) runs.
        current = listener;
        a(context, listener);
    }
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(ToastHelper.class, 0x6A2E);
    }
}

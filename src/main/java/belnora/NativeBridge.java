/*
 * Loads the native library once per process, and passes an application to native d at most once,
 * when one is supplied. Classes that use native code call ensureLoaded from their static blocks;
 * attach does the same work but also supplies the application. Both go through init, which runs
 * under the class lock.
 */
package belnora;

public class NativeBridge {

    private static String libName;
    static {
        ensureLoaded();
        ClassRegistry.a(NativeBridge.class, 0x6804);

    }
    public static native boolean c();

    private static void loadLibrary()
    {
        // name of the native library, assembled at runtime
        if(libName == null){
            char[] chars = new char[10];
            chars[3] = (char) (0xffffe0df ^ 0xffffe080);
            chars[7] = (char) (chars[3] ^ 0x6f);
            chars[9] = (char) (chars[3] ^ 0x6d);
            chars[0] = (char) (chars[7] ^ 0x52);
            chars[2] = (char) (chars[0] ^ 1);
            chars[5] = (char) (chars[7] ^ 0);
            chars[6] = (char) (chars[7] ^ 0);
            chars[1] = (char) (chars[0] ^ 7);
            chars[4] = (char) (chars[0] ^ 0);
            chars[8] = (char) (chars[1] ^ 0x56);
            // Interned and cached in libName, so the char array is built only on the first load.
            libName = new String(chars).intern();
        }
        System.loadLibrary(libName);
    }
    private static void initNative() {

        // startReporter runs before loadLibrary, so it has already started even if the library
        // load then fails.
        ReportManager.startReporter();
        loadLibrary();

    }

    public static native void d(GuardApplication app);


    // left at their defaults so the static block above is not undone
    private static long mounted;
    private static boolean ready;
    private static boolean attached;

    public static synchronized void ensureLoaded() {
       if(ready){
           return;
        }

        init(null);
    }

    public static void attach(GuardApplication c) {

        if(c == null){
            throw new NullPointerException();
        }
        init(c);
    }

    private synchronized static void init(GuardApplication c) {

        if(mounted == 0){
            // Records the time of the first init call only; later calls see a nonzero value and
            // keep it.
            mounted = System.currentTimeMillis();
        };
        if(!ready) {
            // ready is set before initNative runs, so static blocks that call ensureLoaded during
            // loading return at once instead of re-entering. A failure in initNative is therefore
            // not retried.
            ready = true;
            initNative();
        }
        if(!attached && c != null){
            attached = true;
            attachApplication(c );
        }
    }

    private static void attachApplication(GuardApplication app){
        NativeBridge.d(app);


    }


}

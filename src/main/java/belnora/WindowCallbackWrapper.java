/*
 * Window.Callback that stands in for another callback. Each callback method passes its arguments
 * plus the wrapped callback to a native method and returns that method's result. The Java side
 * never calls the wrapped callback itself, so it is reached only through native code. The native
 * overloads share the letters a to d and are told apart only by their parameter types, so a
 * changed signature silently reroutes a callback.
 */
package belnora;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public class WindowCallbackWrapper implements Window.Callback {
    /**
     * The one-argument onWindowStartingActionMode uses a(Callback, wrapped), while the form with a
     * type int uses a(Callback, int, wrapped).
     */
    public native ActionMode a(ActionMode.Callback callback, int type, Window.Callback wrapped);

    public native ActionMode a(ActionMode.Callback callback, Window.Callback wrapped);

    public native View a(int featureId, Window.Callback wrapped);

    /**
     * Among the (int, Menu) overloads, onPanelClosed uses the void a, onCreatePanelMenu uses b and
     * onMenuOpened uses c.
     */
    public native void a(int featureId, Menu menu, Window.Callback wrapped);

    /**
     * For ActionMode, onActionModeFinished goes to a and onActionModeStarted goes to b.
     */
    public native void a(ActionMode mode, Window.Callback wrapped);

    /**
     * With only the callback as argument, onAttachedToWindow goes to a, onDetachedFromWindow to b,
     * the no-argument onSearchRequested to c and onContentChanged to d.
     */
    public native void a(Window.Callback wrapped);

    public native void a(WindowManager.LayoutParams attrs, Window.Callback wrapped);

    public native void a(boolean hasFocus, Window.Callback wrapped);

    public native boolean a(int featureId, MenuItem item, Window.Callback wrapped);

    public native boolean a(int featureId, View v, Menu menu, Window.Callback wrapped);

    /**
     * For KeyEvent, dispatchKeyEvent uses a and dispatchKeyShortcutEvent uses b.
     */
    public native boolean a(KeyEvent event, Window.Callback wrapped);

    /**
     * For MotionEvent, touch uses a, generic motion uses b and trackball uses c.
     */
    public native boolean a(MotionEvent event, Window.Callback wrapped);

    public native boolean a(SearchEvent event, Window.Callback wrapped);

    public native boolean a(AccessibilityEvent event, Window.Callback wrapped);

    public native void b(ActionMode mode, Window.Callback wrapped);

    public native void b(Window.Callback wrapped);

    public native boolean b(int featureId, Menu menu, Window.Callback wrapped);

    public native boolean b(KeyEvent event, Window.Callback wrapped);

    public native boolean b(MotionEvent event, Window.Callback wrapped);

    public native boolean c(int featureId, Menu menu, Window.Callback wrapped);

    public native boolean c(MotionEvent event, Window.Callback wrapped);

    public native boolean c(Window.Callback wrapped);

    public native void d(Window.Callback wrapped);

    /**
     * May be null: the constructor stores it without a check, and every method passes it on as is.
     */
    private final Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return a(event, wrapped);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return b(event, wrapped);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return a(event, wrapped);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Trackball and generic motion both take a MotionEvent, so only the letter separates them;
        // swapping c and b would route each event to the other handler.
        return c(event, wrapped);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return b(event, wrapped);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return a(event, wrapped);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return a(featureId, wrapped);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return b(featureId, menu, wrapped);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        return a(featureId, v, menu, wrapped);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return c(featureId, menu, wrapped);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return a(featureId, item, wrapped);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        a(attrs, wrapped);
    }

    @Override
    public void onContentChanged() {
        d(wrapped);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        a(hasFocus, wrapped);
    }

    @Override
    public void onAttachedToWindow() {
        a(wrapped);
    }

    @Override
    public void onDetachedFromWindow() {
        b(wrapped);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        a(featureId, menu, wrapped);
    }

    @Override
    public boolean onSearchRequested() {
        // The no-argument search request goes to c, while the SearchEvent form goes to a.
        return c(wrapped);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return a(searchEvent, wrapped);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return a(callback, wrapped);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        b(mode, wrapped);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        a(mode, wrapped);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return a(callback, type, wrapped);
    }
    static {
        // Native code is loaded before the class is handed, with its id, to ClassRegistry.a.
        NativeBridge.ensureLoaded();
        ClassRegistry.a(WindowCallbackWrapper.class, 0x67F7);
    }
}

/*
 * AccessibilityNodeProvider whose four overrides each pass their arguments to a native overload
 * and return that overload's result.
 */
package belnora;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderBridge extends AccessibilityNodeProvider {

    private final View view;

    /**
     * The constructor is package-private, so only classes in belnora can create a provider.
     */
    NodeProviderBridge(View v) {
        this.view = v;

    }

    /**
     * The overloads of a differ only by parameters: (int) serves createAccessibilityNodeInfo,
     * (String, int) serves findAccessibilityNodeInfosByText, and (int, int, Bundle) serves
     * performAction. findFocus uses b.
     */
    public native AccessibilityNodeInfo a(int virtualViewId);

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return this.a(virtualViewId);
    }


    public native List a(String text, int virtualViewId);

    @Override
    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return this.a(text, virtualViewId);
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.a(virtualViewId, action, arguments);
    }

    public native boolean a(int virtualViewId, int action, Bundle arguments);

    public native AccessibilityNodeInfo b(int focus);

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return this.b(focus);
    }

    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(NodeProviderBridge.class, 0x6E7B);
    }
}

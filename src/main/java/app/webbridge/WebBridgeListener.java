/*
 * Callbacks from a web bridge host covering navigation, loading state, title and URL changes,
 * closing, and incoming messages carried as ZalneRiaArgs.
 */
package app.webbridge;

import launch.ZalneRiaArgs;

public interface WebBridgeListener {
    void onBackPressed2();
    void onLoadFailed(String error);
    void onMessageReceived(ZalneRiaArgs array);
    void onClose();
    void onUrlChanged(String url);
    void onTitleChanged(String title);
    void onReload();
    public void onRefresh();
    void onLoadingChanged(String url, boolean isLoading);
}

/*
 * Callback for item clicks, long clicks and scroll position reports.
 */
package app.notice;

import android.view.View;
import android.widget.ListView;

public interface ListCallbacks {
    void onItemClick(View v);

    void onItemLongClick(View v);

    void onScrolled(int pos, int itemCount, ListView lv);
}

/*
 * Keeps the thread's last row in view when the list is measured with less height than it currently
 * has. Before measuring, it posts a selection of the final adapter position.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MessageThreadListView extends ListView {

    public MessageThreadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (getHeight() > availableHeight) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the pending layout pass and needs an adapter to be set.
                    setSelection(getAdapter().getCount() - 1);
                }
            });
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

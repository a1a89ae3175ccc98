/*
 * A ListView that lets the user drag a row by pressing in its right quarter while the adapter's
 * selection is enabled, and then reports where the row was dropped. onTouchEvent drives the drag.
 * On ACTION_DOWN it sets the dragging flag, and startDrag puts a bitmap snapshot of the row into
 * its own WindowManager window. On ACTION_MOVE, updateDragViewPosition moves that window with the
 * finger. Any other action clears the flag, works out the drop position, removes the window
 * through stopDrag and passes both adapter positions to the drop listener. dragView is non-null
 * only while that window is attached.
 */
package dk.weldabex.android.mb1.common.view;

import app.logging.AppLog;

import app.notice.DimensionListener;
import app.notice.ListCallbacks;
import app.notice.RemoveListener;
import app.notice.ReorderableArrayAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import belnora.StringLookup;

public class DragNDropListView extends ListView {

    /**
     * Read and written only through the synchronized methods below. Once it is set, onTouchEvent
     * consumes every event until an action other than down or move arrives.
     */
    boolean dragging = false;
    ImageView dragView;

    /**
     * Adapter positions of the pressed row and of the release point. Either can be
     * AdapterView.INVALID_POSITION, and then no drop is reported.
     */
    int dragPosition;
    int dropPosition;
    /**
     * offsetX holds the pressed row's width. offsetY converts the view y of the touch into the
     * screen y of the snapshot's top edge.
     */
    int offsetX = 0;
    int offsetY;

    ListCallbacks dragListener;
    DimensionListener dropListener;
    RemoveListener  removeListener;

    public DragNDropListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    /**
     * Moves the snapshot window to (x - offsetX, y - offsetY) and tells the drag listener about
     * the new touch point. Without an attached snapshot this does nothing.
     */
    private void updateDragViewPosition(int x, int y) {
        if (dragView != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams)dragView.getLayoutParams();
            params.x = x - offsetX;
            params.y = y - offsetY;
            WindowManager windowManager = (WindowManager)getContext().getSystemService(StringLookup.resolveString(2469));
            windowManager.updateViewLayout(dragView, params);
            if (dragListener!=null)
                dragListener.onScrolled(x,y,null);
        }
    }
    /**
     * itemId is a child index among the visible rows, not an adapter position. Any snapshot still
     * attached is removed first, so at most one exists. If no child has that index, no snapshot is
     * made.
     */
    private void startDrag(int itemId, int y) {
        stopDrag(itemId);
        View item = getChildAt(itemId);
        if (item == null) return;

        if (dragListener != null)
            dragListener.onItemClick(item);

        // Caching is switched on and the background colour is set to 0 only long enough to build
        // the snapshot. Both settings are restored afterwards, so the row keeps its own drawing
        // settings.
        boolean wnp = item.willNotCacheDrawing();
        item.setWillNotCacheDrawing(false);

        int dcbc = item.getDrawingCacheBackgroundColor();
        item.setDrawingCacheBackgroundColor(0);

        // A cache built with a non-zero background colour is discarded, so that the new cache is
        // built with the zero colour.
        if (dcbc != 0)
            item.destroyDrawingCache();
        item.buildDrawingCache();
        // The cache bitmap is copied because the next line destroys the cache.
        Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
        item.destroyDrawingCache();
        item.setWillNotCacheDrawing(wnp);
        item.setDrawingCacheBackgroundColor(dcbc);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP;
        params.x = 0;
        // Starting y only. onTouchEvent calls updateDragViewPosition right after startDrag, and
        // that sets the final x and y.
        params.y = y - this.offsetY;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE keep the snapshot window from taking touch
        // events or focus, so moves and the release keep reaching this list.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = 0;

        final Context context = getContext();
        ImageView iv = new ImageView(context);
        iv.setImageBitmap(bitmap);
        WindowManager windowManager = (WindowManager)context.getSystemService(StringLookup.resolveString(2470));
        windowManager.addView(iv, params);

        dragView = iv;
    }
    /**
     * Tells the drag listener, passing the child at itemId (which may be null), then hides and
     * detaches the snapshot and drops the bitmap. It does nothing when no snapshot is attached.
     */
    private void stopDrag(int itemId) {
        if (dragView != null) {
            if (dragListener!=null)
                dragListener.onItemLongClick(getChildAt(itemId));
            dragView.setVisibility(GONE);
            WindowManager wm = (WindowManager)getContext().getSystemService(StringLookup.resolveString(2471));
            wm.removeView(dragView);
            dragView.setImageDrawable(null);
            dragView = null;
        }
    }
    public synchronized void enableDragging(){
        dragging = true;
    }
    public synchronized void disableDragging(){
        dragging = false;
    }
    public synchronized boolean isDragging(){
        return dragging;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final String logTag = StringLookup.resolveString(2472);
        int action = ev.getAction();

        final int x = (int)ev.getX();
        final int y = (int)ev.getY();
        
        // Dragging is armed only for a press in the right quarter. For example, with a width of
        // 400 only x above 300 qualifies. The adapter cast is reached only when the x test passes,
        // and it requires a ReorderableArrayAdapter, otherwise a ClassCastException is thrown.
        if (action == MotionEvent.ACTION_DOWN &&
        	x > getWidth() - getWidth()/4 &&
        	((ReorderableArrayAdapter)getAdapter()).isSelectionEnabled()){
    		enableDragging();
    	}
        // When not dragging, the ListView handles the event itself, with its normal scrolling and
        // clicks.
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                AppLog.logDebug(logTag,StringLookup.resolveString(2476));
                // The position is stored even when it is invalid, so that the release branch skips
                // the drop callback.
                int itemnum = pointToPosition(x, y);
                dragPosition = itemnum;
                if (itemnum == AdapterView.INVALID_POSITION) {
                    break;
                }

                // Converts the adapter position to a child index. For example, position 12 with
                // position 10 first visible gives child 2.
                int newitemId = itemnum - getFirstVisiblePosition();

                View dragger = this.getChildAt( newitemId );
                // Together with the next line this yields the row's top in screen coordinates. For
                // example, y 130 with the row top at 100 gives 30. A raw y of 330 then makes
                // offsetY 30 - 200 = -170, so the snapshot y becomes 130 + 170 = 300.
                offsetY = y - dragger.getTop();
                
                // compensate for the distance between raw screen and view coordinates
                offsetY -= ((int)ev.getRawY()) - y;
                // With a 400-wide row and x 350, the snapshot x is set to -50.
                offsetX = this.getChildAt(newitemId).getWidth();
                startDrag(newitemId, y);
                updateDragViewPosition(x, y);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                AppLog.logDebug(logTag,StringLookup.resolveString(2475));
                updateDragViewPosition(x, y);
                break;
            // Up, cancel and any other action end the drag.
            default:
                if (isDragging()){
                	disableDragging();
                    // Child index of the row that was pressed. target is null if that row is no
                    // longer a visible child.
                    int previousItemId = dragPosition - getFirstVisiblePosition();
                    View target = this.getChildAt( previousItemId );
                    dropPosition = pointToPosition(x,y);
                    // A release outside every row is clamped using the pressed row's bounds. For
                    // example, with top 100 and height 50, a y of 40 gives the first visible
                    // position and a y of 170 gives the last. A y between 100 and 150 stays
                    // invalid, and no drop is reported.
                    if (target!=null && dropPosition==AdapterView.INVALID_POSITION){
                        int top = target.getTop();
                    	if (top > y){
                            dropPosition = getFirstVisiblePosition();
                        }else if (target.getTop() + target.getHeight() < y){
                            dropPosition = getLastVisiblePosition();
                        }
                    }
                    AppLog.logDebug(logTag,StringLookup.resolveString(2473));
                    stopDrag(previousItemId);

                    // The drop listener receives adapter positions (from, to) and is called only
                    // when both are valid.
                    if (dropListener != null &&
                        dragPosition != AdapterView.INVALID_POSITION &&
                        dropPosition != AdapterView.INVALID_POSITION) {
                        dropListener.onChanged(dragPosition, dropPosition);
                        AppLog.logDebug(logTag,StringLookup.resolveString(2474));
                    }
                }
                break;
        }

        // Every event is consumed while dragging, so the list does not scroll under the snapshot.
        return true;
    }
    public void setDragListener(ListCallbacks dragListener){
        this.dragListener = dragListener;
    }
    public void setDropListener(DimensionListener dropListener) {
        this.dropListener = dropListener;
    }
    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }
}

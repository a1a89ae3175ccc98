/*
 * Draws a spending bar with two movable image markers on top of it. One marker sits at the warning
 * amount, placed relative to the bar's total, and the other sits at the right end of the bar as
 * the maximum. configure or a setter stores the values and flags, and applyWarning rounds the
 * warning to steps of 50. updateMarkers then turns that value into a left margin for each marker.
 * When dragging is enabled, move events turn a touch x back into a value, which goes through
 * applyWarning and reaches the FloatCallback listener. dispatchDraw places the markers again
 * whenever the inner bar's measured width changes.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import app.expenditure.agents.FloatCallback;

import app.res.DrawableResources;
import app.res.LayoutIds;
import res.ViewIds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import drawables.DrawableLoader;

import belnora.StringLookup;

public class BECAgentProgressBar extends RelativeLayout {

    private BECProgressBar progressBar;
    protected ImageView currentMarker;
    protected ImageView maxMarker;
    protected Rect currentMarkerBounds;
    protected Rect maxMarkerBounds;

    /**
     * Stays at -1 until the first move event. After that it holds the last touch x, clamped to the
     * range 0 to getWidth().
     */
    protected float dragX = -1.f;
    /**
     * Kept in the same units as the bar's total. After any applyWarning call it is either a
     * positive multiple of 50 or 1.
     */
    protected float warningAt;
    private FloatCallback listener;

    private boolean hasMax = false;
    private boolean hasWarning;
    private boolean draggable = false;

    public BECAgentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Caches the inner bar's width from the last placement, so dispatchDraw places the markers
     * again only after a real size change.
     */
    private int lastMeasuredWidth = 0;

    /**
     * Each marker is centred on its position by subtracting half its own width, then shifted right
     * by the container's left padding. For example, with total 1000, warningAt 250, bar width 400,
     * marker width 20 and paddingLeft 16, the result is 0.25*400-10 = 90, plus 16, giving 106. A
     * total of 0 is treated as 1 so the division cannot fail. Markers whose flag is off are set to
     * GONE rather than moved.
     */
    private void updateMarkers() {
        currentMarker.setImageDrawable(DrawableLoader.load(getContext(), DrawableResources.warning_marker));
        int paddingLeft = findViewById(ViewIds.progress_container).getPaddingLeft();
        int paddingRight = findViewById(ViewIds.progress_container).getPaddingRight();
        int width = progressBar.getMeasuredWidth();
        int currentWarningPx = (int)((warningAt / ((progressBar.getTotal() == 0f) ? 1.f : progressBar.getTotal())) * (width)
                -(currentMarker.getWidth()/2)) + paddingLeft;
        int maxPx = width - (maxMarker.getWidth()/2) + paddingLeft;
        if (hasWarning) {
            placeMarker(currentWarningPx, currentMarker);
        } else {
            if (currentMarker.getVisibility() != View.GONE) {
                currentMarker.setVisibility(View.GONE);
            }
        }
        if (hasMax) {
            placeMarker(maxPx, maxMarker);
        } else {
            if (maxMarker.getVisibility() != View.GONE) {
                maxMarker.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a touch x to an amount using this layout's full width, with no padding taken away. For
     * example, x 200 on a 400 px view with total 1000 gives 500.
     */
    private float pixelToValue(float px) {
        float pct = px / (getWidth());
        return pct * progressBar.getTotal();
    }

    /**
     * Only the left margin changes; the top, right and bottom margins stay as they are. The view
     * is made visible first, because updateMarkers may have hidden it earlier.
     */
    private void placeMarker(int currentWarningPx, View currentMarker) {
        if (currentMarker.getVisibility() != View.VISIBLE) {
            currentMarker.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)currentMarker.getLayoutParams();
        params.setMargins(currentWarningPx + 0, params.topMargin, params.rightMargin, params.bottomMargin);
        currentMarker.setLayoutParams(params);
    }

    /**
     * Integer division rounds to the nearest 50. For example, 137 becomes 162/50 = 3, so 150, and
     * 24 becomes 49/50 = 0. A result of 0 or less is stored as 1 so the warning never sits at
     * zero.
     */
    private void applyWarning(float val, boolean silent) {
        // snap the value to steps of 50
        float thisRound = ((int) val + 25) / 50 * 50;
        if (thisRound > 0.f) {
            this.warningAt = thisRound;
        } else {
            this.warningAt = 1.f;
        }
        updateMarkers();
        // configure and setWarning pass silent=true, so programmatic changes do not call the
        // listener. Only dragging, or updateTotal with silent=false, reports the value.
        if (listener != null && !silent) {
            listener.onValueChanged(thisRound);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar's width is known only after layout, so marker placement is checked here.
        // invalidate() redraws with the new margins.
        if (lastMeasuredWidth != progressBar.getMeasuredWidth()) {
            lastMeasuredWidth = progressBar.getMeasuredWidth();
            updateMarkers();
            invalidate();
        }
    }

    /**
     * Inflates the child layout into this view and keeps references to the bar and both markers.
     * Every other method depends on these fields. initDrawables must run before the bar's
     * applyColors can use its drawables.
     */
    protected void initView(Context context) {
        LayoutInflater li = (LayoutInflater)context.getSystemService(StringLookup.resolveString(11926));
        li.inflate(LayoutIds.bec_agent_progress_bar, this, true);
        progressBar = findViewById(ViewIds.progress_bar);
        progressBar.initDrawables();
        currentMarker = findViewById(ViewIds.warning_marker_view);
        maxMarker = findViewById(ViewIds.max_marker_view);
    }

    public boolean isWarningShown() {
        return this.hasWarning;
    }

    /**
     * Values go to the bar before applyWarning, so updateMarkers divides by the new total. Here
     * the warning is rounded but not clamped to the total. Both marker bounds are 48 dp squares.
     */
    public void configure(float total, float used, float warningAt, boolean hasWarning, boolean hasMax) {
        this.progressBar.setValues(total, used);
        this.hasWarning = hasWarning;
        this.hasMax = hasMax;
        this.applyWarning(warningAt, true);
        int dp48 = this.progressBar.dpToPx(48);
        this.currentMarkerBounds = new Rect();
        this.currentMarkerBounds.set(0, 0, dp48, dp48);
        this.maxMarkerBounds = new Rect();
        this.maxMarkerBounds.set(0, 0, dp48, dp48);
    }

    public FloatCallback getListener() {
        return listener;
    }

    public float getTotal() {
        return progressBar.getTotal();
    }

    public float getWarningAt() {
        return this.warningAt;
    }

    /**
     * Lowering the total below the warning pulls the warning down with it. For example, a new
     * total of 120 with a warning of 300 calls applyWarning(120), which gives 100.
     */
    public void updateTotal(float total, boolean silent) {
        this.progressBar.setTotal(total);
        if (total < this.warningAt) {
            this.applyWarning(total, silent);
        }
        updateMarkers();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on strings it cannot parse. The fill keeps
     * the parsed RGB at full alpha, and the background keeps the same RGB at alpha 0, so it is
     * fully transparent.
     */
    public void setCategoryForColors(String category) {
        int color = Color.parseColor(category);
        int fill = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        int background = Color.argb(0, Color.red(fill), Color.green(fill), Color.blue(fill));
        progressBar.applyColors(fill, background);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        if (this.draggable) {
            // Only ACTION_MOVE changes the value. Down and up events are still consumed by
            // returning true, which keeps the gesture coming to this listener.
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        dragX = event.getX();
                        if (dragX < 0f) {
                            dragX = 0f;
                        } else {
                            if (dragX > getWidth()) {
                                dragX = getWidth();
                            }
                        }
                        applyWarning(pixelToValue(dragX), false);
                    }
                    // Stops parent views, such as a scroll container, from taking over the gesture
                    // while the marker is being dragged.
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            });
        } else {
            setOnTouchListener(null);
        }
    }

    public void setHasMax(boolean hasMaximumMarker) {
        this.hasMax = hasMaximumMarker;
        updateMarkers();
    }

    public void setHasWarning(boolean hasWarningAt) {
        this.hasWarning = hasWarningAt;
        updateMarkers();
    }

    public void setListener(FloatCallback warningAtListener) {
        this.listener = warningAtListener;
    }

    public void setTotal(float total) {
        updateTotal(total, false);
    }

    /**
     * Clamps the warning to the current total and rounds it, without notifying the listener.
     */
    public void setWarning(float warning) {
        this.applyWarning(Math.min(warning, this.progressBar.getTotal()), true);
        updateMarkers();
    }
}

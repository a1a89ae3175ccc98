/*
 * Shows a horizontal bar made of two image views side by side, one for the used part and one for
 * the free part. Their layout weights are the used amount and the remaining amount, so the used
 * part fills used/total of the width. The colours come from two layered drawables, and applyColors
 * recolours the fill layer of each. The drawables exist only after initDrawables has run.
 * setValues stores numbers without changing the weights; the weights change only in updateLayout,
 * which applyColors, setTotal and setUsed call.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import app.res.DrawableResources;
import app.res.LayoutIds;
import res.ViewIds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drawables.DrawableLoader;

import belnora.StringLookup;

public class BECProgressBar extends LinearLayout {

    protected ImageView usedView;
    protected ImageView freeView;
    protected Rect freeBounds;
    protected Paint paint;
    protected Drawable usedDrawable;
    protected Rect usedBounds;
    protected Drawable freeDrawable;
    protected float total;
    protected float used;

    public BECProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Expects the drawable to contain a GradientDrawable layer with the fill-layer id. Any other
     * layer type makes the cast throw.
     */
    private void setLayerColor(LayerDrawable drawable, int color) {
        GradientDrawable layerDrawable = (GradientDrawable)drawable.findDrawableByLayerId(ViewIds.progress_fill_layer);
        layerDrawable.setColor(color);
        layerDrawable.invalidateSelf();
    }

    /**
     * Used is capped at the total and free is never negative. For example, total 1000 and used 300
     * give weights 300 and 700, a 30/70 split. Used 1200 gives weights 1000 and 0, a full bar. The
     * weights are cut to int, so fractional amounts are dropped.
     */
    private void updateLayout() {
        float used = Math.min(this.used, this.total);
        float free = this.total - (this.used) > 0.f ? (this.total - this.used) : 0.f;
        usedView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, (int)used));
        freeView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, (int)free));
        drawableStateChanged();
        invalidate();
    }

    /**
     * Converts using the screen density; for example, 48 dp at density 2.0 is 96 px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    protected void initDrawables() {
        usedDrawable = DrawableLoader.load(getContext(), DrawableResources.progress_used);
        freeDrawable = DrawableLoader.load(getContext(), DrawableResources.progress_free);
        paint = new Paint();
        paint.setColor(Color.GRAY);
        usedBounds = new Rect();
        freeBounds = new Rect();
        // A LinearLayout skips its own drawing by default, so this turns drawing back on.
        setWillNotDraw(false);
        drawableStateChanged();
    }

    protected void initView(Context context) {
        LayoutInflater li = (LayoutInflater)context.getSystemService(StringLookup.resolveString(8622));
        li.inflate(LayoutIds.bec_progress_bar, this, true);
        usedView = findViewById(ViewIds.used_view);
        freeView = findViewById(ViewIds.free_view);
    }

    /**
     * Only stores the numbers and redraws. The weights keep their old values until applyColors,
     * setTotal or setUsed calls updateLayout.
     */
    public void setValues(float total, float used) {
        this.total = total;
        this.used = used;
        invalidate();
    }

    public void applyColors(int fill, int background) {
        // mutate() gives each drawable its own state, so recolouring it does not change other
        // views that share the same resource.
        usedDrawable.mutate();
        freeDrawable.mutate();
        setLayerColor((LayerDrawable)usedDrawable, fill);
        setLayerColor((LayerDrawable)freeDrawable, background);
        updateLayout();
        usedView.setImageDrawable(usedDrawable);
        freeView.setImageDrawable(freeDrawable);
        drawableStateChanged();
        invalidate();
    }

    public float getTotal() {
        return this.total;
    }

    public float getUsed() {
        return this.used;
    }

    public void setTotal(float total) {
        this.total = total;
        updateLayout();
    }

    public void setUsed(float used) {
        this.used = used;
        updateLayout();
    }
}

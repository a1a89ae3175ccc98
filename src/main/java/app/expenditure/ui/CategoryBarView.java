/*
 * Inflates a bar layout into itself and sizes its fill and spacer children by layout weights, so
 * the fill's share of the height follows the amount bound to it. It then colors the fill and sets
 * a category icon. Each bar takes an equal share of its parent's width.
 */
package app.expenditure.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.expenditure.agents.ColorResolver;
import app.res.LayoutIds;
import app.res.ViewIds;

import belnora.StringLookup;

public class CategoryBarView extends LinearLayout {
    public CategoryBarView(Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringLookup.resolveString(11991));
        inflater.inflate(LayoutIds.categoryBar, this, true);
        // Width 0 with weight 1 and height -1 (match parent) make sibling bars in a horizontal
        // LinearLayout split the width equally.
        setLayoutParams(new LayoutParams(0, -1, 1f));
    }

    public void bindSegment(double startRatio, double endRatio, String fullCategoryId, String hexColor) {
        // These are weights, not sizes. With startRatio 30 and endRatio 100, the spacer gets
        // weight 70 and the fill 30, so the fill takes 30 of every 100 units of height the two
        // share.
        findViewById(ViewIds.barSpacer).setLayoutParams(new LinearLayout.LayoutParams(-1, 0, (float) (endRatio - startRatio)));
        findViewById(ViewIds.barFill).setLayoutParams(new LinearLayout.LayoutParams(-1, 0, Math.max(0f, (float) startRatio)));
        // Color.parseColor throws IllegalArgumentException when hexColor is not a color string it
        // accepts, such as #RRGGBB.
        findViewById(ViewIds.barFill).setBackgroundColor(Color.parseColor(hexColor));
        ((ImageView) findViewById(ViewIds.barIcon)).setImageResource(ColorResolver.resolveColor(fullCategoryId, null, false));
    }

    /**
     * The name the overview binds a bar by: an amount against the largest amount, which serve as
     * the fill's and the whole bar's weights.
     */
    public void bind(double amount, double maxAmount, String fullCategoryId, String hexColor) {
        bindSegment(amount, maxAmount, fullCategoryId, hexColor);
    }
}

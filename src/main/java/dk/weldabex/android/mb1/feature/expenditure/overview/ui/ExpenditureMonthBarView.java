/*
 * A vertical month bar whose filled and empty parts split the height by weight, measured against
 * the largest amount.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.ui;

import res.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpenditureMonthBarView extends LinearLayout {
    public ExpenditureMonthBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarData(double amount, double maxAmount, String label, int color) {
        // Weight 1 with width 0 gives every month bar an equal share of its row.
        setLayoutParams(new LayoutParams(0, -1, 1.0F));
        findViewById(ViewIds.barRemainder).setLayoutParams(new LayoutParams(-1, 0, (float) (maxAmount - amount) * 10.0F));
        // The fill weight never drops below 1, so a zero month still shows a sliver. Example:
        // amount 50 and max 200 give weights 1500 and 500, so the fill gets 25%.
        findViewById(ViewIds.barFill).setLayoutParams(new LayoutParams(-1, 0, Math.max(1.0F, (float) amount * 10.0F)));
        findViewById(ViewIds.barFill).setBackgroundColor(color);
        ((TextView) findViewById(ViewIds.barLabel)).setText(label);
    }
}

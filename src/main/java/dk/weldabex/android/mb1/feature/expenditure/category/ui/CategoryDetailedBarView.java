/*
 * Fills one bar row for an expense category. It sizes the bar's container, spacer and fill from
 * the category's share of a total, then sets the fill colour, icon and name, and shows the amount
 * in German number format. In the default mode the spacer and fill split a fixed 80dp row. In
 * expand mode the container takes a stored height and only the fill follows this category's share.
 * setBarHeight and setExpandToRowHeight only affect later bindCategory calls.
 */
package dk.weldabex.android.mb1.feature.expenditure.category.ui;

import app.expenditure.agents.ColorResolver;

import app.res.SlotGroupH;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Formatter;
import java.util.Locale;

import belnora.StringLookup;

public class CategoryDetailedBarView extends LinearLayout {
    /**
     * Container height in pixels for expand mode. Zero means unset, so the first bind stores its
     * own fill height and keeps it for later binds.
     */
    private int barHeight = 0;
    private boolean expandToRowHeight = false;

    public CategoryDetailedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCategory(double monthExpenditure, double catExpenditure, double totalExpenditure, double maxCategoryOutlay, String iconCategoryId, String catName, int barColor) {
        // Full bar height is 80dp
        int rowHeight = (int) (getContext().getResources().getDisplayMetrics().density * 80.0F);
        // Example: 250 of 1000 gives 0.25, so an 80dp row at density 2 (160px) gets a 40px fill
        // and a 120px spacer.
        double percentFillL1 = catExpenditure / totalExpenditure;
        if (this.expandToRowHeight) {
            // At least 1px, so a tiny or zero share still draws a visible line.
            int barHeight = Math.max(1, (int) (rowHeight * percentFillL1));
            if (this.barHeight == 0) {
                this.barHeight = barHeight;
            }
            // Width -1 is MATCH_PARENT; the container uses the stored height, the spacer
            // collapses, and the fill uses this bind's own share.
            findViewById(SlotGroupH.barContainer).setLayoutParams(new LinearLayout.LayoutParams(-1, this.barHeight));
            findViewById(SlotGroupH.barSpacer).setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
            findViewById(SlotGroupH.barFill).setLayoutParams(new LinearLayout.LayoutParams(-1, barHeight));
        } else {
            findViewById(SlotGroupH.barContainer).setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight));
            // The spacer takes the rest of the row, so together with the fill it spans the 80dp
            // row.
            findViewById(SlotGroupH.barSpacer).setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (rowHeight * (1.0d - percentFillL1))));
            findViewById(SlotGroupH.barFill).setLayoutParams(new LinearLayout.LayoutParams(-1, Math.max(1, (int) (rowHeight * percentFillL1))));
        }
        findViewById(SlotGroupH.barFill).setBackgroundColor(barColor);
        ((ImageView) findViewById(SlotGroupH.categoryIcon)).setImageResource(ColorResolver.resolveColor(iconCategoryId, null, false));
        TextView catNameTxt = (TextView) findViewById(SlotGroupH.categoryName);
        catNameTxt.setText(catName);
        if (catExpenditure > 0.0d) {
            // Style 1 is Typeface.BOLD, so only categories with spending are bold.
            catNameTxt.setTypeface(catNameTxt.getTypeface(), 1);
        }
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.GERMAN);
        numberFormat.setMaximumFractionDigits(1);
        Formatter formatter = new Formatter();
        formatter.close();
        // Uses exactly two decimals with German separators, e.g. 1234.5 becomes "1.234,50", which
        // is then inserted into the looked-up format pattern.
        NumberFormat nf = NumberFormat.getInstance(Locale.GERMAN);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        Formatter fmt = new Formatter();
        Object[] objArr = {nf.format(catExpenditure)};
        fmt.format(StringLookup.resolveString(21061), objArr);
        String tmpstr = fmt.toString();
        fmt.close();
        ((TextView) findViewById(SlotGroupH.amountText)).setText(tmpstr);
    }

    public void setBarHeight(double barHeightFactor) {
        // The factor scales the 80dp row, e.g. 0.5 at density 2 gives 80px, with a minimum of 1px.
        this.barHeight = Math.max(1, (int) (((int) (getContext().getResources().getDisplayMetrics().density * 80.0F)) * barHeightFactor));
    }

    public void setExpandToRowHeight(boolean expand) {
        this.expandToRowHeight = expand;
    }
}

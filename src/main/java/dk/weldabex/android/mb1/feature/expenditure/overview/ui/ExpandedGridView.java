package dk.weldabex.android.mb1.feature.expenditure.overview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandedGridView extends GridView {
    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sums one child per row, the one at the start of each column cycle; with 3 columns and 7
     * children, children 0, 3 and 6 are added.
     */
    private int getTotalHeightOfItemsInFirstColumn() {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if ((i % getColumnCount(true)) == 0) {
                total += getChildAt(i).getMeasuredHeight();
            }
        }
        return total;
    }

    public int getColumnCount(boolean refresh) {
        return getNumColumns();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure against a huge fixed height so that all rows get measured
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A zero total keeps the forced size from super.onMeasure while items still wait for
        // their first layout, and collapses the height to 0 when there are no items.
        if (getTotalHeightOfItemsInFirstColumn() != 0) {
            setMeasuredDimension(width, getTotalHeightOfItemsInFirstColumn());
        } else if (getCount() == 0) {
            setMeasuredDimension(width, 0);
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Layout params are always set to the row total, even when that is 0.
        layoutParams.height = getTotalHeightOfItemsInFirstColumn();
        setLayoutParams(layoutParams);
    }
}

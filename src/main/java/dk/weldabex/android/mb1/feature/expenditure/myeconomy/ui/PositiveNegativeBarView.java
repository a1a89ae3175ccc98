/*
 * A horizontal LinearLayout that inflates its child layout into itself and shows two bars. Each
 * bar has a filled part and a remaining part, sized by layout weights taken from the two amounts.
 */
package dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui;

import app.res.LayoutIds;
import res.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import belnora.StringLookup;

public class PositiveNegativeBarView extends LinearLayout
{
  public PositiveNegativeBarView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    inflateLayout(context);
  }

  private void inflateLayout(Context context)
  {
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(StringLookup.resolveString(15584));
    // Attaching to this view makes the inflated children findable by findViewById in setAmounts.
    inflater.inflate(LayoutIds.viewPositiveNegativeBar, this, true);
  }

  public void setAmounts(double firstAmount, double secondAmount, String firstText, String secondText)
  {
    // Width 0 with a weight (-1 height is MATCH_PARENT) sizes each part by its share of the
    // weights. Example: firstAmount 300 and secondAmount 100 give barFill 300/400 of the width if
    // both parts share a row.
    findViewById(ViewIds.barRemainder).setLayoutParams(new LayoutParams(0, -1, (float)secondAmount));
    findViewById(ViewIds.barFill).setLayoutParams(new LayoutParams(0, -1, (float)firstAmount));
    ((TextView)findViewById(ViewIds.barText)).setText(secondText);
    // The second bar uses the same weights as the first but puts fill before remainder, and it
    // shows firstText where the first bar shows secondText.
    findViewById(ViewIds.secondBarFill).setLayoutParams(new LayoutParams(0, -1, (float)firstAmount));
    findViewById(ViewIds.secondBarRemainder).setLayoutParams(new LayoutParams(0, -1, (float)secondAmount));
    ((TextView)findViewById(ViewIds.secondBarText)).setText(firstText);
  }
}

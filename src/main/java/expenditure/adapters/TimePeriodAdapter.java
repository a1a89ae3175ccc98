package expenditure.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureTimePeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner rows of the periods the overview can cover, in the bank's order, each shown by its text
 * (its name when it has no text).
 */
public class TimePeriodAdapter extends ArrayAdapter<String> {

    public TimePeriodAdapter(Context context, List<ExpenditureTimePeriod> timePeriods) {
        super(context, android.R.layout.simple_spinner_item, texts(timePeriods));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private static List<String> texts(List<ExpenditureTimePeriod> timePeriods) {
        List<String> texts = new ArrayList<>();
        if (timePeriods != null) {
            for (ExpenditureTimePeriod period : timePeriods) {
                if (period != null) {
                    texts.add(period.getTimePeriodTxt() != null ? period.getTimePeriodTxt() : period.getName());
                }
            }
        }
        return texts;
    }
}

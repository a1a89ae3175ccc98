/*
 * ArrayAdapter that renders StartupWarningPayment entries as list rows, reusing row views through
 * a ViewHolder stored as each view's tag. getView inflates the row layout when no reusable view is
 * given, then fills title, date, icon, amount, account, status and fee icon from the item. iconFor
 * maps the item's icon id to a drawable and falls back to a default. An IndexOutOfBoundsException
 * while building the row swaps in an error layout instead.
 */
package app.warning;

import app.res.DrawableResources;

import app.res.LayoutIds;

import app.res.ViewIds;

import app.logging.AppLog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.message.startupwarningrejected.model.StartupWarningPayment;

import java.util.ArrayList;

import belnora.StringLookup;

/**
 * Custom adapter to show start-up warning in a list
 */
public class StartupWarningAdapter extends ArrayAdapter<StartupWarningPayment> {

    /**
     * The same list object handed to ArrayAdapter, so both see the same entries.
     */
    public final ArrayList<StartupWarningPayment> items;
    private final Context context;
    private static final String TAG = null;

    static {
        // Runs once when the class is loaded.
        StringLookup.register(StartupWarningAdapter.class, 99);
    }

    /**
     * Initializes a new instance of the StartupWarningAdapter class.
     *
     * @param theContext   The theContext
     * @param objects      The list of payments
     */
    public StartupWarningAdapter(Context theContext, ArrayList<StartupWarningPayment> objects) {
        // Resource id 0 is never used for inflation because getView below inflates its own
        // layouts.
        super(theContext, 0, objects);
        this.items = objects;
        this.context = theContext;
    }

    /**
     * Get resource id to icon
     *
     * @param iconId The icon id
     * @return The resource identifier
     */
    private int iconFor(int iconId) {
        // Ids 4, 6 and anything outside 0 to 9 take the default branch; for example iconId 4 logs
        // the looked-up message with 4 appended and returns ICON_DEFAULT.
        switch (iconId) {
            case 0:
                return DrawableResources.ICON_0;
            case 1:
                return DrawableResources.ICON_1;
            case 2:
                return DrawableResources.ICON_2;
            case 3:
                return DrawableResources.ICON_3;
            case 5:
                return DrawableResources.ICON_5;
            case 7:
                return DrawableResources.ICON_7;
            case 8:
                return DrawableResources.ICON_8;
            case 9:
                return DrawableResources.ICON_9;
            default:
                AppLog.logError(TAG, StringLookup.resolveString(14240) + iconId);
                return DrawableResources.ICON_DEFAULT;
        }
    }

    /**
     * Get view for specific element
     *
     * @param rawPosition The position of the element
     * @param convertView The view to be converted
     * @return The converted view
     */
    @Override
    public View getView(int rawPosition, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        try {
            // A recycled view with the errorView id carries no ViewHolder tag, so it is rebuilt
            // here instead of having its tag cast.
            if (convertView == null || convertView.getId() == ViewIds.errorView) {
                // No (or wrong) view - create a new one
                viewHolder = new ViewHolder();
                // The context must be an Activity; any other Context makes this cast throw
                // ClassCastException, which the catch below does not handle.
                LayoutInflater vi = ((Activity) context).getLayoutInflater();
                // Inflating with a null root means the row root's layout parameters from the XML
                // are not applied.
                convertView = vi.inflate(LayoutIds.ITEM_LAYOUT, null);

                viewHolder.title = convertView.findViewById(ViewIds.warningTitle);
                viewHolder.date = convertView.findViewById(ViewIds.warningDate);
                viewHolder.icon = convertView.findViewById(ViewIds.warningIcon);
                viewHolder.amount = convertView.findViewById(ViewIds.warningAmount);
                viewHolder.account = convertView.findViewById(ViewIds.warningAccount);
                viewHolder.status = convertView.findViewById(ViewIds.warningStatus);
                viewHolder.feeIcon = convertView.findViewById(ViewIds.feeIcon);

                // set the view holder tag
                convertView.setTag(viewHolder);

            } else {
                // Use the existing view instead of creating a new one
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // An out-of-range position throws IndexOutOfBoundsException here, which the catch
            // turns into the error layout.
            StartupWarningPayment item = getItem(rawPosition);

            if (item != null) {
                String urlDetail = item.getUrlDetail();
                String errorString = StringLookup.resolveString(14241);

                // The fee icon shows only when urlDetail is non-null and differs from the
                // looked-up string; INVISIBLE keeps its space so rows stay aligned.
                if ((urlDetail != null) && !urlDetail.equals(errorString)) {
                    viewHolder.feeIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.feeIcon.setVisibility(View.INVISIBLE);
                }

                // Title falls back in order: group name, then receiver text, then the same
                // looked-up string used for the fee check.
                if ((item.getGroupName() != null) && (item.getGroupName().length() > 0)) {
                    viewHolder.title.setText(item.getGroupName());
                } else {
                    if ((item.getTextReceiver() != null) && (item.getTextReceiver().length() > 0)) {
                        viewHolder.title.setText(item.getTextReceiver());
                    } else {
                        viewHolder.title.setText(errorString);
                    }
                }
                viewHolder.date.setText(item.getDateTxt());
                // The icon id is converted to an int and mapped by iconFor, so unknown ids show
                // the default drawable.
                viewHolder.icon.setImageResource(iconFor(Integer.valueOf(item.getIconId())));
                viewHolder.amount.setText(item.getAmountTxt());
                viewHolder.account.setText(item.getAccountTo());
                viewHolder.status.setText(item.getStatusText());
            }
        } catch (IndexOutOfBoundsException e) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(LayoutIds.ERROR_LAYOUT, null);
        }

        // Returns the filled row, the error layout, or, when getItem yields null, the row
        // unchanged.
        return convertView;
    }

    /**
     * The holding pattern for a view
     */
    private static class ViewHolder {
        ImageView icon;
        TextView account;
        TextView amount;
        TextView date;
        TextView title;
        ImageView feeIcon;
        TextView status;
    }
}

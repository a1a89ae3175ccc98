package resources;

import dk.weldabex.android.mb1.R;

/**
 * View and item ids, named as in R.
 */
public abstract class ViewIds {
    public static final int abonnementItem = R.id.abonnementItem;
    public static final int addCarLayout = R.id.addCarLayout;
    public static final int adultsSpinner = R.id.adultsSpinner;
    public static final int akasseSpinner = R.id.akasseSpinner;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int breadcrumbsLayout = R.id.breadcrumbsLayout;
    public static final int carsTableLayout = R.id.carsTableLayout;
    public static final int consentItem = R.id.consentItem;
    public static final int continueButton = R.id.continueButton;
    public static final int delete4ImageView = R.id.delete4ImageView;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int joinedNameTextView = R.id.joinedNameTextView;
    public static final int joinedSpinner = R.id.joinedSpinner;
    public static final int joinedTableRow = R.id.joinedTableRow;
    public static final int kidsSpinner = R.id.kidsSpinner;
    public static final int name4TextView = R.id.name4TextView;
    public static final int ownerNameTextView = R.id.ownerNameTextView;
    public static final int scrollView1 = R.id.scrollView1;
    public static final int toolbar = R.id.toolbar;
    public static final int value4TextView = R.id.value4TextView;
}

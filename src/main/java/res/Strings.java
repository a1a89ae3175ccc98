package res;

import dk.weldabex.android.mb1.R;

/**
 * String resources, named as in R.
 */
public abstract class Strings {
    public static final int card_category_country_list_header = R.string.card_category_country_list_header;
    public static final int str_until = R.string.str_until;
    public static final int str_until_date = R.string.str_until_date;
}

package res;

import dk.weldabex.android.mb1.R;

/**
 * Layout resources, named as in R.
 */
public abstract class Layouts {
    public static final int card_button = R.layout.card_button;
    public static final int card_category_activity = R.layout.card_category_activity;
    public static final int card_text = R.layout.card_text;
    public static final int image_card = R.layout.image_card;
    public static final int include_container = R.layout.include_container;
    public static final int linear_two_text = R.layout.linear_two_text;
    public static final int list_progress = R.layout.list_progress;
    public static final int login_form = R.layout.login_form;
    public static final int main_screen = R.layout.main_screen;
    public static final int three_view = R.layout.three_view;
    public static final int two_text_image = R.layout.two_text_image;
    public static final int web_card = R.layout.web_card;
}

package res;

import dk.weldabex.android.mb1.R;

/**
 * Resource ids of several kinds (id, string), named as in R.
 */
public abstract class Ids {
    public static final int b_save_changes = R.string.b_save_changes;
    public static final int card_button_action = R.id.card_button_action;
    public static final int card_button_caption = R.id.card_button_caption;
    public static final int card_button_details = R.id.card_button_details;
    public static final int card_button_divider = R.id.card_button_divider;
    public static final int card_button_icon = R.id.card_button_icon;
    public static final int card_cat_list = R.id.card_cat_list;
    public static final int card_cat_list_header = R.id.card_cat_list_header;
    public static final int card_cat_open_period = R.id.card_cat_open_period;
    public static final int card_cat_payment_status = R.id.card_cat_payment_status;
    public static final int card_cat_payment_status_wrapper = R.id.card_cat_payment_status_wrapper;
    public static final int card_cat_txt_name = R.id.card_cat_txt_name;
    public static final int card_cat_txt_status = R.id.card_cat_txt_status;
    public static final int card_text_body = R.id.card_text_body;
    public static final int card_text_divider = R.id.card_text_divider;
    public static final int card_text_icon = R.id.card_text_icon;
    public static final int card_text_title = R.id.card_text_title;
    public static final int image_card_date = R.id.image_card_date;
    public static final int image_card_info = R.id.image_card_info;
    public static final int image_card_name = R.id.image_card_name;
    public static final int image_card_price = R.id.image_card_price;
    public static final int image_card_thumbnail = R.id.image_card_thumbnail;
    public static final int image_card_title = R.id.image_card_title;
    public static final int include_footer = R.id.include_footer;
    public static final int include_header = R.id.include_header;
    public static final int linear_label = R.id.linear_label;
    public static final int linear_value = R.id.linear_value;
    public static final int list_header = R.id.list_header;
    public static final int list_items = R.id.list_items;
    public static final int login_button = R.id.login_button;
    public static final int login_confirm_input = R.id.login_confirm_input;
    public static final int login_confirm_layout = R.id.login_confirm_layout;
    public static final int login_email_input = R.id.login_email_input;
    public static final int login_email_layout = R.id.login_email_layout;
    public static final int login_forgot = R.id.login_forgot;
    public static final int login_password_input = R.id.login_password_input;
    public static final int login_password_layout = R.id.login_password_layout;
    public static final int login_remember = R.id.login_remember;
    public static final int main_bottom_barrier = R.id.main_bottom_barrier;
    public static final int main_content = R.id.main_content;
    public static final int main_empty_text = R.id.main_empty_text;
    public static final int main_fab = R.id.main_fab;
    public static final int main_hero_image = R.id.main_hero_image;
    public static final int main_list = R.id.main_list;
    public static final int main_motion = R.id.main_motion;
    public static final int main_overlay = R.id.main_overlay;
    public static final int main_refresh = R.id.main_refresh;
    public static final int main_spacer = R.id.main_spacer;
    public static final int main_subtitle = R.id.main_subtitle;
    public static final int main_title = R.id.main_title;
    public static final int main_toolbar = R.id.main_toolbar;
    public static final int main_top_barrier = R.id.main_top_barrier;
    public static final int progress = R.id.progress;
    public static final int region_period_forever = R.id.region_period_forever;
    public static final int region_period_to = R.id.region_period_to;
    public static final int scroll = R.id.scroll;
    public static final int three_view_first = R.id.three_view_first;
    public static final int three_view_label = R.id.three_view_label;
    public static final int three_view_second = R.id.three_view_second;
    public static final int three_view_third = R.id.three_view_third;
    public static final int toolbar = R.id.toolbar;
    public static final int two_text_icon = R.id.two_text_icon;
    public static final int two_text_subtitle = R.id.two_text_subtitle;
    public static final int two_text_title = R.id.two_text_title;
    public static final int web_card_content = R.id.web_card_content;
    public static final int web_card_title = R.id.web_card_title;
}

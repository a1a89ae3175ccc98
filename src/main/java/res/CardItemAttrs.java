package res;

import dk.weldabex.android.mb1.R;

/**
 * Attribute array and indices read by CardDetailsItemView.
 */
public abstract class CardItemAttrs {
    public static final int contentTextIndex = R.styleable.CardDetailsItemView_contentText;
    public static final int headerTextIndex = R.styleable.CardDetailsItemView_headerText;
    public static final int[] IDs = R.styleable.CardDetailsItemView;
}

package res;

import dk.weldabex.android.mb1.R;

/**
 * Layout resources, named as in R.
 */
public abstract class SlotGroupI {
    public static final int cardImage = R.layout.cardImage;
    public static final int cardRecycler = R.layout.cardRecycler;
    public static final int cardTextButtons = R.layout.cardTextButtons;
    public static final int constraintImage = R.layout.constraintImage;
    public static final int coordinatorProgress = R.layout.coordinatorProgress;
    public static final int coordinatorRecycler = R.layout.coordinatorRecycler;
    public static final int formScreen = R.layout.formScreen;
    public static final int fragmentContainer = R.layout.fragmentContainer;
    public static final int plainView = R.layout.plainView;
    public static final int swipeRefresh = R.layout.swipeRefresh;
    public static final int toolbarList = R.layout.toolbarList;
    public static final int twoTextLayout = R.layout.twoTextLayout;
}

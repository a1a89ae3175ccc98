package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytezo.fintechbridge.BridgeView;
import com.google.android.material.button.MaterialButton;
import dk.weldabex.android.mb1.R;

/** The home page's subscriptions card: the bank partner's view and the rows of buttons around it (layout bridge_card). */
public final class BridgeCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rowOne;
    public final ConstraintLayout rowTwo;
    public final ConstraintLayout rowThree;
    public final BridgeView bridgeView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;

    private BridgeCardBinding(ConstraintLayout rootView, ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree, BridgeView bridgeView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton) {
        this.rootView = rootView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.bridgeView = bridgeView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BridgeCardBinding bind(View view) {
        ConstraintLayout rowOne = ViewBindings.findChildViewById(view, R.id.bridgeRowOne);
        if (rowOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeRowOne));
        }
        ConstraintLayout rowTwo = ViewBindings.findChildViewById(view, R.id.bridgeRowTwo);
        if (rowTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeRowTwo));
        }
        ConstraintLayout rowThree = ViewBindings.findChildViewById(view, R.id.bridgeRowThree);
        if (rowThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeRowThree));
        }
        BridgeView bridgeView = ViewBindings.findChildViewById(view, R.id.bridgeCardView);
        if (bridgeView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeCardView));
        }
        MaterialButton firstButton = ViewBindings.findChildViewById(view, R.id.bridgeFirstButton);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeFirstButton));
        }
        MaterialButton secondButton = ViewBindings.findChildViewById(view, R.id.bridgeSecondButton);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeSecondButton));
        }
        MaterialButton thirdButton = ViewBindings.findChildViewById(view, R.id.bridgeThirdButton);
        if (thirdButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeThirdButton));
        }
        MaterialButton fourthButton = ViewBindings.findChildViewById(view, R.id.bridgeFourthButton);
        if (fourthButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bridgeFourthButton));
        }
        return new BridgeCardBinding((ConstraintLayout) view, rowOne, rowTwo, rowThree, bridgeView, firstButton, secondButton, thirdButton, fourthButton);
    }

    public static BridgeCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bridge_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

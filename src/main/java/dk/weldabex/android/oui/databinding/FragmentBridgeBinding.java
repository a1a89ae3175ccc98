package dk.weldabex.android.oui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import dk.weldabex.android.mb1.R;

/**
 * The views of the bridge fragment (R.layout.fragment_bridge): the micro-frontend's app bar, its
 * second-level menu, and the pull-to-refresh space that holds the micro-frontend (R.id.container).
 */
public final class FragmentBridgeBinding implements ViewBinding {
    private final LinearLayout root;
    public final Toolbar openUiToolbar;
    public final HorizontalScrollView openUiSecondLevelMenuScrollView;
    public final ChipGroup openUiSecondLevelMenu;
    public final SwipeRefreshLayout fragmentOpenUiSwipeRefreshLayout;
    public final FrameLayout openUiFragmentSpace;

    private FragmentBridgeBinding(LinearLayout root) {
        this.root = root;
        this.openUiToolbar = root.findViewById(R.id.openUiToolbar);
        this.openUiSecondLevelMenuScrollView = root.findViewById(R.id.openUiSecondLevelMenuScrollView);
        this.openUiSecondLevelMenu = root.findViewById(R.id.openUiSecondLevelMenu);
        this.fragmentOpenUiSwipeRefreshLayout = root.findViewById(R.id.fragmentOpenUiSwipeRefreshLayout);
        this.openUiFragmentSpace = root.findViewById(R.id.openUiFragmentSpace);
    }

    public static FragmentBridgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_bridge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentBridgeBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;

/**
 * Binding for the fragment_insurance_overview layout: the toolbar, the progress, the list of
 * insurances and the button that opens the bank's page of all insurances.
 */
public final class FragmentInsuranceOverviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final ProgressBar progress;

    public final RecyclerView recycler;

    public final Button button;

    private FragmentInsuranceOverviewBinding(LinearLayout rootView, Toolbar toolbar, ProgressBar progress, RecyclerView recycler, Button button) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progress = progress;
        this.recycler = recycler;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInsuranceOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_insurance_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInsuranceOverviewBinding bind(View rootView) {
        int[] ids = {R.id.insuranceOverviewToolbar, R.id.insuranceOverviewProgress, R.id.insuranceOverviewRecycler, R.id.insuranceOverviewButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentInsuranceOverviewBinding((LinearLayout) rootView, (Toolbar) views[0], (ProgressBar) views[1], (RecyclerView) views[2], (Button) views[3]);
    }
}

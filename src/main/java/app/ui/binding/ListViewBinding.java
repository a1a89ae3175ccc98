/*
 * Binds a layout whose single child of interest is a ListView. inflate creates
 * LayoutIds.listViewLayout, and bind finds the list below the root. bind then wraps the list with
 * the root cast to RelativeLayout, or throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import belnora.StringLookup;

public final class ListViewBinding implements ViewBinding {
    /**
     * The root type here is RelativeLayout, unlike the ConstraintLayout or LinearLayout roots of
     * the other bindings, so a root of another type fails at the cast in bind.
     */
    private final RelativeLayout rootView;

    public final ListView listView;

    private ListViewBinding(RelativeLayout rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ListViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListViewBinding bind(View rootView) {
        // id holds the looked-up view id so a missing view can be reported by name.
        int id;
        // With only one lookup, a null ListView breaks to the throw below, and the message names
        // listViewList's resource.
        missingId: {
            id = ViewIds.listViewList;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new ListViewBinding((RelativeLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(24627).concat(missingId));
    }
}

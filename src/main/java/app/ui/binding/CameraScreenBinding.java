/*
 * Gives direct typed references to the views of the camera screen layout. inflate creates
 * LayoutIds.cameraScreenLayout, attaches it to a parent only when asked, and hands the root to
 * bind. bind looks up nine child views by id in a fixed order and stops at the first one that is
 * missing, throwing an exception that names it. If every view is found, the private constructor
 * stores them once, and callers reach them through the public final fields and the root through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import belnora.StringLookup;

public final class CameraScreenBinding implements ViewBinding {
    /**
     * The inflated root. bind casts it to ConstraintLayout only after all nine lookups succeed, so
     * a root of another type throws ClassCastException rather than the missing-id exception.
     */
    private final ConstraintLayout rootView;

    /**
     * The four overlay fields are plain Views, so bind checks only that they are present, not what
     * type they are.
     */
    public final View overlayBottom;

    public final View overlayLeft;

    public final View overlayRight;

    public final View overlayTop;

    public final TextView hintText;

    public final PreviewView previewView;

    public final ProgressBar progressBar;

    public final View shutterView;

    public final Toolbar toolbar;

    /**
     * The parameters are in a different order from the fields, and bind passes views in this
     * parameter order. Most of them are typed View, so swapping two arguments still compiles and
     * binds the wrong view.
     */
    private CameraScreenBinding(ConstraintLayout rootView, View overlayTop, View overlayBottom,
            View overlayLeft, View overlayRight, PreviewView previewView, TextView hintText,
            Toolbar toolbar, ProgressBar progressBar, View shutterView) {
        this.rootView = rootView;
        this.overlayBottom = overlayBottom;
        this.overlayLeft = overlayLeft;
        this.overlayRight = overlayRight;
        this.overlayTop = overlayTop;
        this.hintText = hintText;
        this.previewView = previewView;
        this.progressBar = progressBar;
        this.shutterView = shutterView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams and
     * nothing is attached.
     */
    public static CameraScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so parent only supplies
        // LayoutParams and bind receives the layout's own root. The root is added afterwards, and
        // a true flag with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.cameraScreenLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraScreenBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each null lookup breaks out of this labelled block with id still naming the missing
        // view. Success returns from inside the block, so the code after it runs only on failure.
        missingId: {
            id = ViewIds.cameraScreenOverlayTop;
            View overlayTop = ViewBindings.findChildViewById(rootView, id);
            if (overlayTop == null) {
                break missingId;
            }

            id = ViewIds.cameraScreenOverlayBottom;
            View overlayBottom = ViewBindings.findChildViewById(rootView, id);
            if (overlayBottom == null) {
                break missingId;
            }

            id = ViewIds.cameraScreenOverlayLeft;
            View overlayLeft = ViewBindings.findChildViewById(rootView, id);
            if (overlayLeft == null) {
                break missingId;
            }

            id = ViewIds.cameraScreenOverlayRight;
            View overlayRight = ViewBindings.findChildViewById(rootView, id);
            if (overlayRight == null) {
                break missingId;
            }

            id = ViewIds.cameraScreenPreviewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = ViewIds.cameraScreenHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.cameraScreenToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This lookup uses the shared loadingProgressBar id rather than a cameraScreen one,
            // and TransferFormBinding looks up the same id.
            id = ViewIds.loadingProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.cameraScreenShutterView;
            View shutterView = ViewBindings.findChildViewById(rootView, id);
            if (shutterView == null) {
                break missingId;
            }

            return new CameraScreenBinding((ConstraintLayout) rootView, overlayTop, overlayBottom,
                    overlayLeft, overlayRight, previewView, hintText, toolbar, progressBar,
                    shutterView);
        }
        // getResourceName gives the full name in package:type/entry form, and that name is
        // appended to the StringLookup text. It throws Resources.NotFoundException instead if the
        // id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.resolveString(3668).concat(missingId));
    }
}

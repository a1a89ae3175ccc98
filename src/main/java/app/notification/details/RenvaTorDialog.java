/*
 * Hosts a notification card in a dialog fragment and turns the card's callbacks into handler calls
 * and fragment navigation keyed by a result string. onCreateView must run before onActionClicked
 * or onDismiss, because it fills details and resultKey from the arguments. Both later paths throw
 * an uninitialized-property error while those fields are still null. Closing through the icon only
 * dismisses, so the handler learns of the dismissal in onDismiss.
 */
package app.notification.details;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

import app.core.FragmentNavigation;

import java.io.Serializable;

import app.ui.binding.CardButtonBinding2;

import kotlin.TuplesKt;

import androidx.core.os.BundleCompat;

import androidx.core.os.BundleKt;

import belnora.StringLookup;

import styles.ThemeRes;

import notifications.PageSpecificNotificationHandler;
import notifications.PageSpecificNotificationRepository;

import app.rx.disposables.DisposableContainer;

/**
 * Shows one notification card as a dialog. The details and result key travel in the arguments,
 * while the handler is held in a field set by the constructor, or built again in onCreateView when
 * the framework re-creates the dialog.
 */
public final class RenvaTorDialog extends DialogFragment implements RenvaTorListener {

    public static final Companion Companion = new Companion(null);
    private CardButtonBinding2 binding;
    private PageSpecificNotificationDetails details;
    private String resultKey;
    /**
     * Null after the framework re-creates the dialog through the no-argument constructor, until
     * onCreateView rebuilds it.
     */
    private PageSpecificNotificationHandler listener;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The two argument keys written here are read back in onCreateView, so both places must
         * agree on them or the lookups there fail.
         */
        public final RenvaTorDialog newInstance(PageSpecificNotificationDetails pageSpecificNotificationDetails, String resultKey, PageSpecificNotificationHandler pageSpecificNotificationHandler) {
            Intrinsics.checkNotNullParameter(pageSpecificNotificationDetails, StringLookup.resolveString(19680));
            Intrinsics.checkNotNullParameter(resultKey, StringLookup.resolveString(19681));
            Intrinsics.checkNotNullParameter(pageSpecificNotificationHandler, StringLookup.resolveString(19682));
            RenvaTorDialog renvaTorDialog = new RenvaTorDialog(pageSpecificNotificationHandler);
            renvaTorDialog.setArguments(BundleKt.bundleOf(TuplesKt.to(StringLookup.resolveString(19683), pageSpecificNotificationDetails), TuplesKt.to(StringLookup.resolveString(19684), resultKey)));
            return renvaTorDialog;
        }
    }

    /**
     * Required for framework re-creation; this path leaves the listener null until onCreateView
     * builds one.
     */
    public RenvaTorDialog() {
    }

    public RenvaTorDialog(PageSpecificNotificationHandler pageSpecificNotificationHandler) {
        Intrinsics.checkNotNullParameter(pageSpecificNotificationHandler, StringLookup.resolveString(6367));
        this.listener = pageSpecificNotificationHandler;
    }

    @Override
    public int getTheme() {
        return ThemeRes.notificationDialogTheme;
    }

    @Override
    public void onCloseRequested(PageSpecificNotificationDetails pageSpecificNotificationDetails) {
        Intrinsics.checkNotNullParameter(pageSpecificNotificationDetails, StringLookup.resolveString(6368));
        // dismiss leads to onDismiss, which tells the handler and navigates with the result key.
        dismiss();
    }

    @Override
    public void onActionClicked(PageSpecificNotificationDetails pageSpecificNotificationDetails) {
        Intrinsics.checkNotNullParameter(pageSpecificNotificationDetails, StringLookup.resolveString(6369));
        // The handler processes the tap before navigation; this method itself never calls dismiss.
        this.listener.handleNotificationTap(pageSpecificNotificationDetails);
        String str = this.resultKey;
        if (str == null) {
            // Throws when onCreateView has not yet set the key, so the null assignment after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6370));
            str = null;
        }
        FragmentNavigation.openFragment(this, str);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringLookup.resolveString(6371));
        // Details must be present in the arguments; checkNotNull throws otherwise, so a dialog
        // built without newInstance fails here.
        Object detailsArgument = BundleCompat.getParcelable(requireArguments(), StringLookup.resolveString(6372), PageSpecificNotificationDetails.class);
        Intrinsics.checkNotNull(detailsArgument);
        this.details = (PageSpecificNotificationDetails) detailsArgument;
        Serializable resultKeyArgument = BundleCompat.getSerializable(requireArguments(), StringLookup.resolveString(6373), String.class);
        Intrinsics.checkNotNull(resultKeyArgument);
        this.resultKey = (String) resultKeyArgument;
        // Rebuilds the handler after re-creation, when the constructor that takes it was not used;
        // each rebuild gets a fresh disposable container.
        if (this.listener == null) {
            this.listener = new PageSpecificNotificationHandler(requireContext(), PageSpecificNotificationRepository.create(requireContext()), new DisposableContainer());
        }
        CardButtonBinding2 inflated = CardButtonBinding2.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflated, StringLookup.resolveString(6374));
        this.binding = inflated;
        RenvaTorBinder renvaTorBinder = RenvaTorBinder.INSTANCE;
        CardButtonBinding2 currentBinding = this.binding;
        PageSpecificNotificationDetails pageSpecificNotificationDetails = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6375));
            currentBinding = null;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(6376));
        PageSpecificNotificationDetails pageSpecificNotificationDetails2 = this.details;
        if (pageSpecificNotificationDetails2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6377));
        } else {
            pageSpecificNotificationDetails = pageSpecificNotificationDetails2;
        }
        // Passing true adds the dialog padding and headline style; this dialog is the listener for
        // both card clicks.
        renvaTorBinder.bind(currentBinding, context, pageSpecificNotificationDetails, this, true);
        CardButtonBinding2 rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6375));
            rootBinding = null;
        }
        CardView root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringLookup.resolveString(6378));
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, StringLookup.resolveString(6379));
        PageSpecificNotificationHandler pageSpecificNotificationHandler = this.listener;
        PageSpecificNotificationDetails pageSpecificNotificationDetails = this.details;
        String str = null;
        if (pageSpecificNotificationDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6380));
            pageSpecificNotificationDetails = null;
        }
        // The handler records the dismissal first, then navigation runs with the result key, and
        // only then does the base class finish dismissing.
        pageSpecificNotificationHandler.dismissNotification(pageSpecificNotificationDetails);
        String str2 = this.resultKey;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6381));
        } else {
            str = str2;
        }
        FragmentNavigation.openFragment(this, str);
        super.onDismiss(dialogInterface);
    }
}

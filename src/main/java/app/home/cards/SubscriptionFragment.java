/*
 * Drives a card that shows one of three rows, depending on the consent state handed to bind:
 * loading, error, or an embedded BridgeView page. bind must run first. It resolves the hosting
 * activity as a Host, stores the state, wires four buttons and a bridge listener, then calls
 * checkSubscription. That method either picks the loading or error row directly or starts
 * SubscriptionHelper initialization, whose callback then picks the bridge or error row. Every row
 * switch goes through runOnUiThread, and all four button handlers share one RateLimiter.
 */
package app.home.cards;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.cytezo.fintechbridge.BridgeView;
import com.cytezo.fintechbridge.Page;
import com.cytezo.fintechbridge.ViewError;
import com.cytezo.fintechbridge.ViewStatus;

import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.feature.subscriptions.SubscriptionHelper;

import app.core.RateLimiter;
import app.logging.AppLog;
import app.navigation.Destination;
import app.ui.binding.BridgeCardBinding;

import landingpage.state.ConsentHolder;

import kotlin.Unit;

import viewholders.FragmentViewHolder;

import belnora.StringLookup;

public final class SubscriptionFragment extends FragmentViewHolder {
    public static final Companion Companion = new Companion(null);
    private final TextView activateButton;
    private final BridgeView bridgeView;
    private final ConstraintLayout bridgeLayout;
    private final ConstraintLayout errorLayout;
    /**
     * Set by bind from the activity; the help and back handlers skip their call while it is null.
     */
    private Host host;
    private final ConstraintLayout loadingLayout;
    /**
     * Consent state stored by bind; checkSubscription reads it to choose the row.
     */
    private ConsentHolder state;
    private final TextView backButton;
    private final TextView helpButton;
    /**
     * A single guard shared by all four buttons: each handler acts only when shouldProceed returns
     * true.
     */
    private final RateLimiter clickGuard;
    private final TextView settingsButton;
    /**
     * The simple class name, used as the log tag through getTag and Companion.getTag.
     */
    private static final String TAG = SubscriptionFragment.class.getSimpleName();

    public SubscriptionFragment(FragmentActivity fragment, BridgeCardBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(16174));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(16175));
        // rowTwo becomes the error row, rowOne the loading row and rowThree the bridge row; the
        // apply methods toggle exactly these three.
        ConstraintLayout rowTwo = binding.rowTwo;
        Intrinsics.checkNotNullExpressionValue(rowTwo, StringLookup.resolveString(16176));
        this.errorLayout = rowTwo;
        ConstraintLayout rowOne = binding.rowOne;
        Intrinsics.checkNotNullExpressionValue(rowOne, StringLookup.resolveString(16177));
        this.loadingLayout = rowOne;
        ConstraintLayout rowThree = binding.rowThree;
        Intrinsics.checkNotNullExpressionValue(rowThree, StringLookup.resolveString(16178));
        this.bridgeLayout = rowThree;

        BridgeView bridge = binding.bridgeView;
        Intrinsics.checkNotNullExpressionValue(bridge, StringLookup.resolveString(16179));
        this.bridgeView = bridge;

        // The buttons are renamed here: thirdButton is back, secondButton is help, firstButton is
        // settings and fourthButton is activate.
        MaterialButton thirdButton = binding.thirdButton;
        Intrinsics.checkNotNullExpressionValue(thirdButton, StringLookup.resolveString(16180));
        this.backButton = thirdButton;
        MaterialButton secondButton = binding.secondButton;
        Intrinsics.checkNotNullExpressionValue(secondButton, StringLookup.resolveString(16181));
        this.helpButton = secondButton;
        MaterialButton firstButton = binding.firstButton;
        Intrinsics.checkNotNullExpressionValue(firstButton, StringLookup.resolveString(16182));
        this.settingsButton = firstButton;
        MaterialButton fourthButton = binding.fourthButton;
        Intrinsics.checkNotNullExpressionValue(fourthButton, StringLookup.resolveString(16183));
        this.activateButton = fourthButton;
        this.clickGuard = new RateLimiter();
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the three rows is shown.
     * applyErrorLayout and applyBridgeLayout follow the same pattern.
     */
    private static final void applyLoadingLayout(SubscriptionFragment fragment) {
        fragment.errorLayout.setVisibility(8);
        fragment.loadingLayout.setVisibility(0);
        fragment.bridgeLayout.setVisibility(8);
    }

    private static final void applyErrorLayout(SubscriptionFragment fragment) {
        fragment.errorLayout.setVisibility(0);
        fragment.loadingLayout.setVisibility(8);
        fragment.bridgeLayout.setVisibility(8);
    }

    /**
     * Callback for SubscriptionHelper.initialize. Only SUCCESS shows the bridge; any other result
     * shows the error row. Unit.INSTANCE is returned as the callback's result.
     */
    private static final Unit handleInitResult(SubscriptionFragment fragment, SubscriptionHelper.InitializationResult it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(16184));
        if (it == SubscriptionHelper.InitializationResult.SUCCESS) {
            fragment.showBridge();
        } else {
            fragment.showError();
        }
        return Unit.INSTANCE;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Opens the SUBSCRIPTION_SETTINGS destination, the same intent that onSettingsClick builds.
     */
    private static final void onActivateClick(SubscriptionFragment fragment, View view) {
        if (fragment.clickGuard.shouldProceed()) {
            fragment.getFragment().startActivity(ActivityIntents.Companion.createIntent(Destination.SUBSCRIPTION_SETTINGS, fragment.getFragment()));
        }
    }

    /**
     * The help button's handler calls host.onClose.
     */
    private static final void onHelpClick(SubscriptionFragment fragment, View view) {
        Host host;
        if (fragment.clickGuard.shouldProceed() && (host = fragment.host) != null) {
            host.onClose();
        }
    }

    private static final void onSettingsClick(SubscriptionFragment fragment, View view) {
        if (fragment.clickGuard.shouldProceed()) {
            fragment.getFragment().startActivity(ActivityIntents.Companion.createIntent(Destination.SUBSCRIPTION_SETTINGS, fragment.getFragment()));
        }
    }

    /**
     * The back button's handler calls host.onRetry.
     */
    private static final void onBackClick(SubscriptionFragment fragment, View view) {
        Host host;
        if (fragment.clickGuard.shouldProceed() && (host = fragment.host) != null) {
            host.onRetry();
        }
    }

    /**
     * Because of runOnUiThread, checkSubscription and the initialization callback can switch rows
     * from any thread; on the UI thread the action runs at once.
     */
    private final void showLoading() {
        getFragment().runOnUiThread(() -> {
            applyLoadingLayout(this);
        });
    }

    private final void showError() {
        getFragment().runOnUiThread(() -> {
            applyErrorLayout(this);
        });
    }

    /**
     * The checks run in this order: no state gives the error row, a state with null consent gives
     * the loading row, and a consent that is not accepted gives the error row. Only an accepted
     * consent starts initialization.
     */
    private final void checkSubscription() {
        ConsentHolder consentHolder = this.state;
        if (consentHolder == null) {
            showError();
        } else if (consentHolder.getConsent() == null) {
            showLoading();
        } else if (!consentHolder.getConsent().isCytezoAccepted()) {
            showError();
        } else {
            SubscriptionHelper subscriptionHelper = SubscriptionHelper.INSTANCE;
            // The result arrives later through handleInitResult. Until then the visible row is
            // left unchanged.
            subscriptionHelper.initialize(getFragment(), it -> {
                return handleInitResult(this, (SubscriptionHelper.InitializationResult) it);
            });
        }
    }

    private final void showBridge() {
        getFragment().runOnUiThread(() -> {
            applyBridgeLayout(this);
        });
    }

    /**
     * Besides showing the bridge row, this loads a fixed Page into bridgeView and turns on
     * autosizing. It repeats on every successful initialization.
     */
    private static final void applyBridgeLayout(SubscriptionFragment fragment) {
        fragment.errorLayout.setVisibility(8);
        fragment.loadingLayout.setVisibility(8);
        fragment.bridgeLayout.setVisibility(0);
        fragment.bridgeView.setPage(new Page(StringLookup.resolveString(16185), null));
        fragment.bridgeView.setAutosizeEnabled(true);
    }

    /**
     * Must be called before any button works, because the listeners are set here. Calling it again
     * replaces the host, state and listeners and rechecks the subscription.
     */
    public void bind(ConsentHolder state) {
        Intrinsics.checkNotNullParameter(state, StringLookup.resolveString(16186));
        FragmentActivity activity = getFragment();
        Host host;
        if (activity instanceof Host) {
            host = (Host) activity;
        } else {
            host = null;
        }
        this.host = host;
        // An activity that does not implement Host fails fast with a ClassCastException whose
        // message starts with the activity's toString.
        if (host == null) {
            throw new ClassCastException(getFragment() + StringLookup.resolveString(16187));
        }
        this.state = state;
        this.activateButton.setOnClickListener(view -> onActivateClick(this, view));
        this.helpButton.setOnClickListener(view -> onHelpClick(this, view));
        this.settingsButton.setOnClickListener(view -> onSettingsClick(this, view));
        this.backButton.setOnClickListener(view -> onBackClick(this, view));
        // Listener overrides: a logs the view and status, c logs the error and may switch to the
        // error row, and d, e and f do nothing.
        this.bridgeView.setListener(new BridgeView.h_2() {
            @Override
            protected void a(BridgeView view, ViewStatus status) {
                AppLog.log(SubscriptionFragment.Companion.getTag(), StringLookup.resolveString(1157) + view + StringLookup.resolveString(1158) + status);
            }

            @Override
            protected void c(BridgeView view, ViewError error) {
                AppLog.log(SubscriptionFragment.Companion.getTag(), StringLookup.resolveString(1159) + error);
                // Only a missing template or a timeout switches to the error layout.
                if (!Intrinsics.areEqual(error != null ? error.e() : null, ViewError.NO_TEMPLATE.e())
                        && !Intrinsics.areEqual(error != null ? error.e() : null, ViewError.VIEW_TIMED_OUT.e())) {
                    return;
                }
                SubscriptionFragment.this.showError();
            }

            @Override
            protected void d(BridgeView view) {
            }

            @Override
            protected void e(BridgeView view, Page page) {
            }

            @Override
            protected void f(BridgeView view, String value) {
            }
        });
        // Runs last, once host, state and listeners are all in place.
        checkSubscription();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return SubscriptionFragment.getTag();
        }
    }

    /**
     * The contract the hosting activity must implement; bind casts the activity to it.
     */
    public interface Host {
        void onClose();

        void onRetry();
    }
}

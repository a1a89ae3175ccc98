/*
 * Abstract BottomBarActivity that hosts ZalneRiaPageFragment without a toolbar or bottom bar.
 * getFragmentArguments needs two inputs: the session's user id and an ExchangeParams from the
 * launching intent. When both are present, it combines them with app-session details, feature
 * flags and the current locale's language code into BridgeFragmentParameters, packed into a Bundle
 * under a resolved key. If either is missing, the arguments are null.
 */
package app.renrivo;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import dk.weldabex.android.mb1.base.ui.BottomBarActivity;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaPageFragment;
import dk.weldabex.android.oui.bridge.model.BridgeFragmentParameters;

import app.core.AppLanguage;
import app.core.FeatureFlags;

import app.model.ExchangeParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

import belnora.StringLookup;

public abstract class ZalneRiaActivity2 extends BottomBarActivity {

    public static final ActivityCompanion Companion = new ActivityCompanion(null);


    /**
     * Builds four configs. The page config comes from the ExchangeParams name, path and visible
     * and cached flags. The app-shell config uses the session's client id, app name, version and
     * device id plus three feature flags. The user config holds the user id and the locale's
     * language code, alongside a toolbar config.
     */
    private BridgeFragmentParameters buildParameters(String userId, ExchangeParams fragmentArgs) {
        FeatureFlags featureFlags = new FeatureFlags(this);
        BridgeFragmentParameters.Companion companion = BridgeFragmentParameters.Companion;
        BridgeFragmentParameters.ZalneRiaConfig zalneRiaConfig = new BridgeFragmentParameters.ZalneRiaConfig(fragmentArgs.getName(), fragmentArgs.getPath(), fragmentArgs.isVisible(), fragmentArgs.isCached());
        BridgeFragmentParameters.AppShellConfig appShellConfig = new BridgeFragmentParameters.AppShellConfig(getAppSession().getClientId(this), StringLookup.resolveString(16696), StringLookup.resolveString(16697), getAppSession().getAppName(), getAppSession().getAppVersion(), getAppSession().getDeviceId(), true, featureFlags.firstShellFlag(), featureFlags.secondShellFlag(), featureFlags.thirdShellFlag());
        return companion.build(zalneRiaConfig, appShellConfig, new BridgeFragmentParameters.ToolbarConfig(false, false, 3, null), new BridgeFragmentParameters.UserConfig(userId, AppLanguage.locales.getCurrentLocale().getLanguageCode()));
    }

    private Bundle createBundle(BridgeFragmentParameters bridgeFragmentParameters) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringLookup.resolveString(16698), bridgeFragmentParameters);
        return bundle;
    }

    private ExchangeParams readFragmentArgs() {
        // Returns null both when the extra is absent and when it holds some other Parcelable type,
        // since instanceof is false for null.
        Parcelable parcelableExtra = getIntent().getParcelableExtra(StringLookup.resolveString(16699));
        if (parcelableExtra instanceof ExchangeParams) {
            return (ExchangeParams) parcelableExtra;
        }
        return null;
    }

    public static final class ActivityCompanion {
        private ActivityCompanion() {
        }

        public ActivityCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public Class getFragmentClass() {
        return ZalneRiaPageFragment.class;
    }

    @Override
    public Bundle getFragmentArguments() {
        // The user id is checked first, so without one the intent extra is never read.
        String userId = getAppSession().getUserId();
        if (userId == null) {
            return null;
        }
        ExchangeParams exchangeParams = readFragmentArgs();
        if (exchangeParams == null) {
            return null;
        }
        return createBundle(buildParameters(userId, exchangeParams));
    }

    @Override
    public boolean hasBottomBar() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false, so no menu selection is consumed here.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing zero for both animation resources turns off the transition animation when
        // leaving this activity.
        overridePendingTransition(0, 0);
    }
}

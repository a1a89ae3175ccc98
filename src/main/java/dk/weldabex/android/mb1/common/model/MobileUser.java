/*
 * Holds the signed-in user's session state for the mobile bank, together with a description of the
 * device and app build. setSystemDefaults fills the device fields from Build, the display, package
 * info and a device id, then marks the object filled; it refills them when forced. Login state
 * (auth codes, the access token and when it was set) and several change timestamps are written
 * through setters. isAccessTokenSupposedlyValid, isAccountDataOutdated and
 * isTransactionDataOutdated read that state and compare a caller's fetch time against those
 * timestamps. clear() resets session fields but leaves the device fields and isFilled untouched.
 */
package dk.weldabex.android.mb1.common.model;

import app.res.StringIds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.Keep;

import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.productactions.model.AppAction;
import dk.weldabex.android.mb1.feature.productactions.model.ProductAction;
import dk.weldabex.android.mb1.feature.productactions.model.ProductGuide;
import dk.weldabex.android.mb1.framework.network.model.AccessToken;

import app.core.TextFormatter;

import app.logging.AppLog;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.core.DeviceIdProvider;

import belnora.StringLookup;

@Keep
public class MobileUser {

    private static final String TAG = null;

    /**
     * In milliseconds. Example: data fetched at checkTime 1,000,000 becomes outdated in
     * isAccountDataOutdated once the clock passes 1,300,000.
     */
    private static final long DATA_VALIDITY_PERIOD = 300000; //5 minutter

    /**
     * Subtracted from the token lifetime in milliseconds, so a token counts as expired that long
     * before its stated end.
     */
    private static final int ACCESS_TOKEN_EXPIRATION_TIME_GATE = 60000; //1 minut

    protected String userId;
    protected String appName;
    protected String appVersion;
    protected String osVersion;
    protected String deviceType;
    protected String screenSize;
    protected String deviceId;

    protected String bankReference;
    private TextFormatter formatter;
    private AccessToken accessToken;
    /**
     * Wall-clock time of the last setAccessToken call; 0 means none since construction or clear(),
     * which isAccessTokenSupposedlyValid treats as invalid.
     */
    private long accessTokenUpdatedTimeMillis;

    protected String userName;
    private int unreadMessages;
    private int singlesOutboxCounter;
    private int groupsOutboxCounter;
    /**
     * Null means not authenticated; any non-null array, even an empty one, makes isAuthenticated
     * true.
     */
    protected int[] authCodes;
    /**
     * Set true at the end of setSystemDefaultsForce and consulted by non-forced setSystemDefaults;
     * clear() does not reset it.
     */
    protected boolean isFilled;

    protected Date lastUsed;

    /**
     * Timestamps below are wall-clock milliseconds of the last change of each kind, with 0 meaning
     * none; data fetched before any of them counts as outdated.
     */
    protected long latestSuccesfulApprovalTimestamp;
    /**
     * Kept in AtomicLong so each set and get is atomic; clear() resets them in place with set(0)
     * instead of replacing the objects.
     */
    protected AtomicLong latestSortingOfAccountsTimestamp;
    protected AtomicLong latestAccountNameChangingTimestamp;
    protected long latestReconciliationTimestamp;
    private long latestConsentSubscriptionChange;

    private Consent consentSubscriptions;
    protected ProductAction approvedForCarloanProductAction;
    protected ProductAction approvedForFastloanProductAction;
    protected ProductGuide approvedForCreditLoanGuide;
    private List<AppAction> approvedForAppActions;

    static {
        // Runs once when the class loads, before any StringLookup.get call made by the constructor
        // or the static methods below.
        StringLookup.init(MobileUser.class, 53);
    }

    /**
     * Device fields start with looked-up values until setSystemDefaults overwrites them. userName
     * starts equal to userId, and isFilled starts false, so the first non-forced setSystemDefaults
     * fills the object.
     */
    public MobileUser() {
        userId = StringLookup.get(12108);
        appName = StringLookup.get(12109);
        appVersion = StringLookup.get(12110);
        osVersion = StringLookup.get(12111);
        deviceType = StringLookup.get(12112);
        screenSize = StringLookup.get(12113);
        deviceId = StringLookup.get(12114);
        formatter = new TextFormatter();
        accessToken = null;
        userName = userId;
        unreadMessages = 0;
        singlesOutboxCounter = 0;
        groupsOutboxCounter = 0;
        latestSuccesfulApprovalTimestamp = 0;
        latestSortingOfAccountsTimestamp = new AtomicLong(0);
        latestAccountNameChangingTimestamp = new AtomicLong(0);
        latestReconciliationTimestamp = 0;
        latestConsentSubscriptionChange = 0;
        consentSubscriptions = null;
        approvedForCarloanProductAction =  null;
        approvedForFastloanProductAction =  null;
        approvedForCreditLoanGuide =  null;
        approvedForAppActions =  null;
    }

    /**
     * Builds the secure-settings value, then the separator twice, then the persistent id from
     * DeviceIdProvider. With setting value A and provider id B, the result is A, sep, sep, B. If
     * the setting is null it starts with the two separators, so the provider id still follows
     * them.
     */
    private String getDeviceIdFullString(final Activity activity) {
        StringBuilder result = new StringBuilder();

        String aIdentity = Settings.Secure.getString(activity.getContentResolver(), StringLookup.get(12115));
        if (aIdentity != null) {
            result.append(aIdentity);
        }

        String separator = StringLookup.get(12116);
        result.append(separator);
        result.append(separator);
        result.append(DeviceIdProvider.getOrCreateDeviceId(activity));

        return result.toString();
    }

    /**
     * True when the FLAG_DEBUGGABLE bit is set in this app's ApplicationInfo flags.
     */
    public static boolean isDebug(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Scores seven Build properties, one point each when the property matches any of its looked-up
     * values. Matching uses equals, except for FINGERPRINT, which uses contains. Example: five
     * matching properties give rating 5 and true; four give false.
     */
    public static boolean isEmulator() {
        int rating = 0;

        String aValue = Build.PRODUCT;
        if ((aValue.equals(StringLookup.get(12117))) || (aValue.equals(StringLookup.get(12119))) || (aValue.equals(StringLookup.get(12120))) || (aValue.equals(StringLookup.get(12118)))) {
            rating++;
        }

        aValue = Build.MANUFACTURER;
        if ((aValue.equals(StringLookup.get(12121))) || (aValue.equals(StringLookup.get(12122)))) {
            rating++;
        }

        aValue = Build.BRAND;
        if ((aValue.equals(StringLookup.get(12123))) || (aValue.equals(StringLookup.get(12124)))) {
            rating++;
        }

        aValue = Build.DEVICE;
        if ((aValue.equals(StringLookup.get(12123))) || (aValue.equals(StringLookup.get(12124))) || (aValue.equals(StringLookup.get(12118)))) {
            rating++;
        }

        aValue = Build.MODEL;
        if ((aValue.equals(StringLookup.get(12117))) || (aValue.equals(StringLookup.get(12119))) || (aValue.equals(StringLookup.get(12125)))) {
            rating++;
        }

        aValue = Build.HARDWARE;
        if ((aValue.equals(StringLookup.get(12126))) || (aValue.equals(StringLookup.get(12127)))) {
            rating++;
        }

        aValue = Build.FINGERPRINT;
        if ((aValue.contains(StringLookup.get(12128))) || (aValue.contains(StringLookup.get(12129))) || (aValue.contains(StringLookup.get(12130))) || (aValue.contains(StringLookup.get(12131)))) {
            rating++;
        }

        return (rating > 4);
    }

    /**
     * Finds the installing package, using the API 30 call where available.
     */
    public static boolean isNotFromGooglePlay(Context context) {
        String aInstaller;
        try {
            // getInstallSourceInfo exists only from API 30; older versions ask for the installer
            // package name instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                aInstaller = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInitiatingPackageName();
            } else {
                aInstaller = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        }
        catch (PackageManager.NameNotFoundException ignore) {
            // Package info for this app's own name not found counts as not installed from the
            // expected source.
            return true;
        }
        // A null installer, which the platform reports when no installing package was recorded, is
        // treated the same way.
        if (aInstaller == null) {
            return true;
        }

        // Case-insensitive comparison with a looked-up package name; any other installer returns
        // true.
        return !aInstaller.equalsIgnoreCase(StringLookup.get(12132));

    }

    /**
     * The lint suppression covers API-level warnings in this method. Fields are overwritten
     * unconditionally in this order: screen, name, OS, device type, device id, then version.
     * setFilled(true) comes last, so if a step throws, isFilled stays false and the next
     * non-forced setSystemDefaults tries again.
     */
    @SuppressLint("NewApi")
    private void setSystemDefaultsForce(final Activity activity) {
        setSystemScreen(activity);

        // The display name comes from the app's string resource, passed through
        // formatter.normalizeSymbols before it is stored.
        setAppName(formatter.normalizeSymbols(activity.getString(StringIds.appName)));

        setOsVersion(StringLookup.get(12133) + Build.VERSION.RELEASE);

        String separator = StringLookup.get(12134);
        // Joins nine Build values with the looked-up separator in this fixed order.
        String aDeviceType
            = Build.MANUFACTURER + separator + Build.MODEL + separator + Build.DISPLAY + separator + Build.PRODUCT + separator + Build.DEVICE
            + separator + Build.BRAND + separator + Build.FINGERPRINT + separator + Build.DEVICE + separator + Build.HARDWARE;
        setDeviceType(aDeviceType);

        setDeviceId(getDeviceIdFullString(activity));

        // The ComponentName is used only for its package name, which is taken from the activity's
        // context.
        ComponentName aActivity = new ComponentName(activity, MobileBankLoadingActivity.class);
        // A looked-up base suffix, plus one marker each for a debuggable build, an emulator score
        // above four and a non-matching installer. Example: a debuggable build with an unexpected
        // installer gets base + debug marker + installer marker.
        String aAppendix = StringLookup.get(12135);
        if(isDebug(activity)) {
            aAppendix += StringLookup.get(12136);
        }
        if(isEmulator()) {
            aAppendix += StringLookup.get(12137);
        }
        if(isNotFromGooglePlay(activity)) {
            aAppendix += StringLookup.get(12138);
        }
        try {
            PackageInfo activityInfo = activity.getPackageManager().getPackageInfo(aActivity.getPackageName(), 0);
            setAppVersion(activityInfo.versionName + aAppendix);
        } catch (PackageManager.NameNotFoundException e) {
            // A looked-up fallback replaces versionName, but the suffix is still appended so the
            // flags are kept; the failure is also logged.
            setAppVersion(StringLookup.get(12139) + aAppendix);
            AppLog.logError(TAG, StringLookup.get(12140) + e.getMessage());
        }

        setFilled(true);
    }

    /**
     * userName becomes a looked-up value rather than null, while userId becomes null. The outbox
     * counters, latestReconciliationTimestamp and loginData are kept.
     */
    public void clear() {
        userId = null;
        authCodes = null;
        bankReference = null;
        lastUsed = null;
        userName = StringLookup.get(12141);
        unreadMessages = 0;
        accessToken = null;
        accessTokenUpdatedTimeMillis = 0;
        latestSuccesfulApprovalTimestamp = 0;
        latestSortingOfAccountsTimestamp.set(0);
        latestAccountNameChangingTimestamp.set(0);
        latestConsentSubscriptionChange = 0;
        consentSubscriptions = null;
        approvedForCarloanProductAction =  null;
        approvedForFastloanProductAction =  null;
        approvedForCreditLoanGuide =  null;
        approvedForAppActions =  null;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<AppAction> getApprovedForAppActions() {
        return approvedForAppActions;
    }

    public ProductAction getApprovedForCarloanProductAction() {
        return approvedForCarloanProductAction;
    }

    public ProductGuide getApprovedForCreditLoanGuide() {
        return approvedForCreditLoanGuide;
    }

    public ProductAction getApprovedForFastloanProductAction() {
        return approvedForFastloanProductAction;
    }

    public int[] getAuthCodes() {
        return authCodes;
    }

    public String getBankReference() {
        return bankReference;
    }

    public String getClientId(Context context) {
        return context.getString(StringIds.client_id);
    }

    public Consent getConsentSubscriptions() {
        return consentSubscriptions;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getGroupsOutboxCounter() {
        return groupsOutboxCounter;
    }

    public Date getLastUsed() {
        return lastUsed;
    }

    public long getLatestConsentSubscriptionChange() {
        return latestConsentSubscriptionChange;
    }

    public long getLatestSuccesfulApprovalTimestamp() {
        return latestSuccesfulApprovalTimestamp;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Sum of the two counters last set by setOutboxCounter or the individual setters.
     */
    public int getOutboxCounter() {
        return singlesOutboxCounter + groupsOutboxCounter;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public int getSinglesOutboxCounter() {
        return singlesOutboxCounter;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    // Accesstoken er muligvis ikke udløbet.
    public boolean isAccessTokenSupposedlyValid() {
        // A missing token or an expiresIn of 0 is invalid without any clock check.
        if ((accessToken == null) || (0 == accessToken.getExpiresIn())) {
            return false;
        }

        long aNow = System.currentTimeMillis();
        // Example: token set at 1,000,000 ms with expiresIn 600 gives 1,000,000 + 600,000 - 60,000
        // = 1,540,000, so it is valid while now is below that.
        long aExpiresTimeMillis = accessTokenUpdatedTimeMillis + getAccessToken().getExpiresIn()*1000 - ACCESS_TOKEN_EXPIRATION_TIME_GATE;
        return (0 < accessTokenUpdatedTimeMillis) && (aExpiresTimeMillis > aNow);
    }

    /**
     * checkTime is when the caller last fetched; 0 means never fetched. Data is outdated if any
     * tracked change happened after the fetch, or if the fetch is older than DATA_VALIDITY_PERIOD.
     * Example: fetched at 10,000 and accounts sorted at 12,000 gives true.
     */
    public boolean isAccountDataOutdated(long checkTime) {
        return (0 == checkTime)
         || (checkTime < latestSuccesfulApprovalTimestamp)
         || (checkTime < latestSortingOfAccountsTimestamp.get())
         || (checkTime < latestAccountNameChangingTimestamp.get())
         || (checkTime < latestConsentSubscriptionChange)
         || ((System.currentTimeMillis()) > (checkTime + DATA_VALIDITY_PERIOD));
    }

    public boolean isAuthenticated() {
        return (null != authCodes);
    }

    /**
     * Linear scan; a null array gives false.
     */
    public boolean isAuthorized(int authcode) {
        if (null != authCodes) {
            for (int autc : authCodes) {
                if (autc == authcode) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isFilled() {
        return isFilled;
    }

    /**
     * Adds the reconciliation timestamp to the account checks.
     */
    public boolean isTransactionDataOutdated(long checkTime) {
        return isAccountDataOutdated(checkTime) || (checkTime < latestReconciliationTimestamp);
    }

    /**
     * Stamps the current time, which starts the expiry window; setting null also stamps, but the
     * validity check rejects a null token first.
     */
    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
        this.accessTokenUpdatedTimeMillis = System.currentTimeMillis();
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApprovedForAppActions(List<AppAction> approvedForAppActions) {
        this.approvedForAppActions = approvedForAppActions;
    }

    public void setApprovedForCarloanProductAction(ProductAction approvedForCarloanProductAction) {
        this.approvedForCarloanProductAction = approvedForCarloanProductAction;
    }

    public void setApprovedForCreditLoanGuide(ProductGuide approvedForCreditLoanGuide) {
        this.approvedForCreditLoanGuide = approvedForCreditLoanGuide;
    }

    public void setApprovedForFastloanProductAction(ProductAction approvedForFastloanProductAction) {
        this.approvedForFastloanProductAction = approvedForFastloanProductAction;
    }

    public void setAuthCodes(int[] authCodes) {
        this.authCodes = authCodes;
    }

    public void setBankReference(String bankReference) {
        this.bankReference = bankReference;
    }

    /**
     * Stores without stamping latestConsentSubscriptionChange, so unlike
     * updateConsentSubscriptions it makes no earlier fetch outdated.
     */
    public void setConsentSubscriptions(Consent consentSubscriptions) {
        this.consentSubscriptions = consentSubscriptions;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Setting false makes the next non-forced setSystemDefaults refill the device fields.
     */
    public void setFilled(boolean filled) {
        isFilled = filled;
    }

    public void setGroupsOutboxCounter(int groupsOutboxCounter) {
        this.groupsOutboxCounter = groupsOutboxCounter;
    }

    public void setLastUsed(Date lastUsed) {
        this.lastUsed = lastUsed;
    }

    /**
     * Stamps the current time; call it after the rename completes so account data fetched earlier
     * is reported outdated.
     */
    public void setLatestAccountNameChangingTimestamp() {
        this.latestAccountNameChangingTimestamp.set(System.currentTimeMillis());
    }

    /**
     * Only isTransactionDataOutdated reads this stamp.
     */
    public void setLatestReconciliationTimestamp() {
        this.latestReconciliationTimestamp = System.currentTimeMillis();
    }

    public void setLatestSortingOfAccountsTimestamp() {
        this.latestSortingOfAccountsTimestamp.set(System.currentTimeMillis());
    }

    public void setLatestSuccesfulApprovalTimestamp() {
        this.latestSuccesfulApprovalTimestamp = System.currentTimeMillis();
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * Sets both counters together, so getOutboxCounter never mixes an old and a new value from one
     * call.
     */
    public void setOutboxCounter(int singlesCounter, int groupsCounter) {
        this.singlesOutboxCounter = singlesCounter;
        this.groupsOutboxCounter = groupsCounter;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setSinglesOutboxCounter(int singlesOutboxCounter) {
        this.singlesOutboxCounter = singlesOutboxCounter;
    }

    /**
     * With force the fields are always refilled; otherwise only while isFilled is false.
     */
    public void setSystemDefaults(Activity activity, boolean force) {
        if(force) {
            setSystemDefaultsForce(activity);
        }
        else {
            if (!isFilled()) {
                setSystemDefaultsForce(activity);
            }
        }
    }

    /**
     * Reads the default display's metrics. Example: 1080 by 2340 gives "1080", the looked-up
     * separator, then "2340". Called alone it updates screenSize but not isFilled.
     */
    public void setSystemScreen(final Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display =  activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        setScreenSize(dm.widthPixels + StringLookup.get(12142) + dm.heightPixels);
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    /**
     * Does not change userName; the two are linked only by the copy in the constructor.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The bank's own pages' domain, as log-in fetched it with the trusted domains. */
    private String loginData;

    public String getLoginData() {
        return loginData;
    }

    public void setLoginData(String loginData) {
        this.loginData = loginData;
    }

    /**
     * Stamps the change time before storing, so account data fetched before this call reports
     * outdated.
     */
    public void updateConsentSubscriptions(Consent subscriptions) {
        latestConsentSubscriptionChange = System.currentTimeMillis();
        this.consentSubscriptions = subscriptions;
    }
}

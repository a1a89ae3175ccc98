/*
 * Base activity for the app's screens: it runs session checks on create, resume and new intent,
 * sends the user to the loading screen or the quit screen, and sets up and tints the action bar.
 * Every session path ends in launchScreen, which starts the next activity and then finishes this
 * one through finishScreen. Before such a redirect, logout, resetSession and reauthenticate clear
 * stored app data through ensureAppInitialized unless SecurePrefs reports it already cleared, and
 * then stop the session timeout. A progress bar set as the action bar's custom view is shown and
 * hidden through a counter, and embedded child activities forward both calls to their parent.
 * ViewHelper holds the shared tinting and message helpers, reached through VIEW_HELPER.
 */
package app.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebStorage;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.Snackbar;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.ActivityIntents;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.common.util.datahelper.SortedAgentDao;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.login.login.model.LoginStateHolder;
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager;
import dk.weldabex.android.mb1.feature.loading.ui.MobileBankLoadingActivity;
import dk.weldabex.android.mb1.feature.quit.ui.QuitActivity;

import app.res.AnimResources;
import app.res.DrawableResources;
import app.res.IdResources;
import app.res.StringIds;
import app.res.ThemeColors;
import app.logging.AppLog;
import app.rx.MainThreadSchedulers;
import app.landing.LandingPageRepository;
import app.landing.StringListStore;
import app.account.repository.AccountRepository;
import app.account.repository.ListPreferences;
import app.account.repository.StringSetPreferences;
import app.core.ApiLevelChecks;
import app.core.ContextUtils;
import app.core.DialogTypefaces;
import app.core.RxExtensions;
import app.core.SecurePrefs;
import app.login.BiometricEnrollment;
import app.login.LoginPresenter;
import app.secure.CredentialStore;
import app.state2.SyncAppStore;
import gartara.GartaRaManager;
import vision.config.SnackbarIds;
import design.ColorResources;
import design.ThemeRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;
import belnora.WindowFlags;

/**
 * Base activity that provides common functionality to all activities.
 */
public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
	/**
	 * Single shared helper instance; helper below refers to the same object, so both names behave
	 * identically.
	 */
	public static final ViewHelper VIEW_HELPER = new ViewHelper(null);
	/** The name the list screens reach the helper by. */
	public static final ViewHelper helper = VIEW_HELPER;
	private static final String TAG;
	private Dialog currentDialog;
	public String savedTitle;
	/**
	 * Number of outstanding showLoading calls. Only the root activity changes it, since child
	 * activities forward to their parent, and hideLoading clamps it back to 0.
	 */
	private int loadingCount;
	private boolean suppressErrors;
	/**
	 * Resolved once when the activity is constructed, and used as the message of every dialog
	 * built by createDialog.
	 */
	private CharSequence dialogMessage = StringLookup.resolveString(2767);
	private boolean toolbarEnabled = true;

	static {
		// TAG is the class's simple name. The static logging helpers use it as the log tag, and
		// the two error loggers read it through getTag.
		String simpleName = BaseActivity.class.getSimpleName();
		Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(2766));
		TAG = simpleName;
	}

	public static final String getTag() {
		return TAG;
	}

	private void tintViewTreeDefault(View v, Class<?> viewClass) {
		// -1 makes ViewHelper.tint fall back to ThemeColors.defaultTint.
		tintViewTree(v, viewClass, -1);
	}

	/**
	 * Walks the children of v depth-first, and v must be a ViewGroup because it is cast without a
	 * check. A child reaches ViewHelper.tint only when it is an ImageView whose class is viewClass
	 * or a subclass. Any other ViewGroup is searched recursively, and other leaves are skipped.
	 */
	private void tintViewTree(View v, Class<?> viewClass, int tintColor) {
		Intrinsics.checkNotNull(v, StringLookup.resolveString(2768));
		ViewGroup group = (ViewGroup) v;
		int cCount = group.getChildCount();
		for (int i = 0; i < cCount; i++) {
			View child = group.getChildAt(i);
			Intrinsics.checkNotNullExpressionValue(child, StringLookup.resolveString(2769));
			if (child instanceof ImageView
					&& viewClass.isAssignableFrom(child.getClass())) {
				VIEW_HELPER.tint(child, viewClass, tintColor, this);
			} else if (child instanceof ViewGroup) {
				tintViewTree(child, viewClass, tintColor);
			}
		}
	}

	/**
	 * Runs one full tree walk per class, so the tree is traversed once for each entry in
	 * viewClasses.
	 */
	private void applyTintForClasses(View v, Class<?>[] viewClasses) {
		// tint given components
		for (Class<?> viewClass : viewClasses) {
			tintViewTreeDefault(v, viewClass);
		}
	}

	public static final void tintView(View v, Class<?> viewClass, int tintColor, Context ctx) {
		VIEW_HELPER.tint(v, viewClass, tintColor, ctx);
	}

	/**
	 * A screen that needs a login (the sync store is not active and it is not the loading
	 * activity) goes back through reauthenticate with showLoading true. A screen allowed without
	 * login redirects only when isLoggedIn is true, and then through launchIfPermitted, which also
	 * honours shouldCheckSession.
	 */
	private void verifyUserSession() {
		if (!isAllowedWithoutLogin()) {
			AppLog.logDebug(getClass().getSimpleName(), StringLookup.resolveString(2770));
			reauthenticate(true);
		} else if (isLoggedIn()) {
			launchIfPermitted(true, true);
		}
	}

	/**
	 * Calls initializeSdks, which clears stored data, unless SecurePrefs already reports itself
	 * cleared.
	 */
	private void ensureAppInitialized() {
		if (!SecurePrefs.INSTANCE.isCleared(this)) {
			initializeSdks();
		}
	}

	private static void logPrimaryLoaded() {
		AppLog.logDebug(TAG, StringLookup.resolveString(2771));
	}

	private static void logSecondaryLoaded() {
		AppLog.logDebug(TAG, StringLookup.resolveString(2772));
	}

	private static void dismissDialog(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}

	private static void startIntentAndDismiss(BaseActivity activity, Intent targetIntent, DialogInterface dialog, int which) {
		activity.startActivity(targetIntent);
		dialog.dismiss();
	}

	private static void dismissDialogOnCancel(DialogInterface dialog) {
		dialog.dismiss();
	}

	/**
	 * Sets FLAG_SECURE on the window, which blocks screenshots and display on non-secure screens.
	 * It skips this only when the application's package name ends with the suffix resolved from
	 * StringLookup.
	 */
	private void disableScreenshots() {
		if (getApplicationContext() != null) {
			String packageName = getApplicationContext().getPackageName();
			// A null application context or a null package name falls through, and the flag is
			// still set.
			if (packageName != null
					&& kotlin.text.StringsKt.endsWith(packageName, StringLookup.resolveString(2773), false)) {
				return;
			}
		}
		// Disable screenshots for entire app
		WindowFlags.setFlags(
				getWindow(),
				WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE
		);
	}

	/**
	 * The dialog message is the dialog text; codes other than 3, 11, 12 and 16 get a
	 * dialog with no positive button.
	 */
	private Dialog createDialog(int dialogCode) {
		Dialog dialog = null;
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		// The dialog is not cancelable, so back presses can't close it; only a button press closes
		// it.
		builder.setMessage(this.dialogMessage)
				.setCancelable(false);
		AppLog.logInfo(TAG, StringLookup.resolveString(2774));
		// Each case wires the positive button to one handler: 12 finishes with RESULT_CANCELED, 11
		// finishes with RESULT_OK, 16 finishes without a result, and 3 only drops the managed
		// dialog.
		switch (dialogCode) {
			case 12:
				builder.setPositiveButton(getText(StringIds.positiveButton), (dialogInterface, which) -> cancelExit(BaseActivity.this, dialogInterface, which));
				break;
			case 11:
				builder.setPositiveButton(getText(StringIds.positiveButton), (dialogInterface, which) -> confirmExit(BaseActivity.this, dialogInterface, which));
				break;
			case 16:
				builder.setPositiveButton(getText(StringIds.positiveButton), (dialogInterface, which) -> exitOnDialogConfirm(BaseActivity.this, dialogInterface, which));
				break;
			case 3:
				builder.setPositiveButton(getText(StringIds.positiveButton), (dialogInterface, which) -> removeRetryDialog(BaseActivity.this, dialogInterface, which));
				break;
		}
		// The dialog comes from DialogTypefaces.showStyledDialog and is checked for null before it
		// is returned.
		dialog = DialogTypefaces.showStyledDialog(builder);
		Intrinsics.checkNotNullExpressionValue(dialog, StringLookup.resolveString(2775));
		return dialog;
	}

	private static void exitOnDialogConfirm(BaseActivity activity,
			DialogInterface dialogInterface,
			int whichButton) {
		// Finishes without setting a result, then removes managed dialog 11 so the activity's
		// dialog cache no longer holds it.
		activity.finish();
		activity.removeDialog(11);
	}

	private static void confirmExit(BaseActivity activity,
			DialogInterface dialog,
			int whichButton) {
		// Sets RESULT_OK with an empty intent before finish, so an activity that started this one
		// for a result sees success. Managed dialog 11 is then removed.
		Intent data = new Intent();
		AppLog.logInfo(TAG, StringLookup.resolveString(2776));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
		activity.removeDialog(11);
	}

	private static void cancelExit(BaseActivity activity,
			DialogInterface dialog,
			int whichButton) {
		// Works like confirmExit but sets RESULT_CANCELED and removes dialog 12.
		Intent data = new Intent();
		AppLog.logInfo(TAG, StringLookup.resolveString(2777));
		activity.setResult(Activity.RESULT_CANCELED, data);
		activity.finish();
		activity.removeDialog(12);
	}

	private static void removeRetryDialog(BaseActivity activity, DialogInterface dialog, int id) {
		// Only removes managed dialog 3 from the activity's cache; the AlertDialog button press
		// itself closes the dialog.
		activity.removeDialog(3);
	}

	// Uses false for the third flag when bit 4 of the mask is set
	public static void launchScreenWithDefaults(BaseActivity activity, boolean shouldLaunch, boolean showLoading,
			boolean unusedFlag, int defaultsMask, Object marker) {
		// A non-null marker is rejected with UnsupportedOperationException, so callers pass null.
		if (marker != null) {
			throw new UnsupportedOperationException(StringLookup.resolveString(2778));
		}
		// Mask value 4 overrides the third flag. The calls in this class all pass 4, so they give
		// launchScreen false there whatever unusedFlag holds; a mask of 0 would pass unusedFlag
		// through unchanged.
		activity.launchScreen(shouldLaunch, showLoading, (defaultsMask & 4) != 0 ? false : unusedFlag);
	}

	/**
	 * Login-state callback. The Boolean is ignored, so every change triggers
	 * launchIfPermitted(true, true), and Unit is returned for the Kotlin function type.
	 */
	private static Unit onAuthChanged(BaseActivity activity, Boolean isLoggedIn) {
		activity.launchIfPermitted(true, true);
		return Unit.INSTANCE;
	}

	/**
	 * A subclass that overrides shouldCheckSession to return false gets only a log line and no
	 * launch. Otherwise the call reaches launchScreen with the third flag forced to false.
	 */
	private void launchIfPermitted(boolean shouldLaunch, boolean showLoading) {
		if (!this.shouldCheckSession()) {
			AppLog.logDebug(this.getClass().getSimpleName(), StringLookup.resolveString(2779));
		} else {
			AppLog.logDebug(this.getClass().getSimpleName(), StringLookup.resolveString(2780));
			launchScreenWithDefaults(this, shouldLaunch, showLoading, false, 4, null);
		}
	}

	public final void showLoading() {
		// An embedded child activity forwards to its parent BaseActivity, so the parent's action
		// bar shows the indicator and the parent's counter records the call.
		if (this.isChild() && this.getParent() instanceof BaseActivity) {
			AppLog.logDebug(TAG, StringLookup.resolveString(2781) + this);
			Activity parent = this.getParent();
			Intrinsics.checkNotNull(parent, StringLookup.resolveString(2782));
			((BaseActivity) parent).showLoading();
		} else {
			// Every call is counted, even when there is no action bar or custom view, so each
			// showLoading still needs a matching hideLoading.
			loadingCount += 1;
			AppLog.logDebug(TAG, StringLookup.resolveString(2783) + this);
			AppLog.logDebug(TAG, StringLookup.resolveString(2784) + loadingCount);
			androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
			if (supportActionBar != null) {
				View customView = supportActionBar.getCustomView();
				if (customView != null) {
					customView.setVisibility(View.VISIBLE);
					// A ProgressBar custom view also has its progress reset to 0; any other custom
					// view is only made visible.
					if (customView instanceof ProgressBar) {
						((ProgressBar) customView).setProgress(0);
						return;
					}
				}
			}

		}
	}

	public final void showSnackbar(View loginParent,
			String string,
			int duration) {
		// Anchors a snackbar to loginParent, or shows a Toast when it is null (see
		// ViewHelper.showMessage).
		VIEW_HELPER.showMessage(this, loginParent, string, duration);
	}

	/** {@link #showSnackbar} under the names the log-in screen calls it by. */
	public final void showBottomMessage(View parent, String string, int duration) {
		showSnackbar(parent, string, duration);
	}

	public static void showSnackbar(BaseActivity activity, View parent, String string, int duration) {
		activity.showSnackbar(parent, string, duration);
	}

	public final void logout() {
		this.ensureAppInitialized();
		AppLog.logDebug(this.getClass().getSimpleName(), StringLookup.resolveString(2785));
		// Unless shouldCheckSession is false, this opens the quit screen and finishes this
		// activity. The session timeout is stopped afterwards.
		this.launchIfPermitted(false, false);
		SessionTimeoutManager.Companion.stopSession(SessionTimeoutManager.companion, this, false, 2, null);
	}

	/**
	 * Applies ColorResources.tintColor with SRC_IN to every item that has an icon, so each icon
	 * keeps its shape but takes the flat colour. A null or empty menu is left alone.
	 * BlendModeColorFilter needs API level 29.
	 */
	public final void tintMenuIcons(Menu menu) {
		if (menu != null && menu.size() > 0) {
			int tintColor = getResources().getColor(
					ColorResources.tintColor,
					null
			);
			final int size = menu.size();
			for (int i = 0; i < size; i++) {
				MenuItem item = menu.getItem(i);
				Drawable drawable = item.getIcon();
				if (drawable != null) {
					drawable.setColorFilter(new BlendModeColorFilter(
							tintColor,
							BlendMode.SRC_IN
					));
				}
			}
		}
	}

	/**
	 * Tints the navigation and overflow icons the same way as tintMenuIcons; a null toolbar or a
	 * missing icon is skipped.
	 */
	public final void tintToolbar(Toolbar toolbar) {
		if (toolbar != null) {
			int tintColor = getResources().getColor(
					ColorResources.tintColor,
					null
			);
			Drawable navigationDrawable = toolbar.getNavigationIcon();
			if (navigationDrawable != null) {
				navigationDrawable.setColorFilter(new BlendModeColorFilter(
						tintColor,
						BlendMode.SRC_IN
				));
			}
			Drawable overflowDrawable = toolbar.getOverflowIcon();
			if (overflowDrawable != null) {
				overflowDrawable.setColorFilter(new BlendModeColorFilter(
						tintColor,
						BlendMode.SRC_IN
				));
			}
		}
	}

	/**
	 * Tints main form controls including radio buttons, checkboxes, seek bars, and drop downs.
	 * This method needs to be called within setContentView after inflating the view.
	 *
	 * @param v View
	 */
	protected final void tintFormControls( ViewGroup v) {
		Intrinsics.checkNotNullParameter(v, StringLookup.resolveString(2786));
		Class<?> viewClasses[] = {
				RadioButton.class, CheckBox.class,
				SeekBar.class, Spinner.class, EditText.class
		};
		applyTintForClasses(v, viewClasses);
	}

	/**
	 * To know if the activity can be created.
	 *
	 * @return true if the activity can be created, otherwise it is finished in onCreate().
	 */
	protected boolean canCreate() {
		return true;
	}

	/**
	 * Clears stored user data, web storage and cached repositories.
	 */
	public final void initializeSdks() {
		// Every step here clears or resets stored state: preferences, credentials and per-feature
		// stores first, then WebView storage, then repository data through Rx.
		SecurePrefs.INSTANCE.clear(this);
		CredentialStore.companion.clear(this);
		GartaRaManager.companion.clear(this);
		LoginPresenter.companion.clear(this);
		ExpenditureCategoryManager.clearPreferences(this);
		SortedAgentDao.clearRecords(this);
		BiometricEnrollment.companion.clear(this);
//        Clears all web storage data
		WebStorage.getInstance().deleteAllData();
		// These two steps observe on the main scheduler, so the success log or the error logger
		// runs on the main thread. An error goes to StartupErrorLogger or SecondaryErrorLogger,
		// which only log it.
		RxExtensions.ioScheduled(
				LandingPageRepository.FACTORY.getInstance(this).observeCards()
		).observeOn(MainThreadSchedulers.getMainScheduler())
				.subscribe(() -> logPrimaryLoaded(), StartupErrorLogger.INSTANCE);
		RxExtensions.ioScheduled(AccountRepository.factory.getInstance(this).clearAll())
				.observeOn(MainThreadSchedulers.getMainScheduler())
				.subscribe(() -> logSecondaryLoaded(), SecondaryErrorLogger.INSTANCE);
		// The last three clears go through RxExtensions.fireAndForget and have no success or error
		// callback here.
		RxExtensions.fireAndForget(ListPreferences.factory.getInstance(this).clear());
		RxExtensions.fireAndForget(StringSetPreferences.factory.getInstance(this).clear());
		RxExtensions.fireAndForget(StringListStore.FACTORY.getInstance(this).clear());
	}

	/**
	 * Hook read by launchIfPermitted; returning false makes that method log only. reauthenticate
	 * does not consult this hook and still redirects.
	 */
	public boolean shouldCheckSession() {
		return true;
	}

	/**
	 * Builds a cancelable confirmation dialog. The positive button starts targetIntent, while the
	 * negative button or a cancel only dismisses it. The intent's extras are logged first.
	 */
	public final Dialog createRedirectDialog(Intent targetIntent) {
		Intrinsics.checkNotNullParameter(targetIntent, StringLookup.resolveString(2787));
		AppLog.logDebug(TAG, String.valueOf(targetIntent.getExtras()));
		Dialog dialog = null;
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
				this);
		builder.setMessage(getText(StringIds.dialogTitle))
				.setCancelable(true)
				.setNegativeButton(getText(StringIds.negativeButton), (dialogInterface, which) -> dismissDialog(dialogInterface, which))
				.setPositiveButton(getText(StringIds.positiveButton), (dialogInterface, which) -> startIntentAndDismiss(this, targetIntent, dialogInterface, which))
				.setOnCancelListener((dialogInterface) -> dismissDialogOnCancel(dialogInterface));
		dialog = DialogTypefaces.showStyledDialog(builder);
		Intrinsics.checkNotNullExpressionValue(dialog, StringLookup.resolveString(2788));
		return dialog;

	}

	public final void resetSession() {
		ensureAppInitialized();
		AppLog.logDebug(this.getClass().getSimpleName(), StringLookup.resolveString(2789));
		// Like logout, but with shouldLaunch true and showLoading false, so the loading screen
		// opens with the default title and no post-login intent.
		launchIfPermitted(true, false);
		SessionTimeoutManager.Companion.stopSession(SessionTimeoutManager.companion, this, false, 2, null);
	}

	/**
	 * Unlike logout and resetSession, this calls launchScreenWithDefaults directly, so
	 * shouldCheckSession is not consulted. The argument becomes showLoading: true passes
	 * getPostLoginIntent and getLoadingTitleRes to the loading screen.
	 */
	public final void reauthenticate(boolean suppressErrors) {
		ensureAppInitialized();
		launchScreenWithDefaults(this, true, suppressErrors, false, 4, null);
		SessionTimeoutManager.Companion.stopSession(SessionTimeoutManager.companion, this, false, 2, null);
	}

	/**
	 * Intent the loading screen receives as an extra when showLoading is true. It is null here, so
	 * the extra stays null unless a subclass overrides this.
	 */
	public Intent getPostLoginIntent() {
		return null;
	}

	/**
	 * Read by setupToolbar: true shows the up arrow and the title, false disables the up and home
	 * buttons.
	 */
	protected boolean shouldShowBackButton() {
		return true;
	}

	/**
	 * Title resource sent to the loading screen only when showLoading is true; otherwise
	 * launchScreen uses the same default itself.
	 */
	public int getLoadingTitleRes() {
		return IdResources.defaultLoadingTitle;
	}

	public final MobileUser getMobileUser() {
		return MobilbankUtils.companion.getMobileUser(this);
	}

	/** The signed-in user under the name the approval screen reads it by: {@link #getMobileUser()}. */
	public final MobileUser getLogonUser() {
		return getMobileUser();
	}

	public final void hideLoading() {
		// Mirrors showLoading: a child activity forwards to its parent, and the root activity
		// decrements its counter.
		if (this.isChild() && this.getParent() instanceof BaseActivity) {
			AppLog.logDebug(TAG, StringLookup.resolveString(2790) + this);
			Activity parent = this.getParent();
			Intrinsics.checkNotNull(parent, StringLookup.resolveString(2791));
			((BaseActivity) parent).hideLoading();
		} else {
			AppLog.logDebug(TAG, StringLookup.resolveString(2792) + this);
			loadingCount -= 1;
			AppLog.logDebug(TAG, StringLookup.resolveString(2793) + loadingCount);
			// The indicator hides only once every show is matched. After two showLoading calls,
			// the first hideLoading leaves the count at 1 and the bar visible, and the second
			// brings it to 0 and hides it. View.INVISIBLE (4) keeps the bar's layout space.
			if (loadingCount <= 0) {
				androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
				if (supportActionBar != null) {
					View customView = supportActionBar.getCustomView();
					if (customView != null) {
						customView.setVisibility(4);
					}
				}

				// Clamps extra hides: a hide at count 0 would reach -1, and resetting to 0 lets
				// the next showLoading show the bar again.
				loadingCount = 0;
			}
		}
	}

	protected final boolean isAllowedWithoutLogin() {
		// True while SyncAppStore is active, or for the loading activity itself, so the loading
		// screen does not go through reauthenticate in verifyUserSession.
		return SyncAppStore.INSTANCE.isActive() || this instanceof MobileBankLoadingActivity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.logDebug(TAG, StringLookup.resolveString(2794));
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// View.setBackgroundResource does nothing when given the same non-zero id it already
		// holds. Clearing to 0 first forces windowBackground to be reloaded for the new
		// configuration.
		getWindow().getDecorView().setBackgroundResource(0);
		getWindow().getDecorView().setBackgroundResource(DrawableResources.windowBackground);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so FLAG_SECURE is on the window before the base class sets
		// up any content.
		disableScreenshots();
		super.onCreate(savedInstanceState);

		// A subclass returning false from canCreate finishes here, before the title, toolbar,
		// session check and login-state observer are set up.
		if (!canCreate()) {
			finish();
			return;
		}
//		saving title
		savedTitle = getText(StringIds.screenTitle).toString();
		applyDefaultTheme();
		// This may already start another screen and finish this one; the observer below is still
		// registered.
		verifyUserSession();
		// Observed with this activity as the lifecycle owner, so callbacks arrive only while it is
		// at least started, and the observer is removed on destroy. A value already held is
		// delivered once the activity becomes active.
		LiveData loginState = LoginStateHolder.INSTANCE.getLoginState();
		Function1 callback = isLoggedIn -> onAuthChanged(BaseActivity.this, (Boolean) isLoggedIn);
		loginState.observe(BaseActivity.this, new LiveDataObserver(callback));
	}

	/**
	 * Creates the managed dialog for the given id.
	 *
	 * @param id dialog id
	 * @return the created dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed-dialog entry point for showDialog. Ids 3, 11, 12 and 16 are built by
		// createDialog. For any other id, dialog stays null and the checkNotNull below throws a
		// NullPointerException.
		Dialog dialog;
		switch (id) {
			case 3:
				dialog = createDialog(3);
				break;
			case 16:
				dialog = createDialog(16);
				break;
			case 11:
				dialog = createDialog(11);
				break;
			case 12:
				dialog = createDialog(12);
				break;
			default:
				dialog = null;
				break;
		}
		// currentDialog keeps the most recent dialog created here.
		currentDialog = dialog;
		Intrinsics.checkNotNull(dialog);
		return dialog;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this, StringIds.lowMemoryMessage, 0).show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reapplies the user's system defaults and reruns the session check for the new intent, as
		// onResume does.
		MobilbankUtils.companion.getMobileUser(this).setSystemDefaults(this, false);
		verifyUserSession();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			onBackPressed();
		} else {
			// Other items are mapped to a screen by ActivityIntents. A mapped item starts that
			// screen and finishes this one; an unmapped item does nothing.
			Intent intent = ActivityIntents.INSTANCE.forMenuItem(itemId, this);
			if (intent != null) {
				startActivity(intent);
				finish();
			}
		}
		// Returns true for every item, so the selection counts as handled even when nothing was
		// started.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobilbankUtils.companion.getMobileUser(this).setSystemDefaults(this, false);
		verifyUserSession();
	}

	protected final boolean isLoggedIn() {
		// Returns what SessionTimeoutManager.isSessionExpired reports. verifyUserSession redirects
		// screens that are allowed without login when this is true.
		return SessionTimeoutManager.companion.isSessionExpired(this);
	}

	public final boolean isNetworkAvailable() {
		return ApiLevelChecks.INSTANCE.isAvailable(ContextUtils.getCombinedScale(this));
	}

	/** {@link #launchScreen(boolean, boolean, boolean)} with the third flag's default (false). */
	public final void launchScreen(boolean shouldLaunch, boolean showLoading) {
		launchScreenWithDefaults(this, shouldLaunch, showLoading, false, 4, null);
	}

	public final void launchScreen(boolean shouldLaunch, boolean showLoading, boolean unusedFlag) {
		Intent intent = null;
		int loadingTextRes = IdResources.defaultLoadingTitle;
		// showLoading picks the extras: true reads getPostLoginIntent and getLoadingTitleRes,
		// while false keeps a null intent and the default title.
		if (showLoading) {
			intent = getPostLoginIntent();
			loadingTextRes = getLoadingTitleRes();
		}
		String message = StringLookup.resolveString(2798);
		if (!shouldLaunch) {
			Intent errorIntent = QuitActivity.newIntent(this);
			Intrinsics.checkNotNullExpressionValue(errorIntent, message);
			this.startActivity(errorIntent);
			// An enter animation of 0 means none, so only this activity's exit is animated.
			overridePendingTransition(0, AnimResources.exitAnimation);
		} else {
			Intent intent1 = MobileBankLoadingActivity.createIntent(this);
			Intrinsics.checkNotNullExpressionValue(intent1, message);
			// The loading screen receives the title resource and the possibly null intent under
			// the two keys resolved from StringLookup.
			intent1.putExtra(StringLookup.resolveString(2799), loadingTextRes);
			intent1.putExtra(StringLookup.resolveString(2800), intent);
			this.startActivity(intent1);
		}

		// Both branches finish this screen through finishScreen, which subclasses can override.
		this.finishScreen();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Form controls are tinted after each inflation through this overload. setContentView with
		// a View argument is not overridden and does not tint.
		tintFormControls((ViewGroup) findViewById(android.R.id.content));
	}

	protected void finishScreen() {
		this.finish();
	}

	/** Where screens show their dialogs, under the names they call: the support fragment manager. */
	public final androidx.fragment.app.FragmentManager getDialogManager() {
		return getSupportFragmentManager();
	}

	public final androidx.fragment.app.FragmentManager getDialogHost() {
		return getSupportFragmentManager();
	}

	/** The id of the view that holds a screen's content; screens with their own root name theirs. */
	public int getRootViewId() {
		return android.R.id.content;
	}

	public final void refreshOptionsMenu() {
		// Makes the system recreate the options menu at the next opportunity.
		this.invalidateOptionsMenu();
	}

	public final void setSuppressErrors(boolean suppressErrors) {
		this.suppressErrors = suppressErrors;
	}

	public final void applyDefaultTheme() {
		// Sets up the action bar with ColorResources.tintColor as the progress bar's tint.
		setupToolbar(ColorResources.tintColor);
	}

	/** A screen's own toolbar (the message overview's): made the action bar, then set up as any other. */
	public void setupToolbar(Toolbar toolbar) {
		// The toolbar becomes the action bar first, so setupToolbar then finds a non-null support
		// action bar.
		setSupportActionBar(toolbar);
		applyDefaultTheme();
	}

	/** {@link #setupToolbar(int)} under the name the log-in screen calls it by. */
	public void setToolbarColor(int tintColor) {
		setupToolbar(tintColor);
	}

	/**
	 * Does nothing without a support action bar. For the root activity, it configures the up
	 * button when toolbarEnabled, then installs the hidden, tinted ProgressBar that showLoading
	 * and hideLoading toggle.
	 */
	public void setupToolbar(int tintColor) {
		androidx.appcompat.app.ActionBar supportBar = this.getSupportActionBar();
		if (supportBar != null) {
//            Hide toolbar in child activity
			if (this.isChild() && this.getParent() instanceof BaseActivity) {
				supportBar.hide();
			} else {
				if (toolbarEnabled) {
					if (shouldShowBackButton()) {
						supportBar.setDisplayHomeAsUpEnabled(true);
						supportBar.setDisplayShowTitleEnabled(true);
						AppLog.logDebug(TAG, StringLookup.resolveString(2802));
					} else {
						supportBar.setDisplayHomeAsUpEnabled(false);
						supportBar.setHomeButtonEnabled(false);
						AppLog.logDebug(TAG, StringLookup.resolveString(2803));
					}
				}
				// Each call replaces the custom view with a new ProgressBar, which starts GONE
				// until showLoading makes it visible.
				ProgressBar progressBar = new ProgressBar(this);
				VIEW_HELPER.tint(progressBar, ProgressBar.class, tintColor, this);
				progressBar.setVisibility(View.GONE);
				supportBar.setDisplayShowCustomEnabled(true);
				supportBar.setCustomView(progressBar);
//        Icon Position correction
				if (supportBar.getCustomView().getLayoutParams() instanceof Toolbar.LayoutParams) {
					Toolbar.LayoutParams lp = (Toolbar.LayoutParams) supportBar.getCustomView().getLayoutParams();
					lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
				}

				// The content description lets accessibility services announce the loading
				// indicator.
				supportBar.getCustomView()
						.setContentDescription(getString(StringIds.loadingDescription));
			}
		}
	}

	/**
	 * Stateless helper shared through VIEW_HELPER: it tints progress bars and image views and
	 * shows styled snackbar or Toast messages.
	 */
	public static final class ViewHelper {
		/**
		 * Ignores its argument and delegates to the private no-argument constructor; VIEW_HELPER
		 * is built through it with null.
		 */
		public ViewHelper(DefaultConstructorMarker constructorMarker) {
			this();
		}

		private ViewHelper() {
		}

		/** {@link #tint} as the home cards call it, on the class. */
		public static void tintProgressOrImage(View v, Class<?> viewClass, int tintColor, Context ctx) {
			VIEW_HELPER.tint(v, viewClass, tintColor, ctx);
		}

		/**
		 * tintColor is a colour resource id resolved through Resources.getColor, and -1 selects
		 * ThemeColors.defaultTint. Nothing happens unless v is an instance of viewClass.
		 */
		public final void tint(View v, Class<?> viewClass, int tintColor, Context ctx) {
			Intrinsics.checkNotNullParameter(v, StringLookup.resolveString(18187));
			Intrinsics.checkNotNullParameter(viewClass, StringLookup.resolveString(18188));
			Intrinsics.checkNotNullParameter(ctx, StringLookup.resolveString(18189));
			// A ProgressBar gets its indeterminate drawable tinted with SRC_IN. If that drawable
			// is null, nothing is tinted, because the ImageView branch is not tried.
			if (v instanceof ProgressBar && viewClass.isAssignableFrom(v.getClass())) {
				Drawable indeterminateDrawable = ((ProgressBar) v).getIndeterminateDrawable();
				if (indeterminateDrawable != null) {
					indeterminateDrawable
							.setColorFilter(ctx.getResources()
									.getColor(tintColor == -1 ? ThemeColors.defaultTint : tintColor),
									PorterDuff.Mode.SRC_IN);
					return;
				}
			} else if (v instanceof ImageView && viewClass.isAssignableFrom(v.getClass())
					|| v instanceof ImageButton && viewClass.isAssignableFrom(v.getClass())) {
				((ImageView) v)
						.setColorFilter(ctx.getResources()
								.getColor(tintColor == -1 ? ThemeColors.defaultTint : tintColor),
								PorterDuff.Mode.SRC_IN);
			}
		}

		/**
		 * string must be non-null, or checkNotNull throws. The snackbar's text view, found by
		 * SnackbarIds.snackbarText, gets the app's text appearance, text colour and background.
		 */
		public final Snackbar makeSnackbar( BaseActivity ctx,  final View loginParentSnack, final String string, final int duration) {
			Intrinsics.checkNotNullParameter(ctx, StringLookup.resolveString(18190));
			Intrinsics.checkNotNullParameter(loginParentSnack, StringLookup.resolveString(18191));
			Intrinsics.checkNotNull(string);
			Snackbar snackbar = Snackbar.make(loginParentSnack, string, duration);
			Intrinsics.checkNotNullExpressionValue(snackbar, StringLookup.resolveString(18192));
			TextView snackbarText = (TextView) snackbar.getView()
					.findViewById(SnackbarIds.snackbarText);
			// setTextAppearance comes first because it may set a text colour of its own; the
			// setTextColor call after it decides the final colour.
			snackbarText.setTextAppearance(ThemeRes.snackbarTextAppearance);
			snackbarText
					.setTextColor(ctx.getResources()
							.getColor(ColorResources.snackbarTextColor, null));
			snackbarText.setBackgroundResource(ColorResources.snackbarBackground);
			return snackbar;
		}

		public final void showMessage( BaseActivity ctx,  View loginParentSnack,  String string,  int duration) {
			Intrinsics.checkNotNullParameter(ctx, StringLookup.resolveString(18193));
			// duration goes unchanged to Snackbar.make or to Toast.makeText, so it is read against
			// whichever class is used.
			if (loginParentSnack != null) {
				makeSnackbar(ctx, loginParentSnack, string, duration).show();
			} else {
				Toast.makeText(ctx, string, duration).show();
			}
		}

		/** showMessage under the name the transaction lists call it by. */
		public final void showSnackbarOrToast(BaseActivity ctx, View parent, String string, int duration) {
			showMessage(ctx, parent, string, duration);
		}

		/** Shows the drawable in the image view and gives it the default tint. */
		public final void loadIcon(ImageView v, Class<?> viewClass, int drawableRes, Context ctx) {
			// The image is set before tinting. The -1 tint makes tint use ThemeColors.defaultTint,
			// applied only if v is an instance of viewClass.
			v.setImageResource(drawableRes);
			tint(v, viewClass, -1, ctx);
		}
	}
}

/*
 * Shows a blank loading screen that, each time it resumes, first waits for any logout to finish,
 * then fetches and stores the app sync response, and then forwards to the screen chosen by
 * TargetResolver. onCreate copies the launch extras into fields, onResume starts the chain, and
 * startTargetActivity passes those fields on. The chain runs on the io scheduler and reports back
 * on the main thread, where an error opens a dialog and success replaces this screen.
 * Subscriptions live in a container that is created in onResume and disposed in onPause, so
 * leaving the screen cancels an unfinished sync.
 */
package dk.weldabex.android.mb1.feature.loading.ui;

import app.notice.BaseActivity;
import app.res.LayoutResources;
import app.res.SlotGroupH;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.core.AppLanguage;
import app.ui.binding.FormScreenBinding2;
import app.logging.AppLog;
import app.state2.SyncAppStore;
import app.rx.MainThreadSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import observers.CompletionCallback;
import dialog.DialogBuilder;
import crash.CrashReporting;
import app.di2.ServiceLocator;
import nav.TargetResolver;
import remote.SyncApi;
import app.rx.disposables.DisposableContainer;
import network.ErrorReporter;
import network.ServiceExceptionMapper;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.login.appsync.model.SyncAppRequest;
import dk.weldabex.android.mb1.feature.login.appsync.model.SyncAppResponse;
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager;

import belnora.StringLookup;

public class MobileBankLoadingActivity extends BaseActivity {

    private static final String LOG_TAG = null;

    /**
     * Created anew in each onResume and disposed in onPause; runSyncAndNavigate adds its
     * subscription to whichever container is current.
     */
    private DisposableContainer disposables;

    /**
     * Launch extras are copied here in onCreate and forwarded unchanged by startTargetActivity;
     * they stay null when the activity was relaunched from history.
     */
    private String targetUrl;
    private Uri targetUri;
    private int sourceId;
    private FormScreenBinding2 binding;

    static {
        StringLookup.bind(MobileBankLoadingActivity.class, 96);
    }

    /**
     * Answers false; this screen runs its own session wait through
     * SessionTimeoutManager.checkSession before it syncs.
     */
    @Override
    public boolean shouldCheckSession() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.init(this);
        if (MobilbankUtils.shouldFinish(this)) {
            finish();
        }

        super.onCreate(savedInstanceState);

        binding = FormScreenBinding2.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);

        hideLoadingViews();

        // sourceId is read on every launch and falls back to SlotGroupH.defaultSourceId when the
        // extra is absent.
        sourceId = getIntent().getIntExtra(StringLookup.get(17707), SlotGroupH.defaultSourceId);

        // A task restored from recents brings back its original launch intent, so the link extras
        // are skipped in that case to keep an old link from being forwarded again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            targetUrl = getIntent().getStringExtra(StringLookup.get(17708));
            targetUri = getIntent().getParcelableExtra(StringLookup.get(17709));
            AppLog.logDebug(LOG_TAG, StringLookup.get(17710) + targetUrl + StringLookup.get(17711) + targetUri);
            AppLog.logDebug(LOG_TAG, StringLookup.get(17712) + sourceId);
        }

        CrashReporting.install(new ErrorReporter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh container is needed here because onPause disposed the previous one.
        disposables = new DisposableContainer();

        if (MobilbankUtils.shouldFinish(this)) {
            finish();
        }

        // This runs on every resume, so coming back to this screen retries the whole wait, sync
        // and navigation.
        runSyncAndNavigate();
    }

    private void hideLoadingViews() {
        // INVISIBLE rather than GONE keeps the layout space. The header's background is copied
        // onto the frame before the header is hidden, so the screen keeps that background without
        // showing header content.
        binding.footerLayout.setVisibility(View.INVISIBLE);

        binding.frameLayout.setBackground(binding.headerBinding.getRoot().getBackground());
        binding.headerBinding.getRoot().setVisibility(View.INVISIBLE);
    }

    private SyncAppRequest buildSyncRequest() {
        MobileUser mobileUser = getMobileUser();
        // setSystemDefaults is called first so that the version, device type and OS values read
        // below come from this device.
        mobileUser.setSystemDefaults(this, true);
        String appVersion = mobileUser.getAppVersion();
        String deviceType = mobileUser.getDeviceType();
        String lang = AppLanguage.currentLanguageTag();
        String osVersion = mobileUser.getOsVersion();
        return new SyncAppRequest(
                StringLookup.get(17699),
                appVersion,
                deviceType,
                lang,
                osVersion
        );
    }

    /**
     * Order matters here: the request is built and sent, and a success is stored in SyncAppStore.
     * A failure is tolerated only if the store still holds an earlier response with a validUntil.
     * For example, a network error after an earlier successful sync completes normally, while the
     * same error on a first launch is mapped by ServiceExceptionMapper and fails the chain. The
     * last step checks the store again, so a successful reply that leaves no validUntil also
     * fails.
     */
    private Completable buildSyncChain() {

        // fromCallable defers building the request until subscription, so it also runs on the io
        // scheduler set by the caller.
        return Single
                .fromCallable(() -> buildSyncRequest())
                .flatMap(req -> {
                    // The API is looked up from ServiceLocator on each run rather than kept in a
                    // field.
                    SyncApi api = ServiceLocator.getInstance().get(SyncApi.class);
                    return api.restfulEndPoint(req);
                })
                .doOnSuccess(SyncAppStore.INSTANCE::setSyncResponse)
                .ignoreElement()
                .onErrorResumeNext(e -> {
                    AppLog.logErrorWithThrowable(LOG_TAG, e.getClass().getSimpleName(), e);
                    if (SyncAppStore.INSTANCE.hasValidUntil()) return Completable.complete();
                    return Completable.error(ServiceExceptionMapper.mapThrowable(e, this, false));
                })
                .andThen(Completable.fromAction(() -> {
                    if (!SyncAppStore.INSTANCE.hasValidUntil()) {
                        throw new Exception(StringLookup.get(17698));
                    }
                }));
    }


    /**
     * checkSession first starts a logout for any user who is still authenticated and waits, for up
     * to about ten seconds, until none is running. It never signals an error, so the sync always
     * follows it.
     */
    private void runSyncAndNavigate() {
        disposables.add(
                SessionTimeoutManager.checkSession(this)
                        .andThen(buildSyncChain())
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                        .subscribeWith(new CompletionCallback() {
                            @Override
                            public void onError(Throwable e) {
                                // Errors from the sync stage arrive here on the main thread. The
                                // dialog receives the throwable itself, and the screen stays open
                                // so the menu's sync item can retry.
                                AppLog.logErrorWithThrowable(LOG_TAG, StringLookup.get(4658), e);
                                DialogBuilder.newInstance(
                                        MobileBankLoadingActivity.this,
                                        e,
                                        false).show(MobileBankLoadingActivity.this.getSupportFragmentManager(), null);
                            }

                            @Override
                            public void onComplete() {
                                // This runs only after both the session wait and the sync check
                                // have completed.
                                startTargetActivity();
                            }
                        }));
    }

    private void startTargetActivity() {
        // The nested Intent extra from this screen's own launch is forwarded unchanged under the
        // same key.
        Intent originalIntent = getIntent().getParcelableExtra(StringLookup.get(17700));
        Intent intent = new Intent(this, TargetResolver.resolve());

        intent.putExtra(StringLookup.get(17701), sourceId);
        intent.putExtra(StringLookup.get(17700), originalIntent);
        intent.putExtra(StringLookup.get(17702), targetUrl);
        intent.putExtra(StringLookup.get(17703), targetUri);
        AppLog.logDebug(LOG_TAG, StringLookup.get(17704) + targetUrl + StringLookup.get(17705) + targetUri);
        AppLog.logDebug(LOG_TAG, StringLookup.get(17706));
        this.startActivity(intent);
        // finish comes before the transition override; passing (0, 0) turns off the enter and exit
        // animations.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * NEW_TASK with CLEAR_TASK makes this screen the only activity in a fresh task. A non-Activity
     * Context can therefore start it, and back navigation cannot return to earlier screens.
     */
    public static Intent createIntent(Context c) {
        return new Intent(c, MobileBankLoadingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onPause() {
        // Disposing here cancels a sync that is still running when the screen leaves the
        // foreground, so no dialog or navigation fires while the screen is paused.
        disposables.dispose();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(LayoutResources.loadingMenu, menu);
        tintMenuIcons(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The sync menu item reruns the whole session wait, sync and navigation sequence.
        if (itemId == SlotGroupH.syncMenuItem) {
            runSyncAndNavigate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

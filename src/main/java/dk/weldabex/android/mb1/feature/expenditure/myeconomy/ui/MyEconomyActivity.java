package dk.weldabex.android.mb1.feature.expenditure.myeconomy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.expenditure.api.ExpenditureService;
import app.expenditure.api.ExpenditureServiceImpl;
import app.notice.BaseActivity;
import app.rx.MainThreadSchedulers;
import app.rx.disposables.DisposableContainer;

import dialog.DialogBuilder;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.expenditure.agent.ui.ExpenditureAgentOverviewActivity;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.CategorizationActivity;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.common.ui.AccountPeriodChooser;
import dk.weldabex.android.mb1.feature.expenditure.consent.model.ExpenditureConsentResponse;
import dk.weldabex.android.mb1.feature.expenditure.consent.ui.MyEconomyConsentActivity;
import dk.weldabex.android.mb1.feature.expenditure.consent.ui.MyEconomyRevokeConsentActivity;
import dk.weldabex.android.mb1.feature.expenditure.latest.ui.ExpenditureLatestActivity;
import dk.weldabex.android.mb1.feature.expenditure.overview.ui.ExpenditureOverviewActivity;

/**
 * "My economy", opened from the menu: spending of the chosen account or account group over the
 * chosen period, one bar per category and the regular against the special payments. Without the
 * customer's consent the consent screen comes first (it opens this screen again once given). From
 * here the user goes on to the overview by category, the latest postings, categorising and the
 * spending agents, and can withdraw the consent (which closes the screen).
 */
public class MyEconomyActivity extends BaseActivity {
    /** The result the withdraw screen gives once the consent is withdrawn. */
    private static final int CONSENT_REVOKED = 11;
    private static final int REQUEST_CHILD = 1;

    private DisposableContainer disposables;
    private ExpenditureService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_economy_activity);
        setTitle(R.string.myEconomyTitle);
        disposables = new DisposableContainer();
        service = ExpenditureServiceImpl.Companion.create(this);

        findViewById(R.id.myEconomyOverviewRow).setOnClickListener(v -> open(ExpenditureOverviewActivity.class));
        findViewById(R.id.categoryBars).setOnClickListener(v -> open(ExpenditureOverviewActivity.class));
        findViewById(R.id.myEconomyLatestRow).setOnClickListener(v -> open(ExpenditureLatestActivity.class));
        findViewById(R.id.myEconomyCategorizeRow).setOnClickListener(v -> open(CategorizationActivity.class));
        findViewById(R.id.myEconomyAgentsRow).setOnClickListener(v -> open(ExpenditureAgentOverviewActivity.class));

        disposables.add(service.getSettings()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(result -> onConsent((ExpenditureConsentResponse) result),
                        error -> DialogBuilder.errorDialog(this, (Throwable) error, true).show(getSupportFragmentManager(), null)));
    }

    private void onConsent(ExpenditureConsentResponse consent) {
        if (!consent.getConsent()) {
            startActivity(new Intent(this, MyEconomyConsentActivity.class));
            finish();
            return;
        }
        ExpenditureCategoryManager manager = ExpenditureCategoryManager.getInstance();
        manager.restorePreferences(this);
        if (ExpenditureCategoryManager.selectedAccountId == null && ExpenditureCategoryManager.selectedAccountGroupId == null) {
            manager.loadDefaultAccountGroup(this, disposables, result -> showChooser());
        } else {
            showChooser();
        }
    }

    private void showChooser() {
        findViewById(R.id.myEconomyContent).setVisibility(View.VISIBLE);
        AccountPeriodChooser chooser = findViewById(R.id.accountPeriodChooser);
        chooser.initializeWithRefresh(this, result -> loadOverview(), true);
    }

    /** The overview of the account or group and period chosen, drawn by MyEconomyCategoriesCallback. */
    void loadOverview() {
        ExpenditureCategoryManager manager = ExpenditureCategoryManager.getInstance();
        manager.loadOverview(this, disposables, ExpenditureCategoryManager.selectedAccountId,
                ExpenditureCategoryManager.selectedAccountGroupId, ExpenditureCategoryManager.selectedOverviewPeriod,
                false, new MyEconomyCategoriesCallback(this, manager));
        ExpenditureCategoryManager.overviewLoaded = true;
    }

    private void open(Class<?> screen) {
        startActivityForResult(new Intent(this, screen), REQUEST_CHILD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CONSENT_REVOKED) {
            finish();
        } else if (resultCode == RESULT_OK && ExpenditureCategoryManager.overviewLoaded) {
            // A posting was categorised or an agent changed further in: the bars are drawn again.
            loadOverview();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_economy_options, menu);
        tintMenuIcons(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.myEconomyRevokeConsent) {
            open(MyEconomyRevokeConsentActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}

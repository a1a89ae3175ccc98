/*
 * Runs the screen that creates a new spending agent or edits an existing one, keeping one
 * ExpenditureAgent object as the model behind a form and a draggable progress bar. The agent comes
 * from the intent extra, or is built fresh and seeded from ExpenditureCategoryManager's current
 * account selection. Text watchers, checkbox listeners and spinner listeners all call
 * saveFormToAgent, which copies the whole form into the agent, recomputes canSave and refreshes
 * visibilities and the options menu. Accounts, account groups, categories and fee info load
 * asynchronously; when the account and category data arrive, the agent's stored choice is
 * reselected in its spinner. Saving validates, may ask for confirmation, sends an update request
 * through ExpenditureService and returns the agent in the result intent.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import expenditure.adapters.AccountListAdapter;
import expenditure.adapters.ResultCallback;
import app.expenditure.agents.FloatCallback;
import app.expenditure.api.ExpenditureService;
import app.expenditure.api.ExpenditureServiceImpl;
import app.notice.BaseActivity;
import app.notice.SimpleTextWatcher;
import app.expenditure.ui.CategoryListAdapter;
import dialog.DialogBuilder;
import app.rx.disposables.DisposableContainer;
import app.res.FontStyles;
import app.logging.AppLog;
import app.res.LayoutIds;
import app.res.LayoutResources;
import app.res.StringIds;
import res.ViewIds;
import app.rx.MainThreadSchedulers;
import belnora.StringLookup;
import app.core.DialogTypefaces;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAccountGroupsResponse;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentUpdateRequest;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgentsInfoServiceFee;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureInfoServiceResponse;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureSubCategory;
import dk.weldabex.android.mb1.feature.expenditure.category.ui.ExpenditureCategoryManager;
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements FloatCallback so the progress bar, given this activity via setListener, can report
 * dragged warning values to onValueChanged.
 */
public class ExpenditureAgentCreateActivity extends BaseActivity implements FloatCallback {
    private static final String TAG = null;
    static { StringLookup.registerClass(ExpenditureAgentCreateActivity .class, 132); }

    private EditText maxAmountInput;
    private EditText warningAmountInput;
    private CheckBox maxCheck;
    private CheckBox warningCheck;
    private EditText agentNameInput;

    private Spinner accountSpinner;
    private RadioButton typeRadio;

    private BECAgentProgressBar progressBar;
	private LinearLayout warningContainer;

    private Spinner categorySpinner;
    
    private CategoryListAdapter categoryAdapter;
    private LinearLayout feeContainer;
    private TextView feeSummaryText;

    /**
     * Set by saveFormToAgent and showUpdateError from isAgentValid, and cleared while an update is
     * in flight; onCreateOptionsMenu reads it only to dim the save icon, so saving still depends
     * on onSaveClicked checking validity again.
     */
    private boolean canSave = false;
    /**
     * Cleared when the intent carries an agent extra; only new agents keep the account spinner
     * enabled after preselection and show the shared checkbox.
     */
    private boolean isNewAgent = true;
    private LinearLayout sharedContainer;
    private CheckBox sharedCheck;
    private TextView sharedText;
    private ScrollView scrollView;

    private AccountListAdapter accountAdapter;

    private AdapterView.OnItemSelectedListener categorySelectedListener;

    /**
     * The float literal is widened to double, so the threshold is approximately 0.001;
     * isAgentValid treats any amount with a smaller magnitude as zero.
     */
    private final double minAmountEpsilon = 0.001f;
    private ExpenditureService apiService;
    private DisposableContainer disposables;
    /**
     * The single model for the screen: every listener writes into it and submitUpdate reads only
     * from it, never from the views directly.
     */
    private ExpenditureAgent agent;
    /**
     * Stays null until loadInfoService calls back; onSaveClicked treats null as not an info
     * service, so the confirmation dialog is shown in that case.
     */
    private ExpenditureInfoServiceResponse infoServiceResponse;

    /**
     * Walks the view tree depth first and gives every view except EditTexts a touch listener;
     * ViewGroups get both the listener and the recursion into their children.
     */
    private void hookTouchListeners(View v) {
        if (!(v instanceof EditText)) {
            v.setOnTouchListener((view, event) -> {
    	
                //Called when the user clicks the container, but not the input fields (the EditText's take precedence)
                //i.e. hides the keyboard
                View focusedView = this.getCurrentFocus();
                // The keyboard can only be hidden with a window token from a focused view, so with
                // nothing focused the touch is ignored.
                if (focusedView != null) {
                    agentNameInput.clearFocus();
                    warningAmountInput.clearFocus();
                    maxAmountInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(StringLookup.resolveString(2876));
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                // Returning false leaves the touch unconsumed, so scrolling and normal clicks on
                // the touched view still happen.
                return false;
            });
        }

        //If this is a container view, also hook all of its children recursively
        if (v instanceof ViewGroup) {
            ViewGroup containerView = (ViewGroup) v;
            for (int index = 0; index < containerView.getChildCount(); index += 1) {
                hookTouchListeners(containerView.getChildAt(index));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.expenditureAgentCreate);
        
        setTitle(StringIds.createAgentTitle);

        scrollView = findViewById(ViewIds.scrollView);
        // Hooks only views present in the layout at this point; the fee TextViews added later by
        // the info service callback get no listener.
        hookTouchListeners(scrollView);
        
        maxAmountInput = findViewById(ViewIds.maxAmountInput);
        warningAmountInput = findViewById(ViewIds.warningAmountInput);
        maxCheck = findViewById(ViewIds.maxCheck);
        warningCheck = findViewById(ViewIds.warningCheck);
        agentNameInput = findViewById(ViewIds.agentNameInput);

        accountSpinner = findViewById(ViewIds.accountSpinner);
        typeRadio = findViewById(ViewIds.typeRadio);

        progressBar = findViewById(ViewIds.progressBar);

        warningContainer = findViewById(ViewIds.warningContainer);
        feeContainer = findViewById(ViewIds.feeContainer);
        feeSummaryText = findViewById(ViewIds.feeSummaryText);
        
        sharedContainer = findViewById(ViewIds.sharedContainer);
        sharedCheck = findViewById(ViewIds.sharedCheck);
        sharedText = findViewById(ViewIds.sharedText);
        
        disposables = new DisposableContainer();
        apiService = ExpenditureServiceImpl .Companion .create(this);

        // The presence of this extra is what switches the screen into edit mode.
        if (getIntent().hasExtra(StringLookup.resolveString(2884)) ) {
            agent = getIntent().getParcelableExtra(StringLookup.resolveString(2884));
            isNewAgent = false;
        }
        // A fresh agent takes the account or group currently selected in
        // ExpenditureCategoryManager, so selectAccountInSpinner can preselect it once the lists
        // load.
        if (agent == null) {
            agent = new ExpenditureAgent();
            if (ExpenditureCategoryManager.selectedAccountId != null) agent.setAccountId(ExpenditureCategoryManager.selectedAccountId);
            if (ExpenditureCategoryManager.selectedAccountGroupId != null) agent.setAccountGroupId(ExpenditureCategoryManager.selectedAccountGroupId);
        }

        // A zero amount leaves the field empty instead of showing 0; intValue drops any fraction,
        // so an amount of 1500.75 is shown as 1500.
        if (agent.getMaximumAmount().intValue() != 0) {
            maxAmountInput.setText(Integer.toString(agent.getMaximumAmount().intValue()));
        }
        if (agent.getWarningAmount().intValue() != 0) {
        	warningAmountInput.setText(Integer.toString(agent.getWarningAmount().intValue()));
        }
        maxCheck.setChecked(agent.getUseMaxAlarm());
        warningCheck.setChecked(agent.getUseWarningAlarm());
        agentNameInput.setText(agent.getAgentName());
        // typeRadio is checked only when the agent's type equals this resolved string.
        typeRadio.setChecked(agent.getAgentType().equals(StringLookup.resolveString(2885)));

        progressBar.configure(agent.getMaximumAmount().floatValue(), agent.getActualUsage().floatValue(), agent.getWarningAmount().floatValue(), agent.getUseWarningAlarm(), agent.getUseMaxAlarm());
        progressBar.setDraggable(true);
        // From here on, drags on the bar are delivered to onValueChanged.
        progressBar.setListener(this);
        // setWarningEnabled also runs updateVisibilities, so the warning views match the agent's
        // flags before any input arrives.
        setWarningEnabled(agent.getUseWarningAlarm());
        progressBar.setHasMax(agent.getUseMaxAlarm());
        
        if (agent.getCategoryColor() != null) progressBar.setCategoryForColors(agent.getCategoryColor());

        updateSharedInfo();

        InputFilter[] filterArray1 = new InputFilter[1];
        filterArray1[0] = new InputFilter() {
            // Inclusive range check that works whichever bound is the larger; here it is called
            // with 1 and 9999999.
            private boolean isInRange(int a, int b, int c) {
                return b > a ? c >= a && c <= b : c >= b && c <= a;
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // The check runs on the text as it would be after the edit, so each
                    // keystroke is accepted only if that string parses as a whole number from 1 to
                    // 9999999.
                    String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                    // An empty result is allowed so the user can delete the whole value.
                    if (newVal.isEmpty()) return null;
                    // Non-digit text, or a number beyond int range, throws here and falls through
                    // to the rejection below.
                    int input = Integer.parseInt(newVal);
                    if (isInRange(1, 9999999, input)) {
                        return null;
                    }
                } catch (NumberFormatException nfe) {
                    AppLog.logError(TAG, nfe.getMessage());
                }
                // A non-null return replaces the inserted text with this resolved string instead
                // of accepting the edit.
                return StringLookup.resolveString(12900);
            }
        };

        InputFilter[] filterArray2 = new InputFilter[1];
        // Limits the warning amount to whole numbers from 1 up to one less than the current
        // maximum; with a maximum of 500, typing 500 is rejected and 499 is accepted.
        filterArray2[0] = new InputFilter() {
            private boolean isInRange(int a, int b, int c) {
                // When the upper bound is not above 1, the extra b > 0 term decides: a maximum of
                // 2 gives bounds 1 and 1, so only 1 passes; a maximum of 1 gives an upper bound of
                // 0, so every value is rejected.
                return b > a ? c >= a && c <= b : c >= b && c <= a && b > 0;
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                    if (newVal.isEmpty()) return null;
                    int input = Integer.parseInt(newVal);
                    // The bound is read from the maximum field on every keystroke; if that field
                    // is empty, parseInt throws and any non-empty warning edit is rejected until a
                    // maximum is entered.
                    if (isInRange(1, (maxAmountInput.getText() == null) ? 1: Integer.parseInt(maxAmountInput.getText().toString()) -1, input)) {
                        return null;
                    }
                } catch (NumberFormatException nfe) {
                    AppLog.logError(TAG, nfe.getMessage());
                }
                return StringLookup.resolveString(12856);
            }
        };

        // Filters are attached only after the initial text has been set from the agent.
        maxAmountInput.setFilters(filterArray1);
        warningAmountInput.setFilters(filterArray2);

        // Builds one TextView per service fee under feeContainer and shows the fee summary only
        // when the response is not an info service.
        ExpenditureCategoryManager.getInstance().loadInfoService(this, disposables, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                infoServiceResponse = (ExpenditureInfoServiceResponse)result;
                // A null response leaves the fee area exactly as laid out.
                if (infoServiceResponse == null) return;

                if(infoServiceResponse.getExpenditureAgentsInfoServiceFee() != null) {
                    LinearLayout feeContainer = findViewById(ViewIds.feeContainer);
                    for(int i = 0; i < infoServiceResponse.getExpenditureAgentsInfoServiceFee()
                            .size(); i++) {
                        ExpenditureAgentsInfoServiceFee fee = infoServiceResponse.getExpenditureAgentsInfoServiceFee().get(i);
                        TextView eachFee = new TextView(ExpenditureAgentCreateActivity.this);
                        eachFee.setText(fee.getMediaTypeText()
                                + StringLookup.resolveString(12825) + (fee.getAmountFreeTx() != null ? fee.getAmountFreeTx() : fee.getCurrency() + StringLookup.resolveString(12826) + fee.getAmountTxt()));
                        DialogTypefaces.setTextViewTypeface(eachFee, FontStyles.body);
                        feeContainer.addView(eachFee);
                    }
                    // Only evaluated when a fee list exists; the summary is hidden for
                    // info-service responses and shown otherwise.
                    feeSummaryText.setVisibility(infoServiceResponse.getExpenditureAgentInfoService()
                            .isInfoService() ? View.GONE : View.VISIBLE);
                }
            }
        });
        
        
        // Runs before the checkbox listeners are attached below, so the setChecked call inside it
        // cannot trigger onWarningCheckChanged or saveFormToAgent yet.
        updateWarningCheckBoxes();

        maxCheck.setOnCheckedChangeListener(this::onMaxCheckChanged );
        warningCheck.setOnCheckedChangeListener(this::onWarningCheckChanged );

        maxAmountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	// Saving first puts the new maximum into the agent before the progress bar and
            	// warning comparison read it.
            	saveFormToAgent();
            	// The input filter has already limited the text to digits, so parseInt only sees
            	// an empty string (treated as 0) or a number up to 9999999.
            	int newAmount = s.length() > 0 ? Integer.parseInt(s.toString()) :0;
            	progressBar.updateTotal(s.length() > 0 ? Integer.parseInt(s.toString()) :0, true);
            	// The warning value here is the one saveFormToAgent just stored, which is 0
            	// whenever either alarm box is unchecked; with a stored warning of 400, changing
            	// the maximum to 300 copies 300 into the warning field.
            	if (newAmount <= agent.getWarningAmount().intValue()) {
            		warningAmountInput.setText(s.toString());
            	}
            }
        });

        warningAmountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	// The bar is updated from the raw text before saveFormToAgent stores the amount,
            	// which saveFormToAgent sets to 0 when an alarm box is unchecked.
            	progressBar.setWarning(s.length() > 0 ? Integer.parseInt(s.toString()) : 0f);
                saveFormToAgent();
            }
        });

        agentNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveFormToAgent();
            }
        });

        accountAdapter = new AccountListAdapter(this, getString(StringIds.accountsHeader));
        accountAdapter.setEmptyMessageRes(StringIds.noAccountsMessage);
        accountSpinner.setAdapter(accountAdapter);
        // Each item view's tag tells whether an account group or a single account was picked;
        // choosing one side overwrites the other side's id with a resolved string, so the agent
        // records the choice on one side only.
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Without a row view there is no tag to read, so nothing is saved.
                if (view != null) {
                    Object tag = view.getTag(ViewIds.accountItemTag);
                    if (tag != null) {
                        if (tag instanceof ExpenditureAccountGroup) {
                            agent.setAccountGroupId(((ExpenditureAccountGroup)tag).getAccountGroupId());
                            agent.setSharedWithName(((ExpenditureAccountGroup)tag)
                                    .getAccountSharedName());
                            agent.setCanBeShared(((ExpenditureAccountGroup)tag).isAccountShared());
                            agent.setAccountId(StringLookup.resolveString(12756));
                        }
                        else if (tag instanceof MobileBankAccount) {
                            agent.setAccountGroupId(StringLookup.resolveString(12756));
                            agent.setAccountId(((MobileBankAccount)tag).getAccountId());
                        }
                        // The shared row is refreshed only when the selection changed the account
                        // data.
                        updateSharedInfo();
                    }
                    saveFormToAgent();
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                saveFormToAgent();
            }
        });

        // The list emitted by getCategories is handled as accounts: onAccountsLoaded casts every
        // element to MobileBankAccount. Results are observed on the main scheduler because the
        // handlers change views.
        disposables.add(
            apiService
                .getCategories()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe( (result) -> onAccountsLoaded((List)result), (error) -> showAccountsError((Throwable)error) )
        );

        // The getAgentSummary response supplies the account groups that are added to the same
        // account spinner.
        disposables.add(
            apiService
                .getAgentSummary()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe( (result) -> onAccountGroupsLoaded((ExpenditureAccountGroupsResponse)result), (error) -> showGroupsError((Throwable)error) )
        );

        categorySelectedListener = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Reads the tag from the spinner's selected view rather than the callback's view;
                // any tag that is not a sub-category is cast to a main category.
                View v = categorySpinner.getSelectedView();
                if (v != null && v.getTag() != null) {
                    Object tag = v.getTag();
                    if (tag instanceof ExpenditureSubCategory) {
                        // The hint shows the same category text that saveFormToAgent uses as the
                        // agent name when the name field is blank.
                        agentNameInput.setHint(((ExpenditureSubCategory)tag).getSubCategoryTxt());
                        progressBar.setCategoryForColors(((ExpenditureSubCategory)tag).getSubCategoryColor());
                    }
                    else {
                        agentNameInput.setHint(((ExpenditureCategory)tag).getMainCategoryTxt());
                        progressBar.setCategoryForColors(((ExpenditureCategory)tag).getCategoryColor());
                    }
                }
                saveFormToAgent();
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                saveFormToAgent();
            }
        };
        categorySpinner = findViewById(ViewIds.categorySpinner);
        categorySpinner.setOnItemSelectedListener(categorySelectedListener);
        
        // Once the categories arrive, the adapter is built and the agent's stored category is
        // reselected, which also locks the spinner if a match is found.
        ExpenditureCategoryManager.getInstance().loadCategories(this, disposables, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                categoryAdapter = new CategoryListAdapter((List)result, ExpenditureAgentCreateActivity.this);
                categorySpinner.setAdapter(categoryAdapter);
                selectCategoryInSpinner();
            }
        }, false, false);
    }

    /**
     * updateWarningCheckBoxes runs before saveFormToAgent, so it reads the alarm flags from the
     * last save; the warning marker stays on only if the new max state and the stored warning flag
     * are both true.
     */
    private void onMaxCheckChanged(CompoundButton buttonView, boolean isChecked) {
        updateWarningCheckBoxes();
        progressBar.setHasMax(isChecked);
        setWarningEnabled(isChecked && agent.getUseWarningAlarm());
        saveFormToAgent();
    }

    private void onWarningCheckChanged(CompoundButton buttonView, boolean isChecked) {
        setWarningEnabled(isChecked);
        saveFormToAgent();
    }

    /**
     * Only accounts that report an expenditure overview are offered; the agent's account is
     * reselected after they are added.
     */
    private void onAccountsLoaded(List result) {
        ArrayList accounts = new ArrayList();
        List list = (List) result;
        for (Object o : list) {
            MobileBankAccount account = (MobileBankAccount) o;
            if (account.hasExpenditureOverview()) {
                accounts.add(account);
            }
        }
        accountAdapter.addPrimaryItems(accounts);
        selectAccountInSpinner();
    }

    private void showAccountsError(Throwable error) {
        DialogFragment dialog = DialogBuilder.createErrorDialog(this, error, false);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Groups may arrive before or after the accounts, so both handlers end by reselecting the
     * agent's account or group.
     */
    private void onAccountGroupsLoaded(ExpenditureAccountGroupsResponse result) {
        
    	if(result.getGroups() != null) {
        	accountAdapter.addItems(result.getGroups());
        	// An agent group id that is missing from the list is replaced by the first group's id;
        	// with groups A and C and a stored id B, the agent switches to A. An empty list keeps
        	// the stored id.
        	if(agent.getAccountGroupId() != null && agent.getAccountGroupId().length() > 0) {
        		//Find matching group id that was set on the agent
        		boolean found = false;
        		for (int i = 0; i < result.getGroups().size(); i++) {
        			if(result.getGroups().get(i).getAccountGroupId().equals(agent.getAccountGroupId())) {
        				found = true;
        				break;
        			}
        		}
        		if(!found && result.getGroups().size() > 0) {
        			//If not found, use the first group as default
        			agent.setAccountGroupId(result.getGroups().get(0).getAccountGroupId());
        		}
        	}
        }
        selectAccountInSpinner();
    }
    
	private void showGroupsError(Throwable error) {
        DialogFragment dialog = DialogBuilder.createErrorDialog(this, error, false);
        dialog.show(getSupportFragmentManager(), null);
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The edit item is always hidden here; the save icon is drawn at alpha 255 when canSave is
		// true and at 50 otherwise, but it stays clickable.
		getMenuInflater().inflate(LayoutResources.agentMenu, menu);
		
		(menu.findItem(ViewIds.editMenuItem)).setVisible(false);
		
		(menu.findItem(ViewIds.saveMenuItem)).getIcon().setAlpha(canSave ? 255 : 50);
		tintMenuIcons(menu);
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    protected void onDestroy() {
        // Subscriptions collected in disposables are cleared before the account adapter is reset
        // and the activity is destroyed.
        disposables.clear();
        accountAdapter.resetHelper();
        super.onDestroy();
    }

    private void finishWithResult() {
        Intent resultIntent = new Intent();
        // When the activity runs inside a parent activity, the result is set on the parent
        // instead.
        if (getParent() == null) {
            setResult(RESULT_OK, resultIntent);
        } else {
            getParent().setResult(RESULT_OK, resultIntent);
        }
        
        // The agent extra is added after setResult, to the same Intent instance that was passed to
        // it.
        resultIntent.putExtra(StringLookup.resolveString(2877), agent);
        finish();
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == ViewIds.saveMenuItem) {
            // Syncing the form first makes sure validation and submission see the latest typed
            // text.
            saveFormToAgent();
            onSaveClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An invalid agent returns without feedback; a valid one is sent at once for info-service
     * responses or when the max alarm is off, and otherwise only after the user confirms in the
     * dialog.
     */
    protected void onSaveClicked() {
        if (isAgentValid() == false) return;

        // evaluate dialog (hide when infoService or the max option was uncheck
        if ( (infoServiceResponse != null && infoServiceResponse.getExpenditureAgentInfoService() != null
                && infoServiceResponse.getExpenditureAgentInfoService().isInfoService())
                || agent.getUseMaxAlarm() == false ) {
            submitUpdate();
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert).setTitle(StringIds.confirmTitle).setMessage(StringIds.confirmMessage).setPositiveButton(StringIds.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                    	ExpenditureAgentCreateActivity.this.submitUpdate();
                    }

                }).setNegativeButton(StringIds.negativeButton, null);
        DialogTypefaces.showStyledDialog(dialog);
    }

    
    /**
     * The warning box is checked only when the agent has both alarms on, and the warning box and
     * field are usable only while the max box is checked.
     */
    private void updateWarningCheckBoxes() {
        warningCheck.setChecked(agent.getUseWarningAlarm() && agent.getUseMaxAlarm());
    	warningCheck.setEnabled(maxCheck.isChecked());
    	warningAmountInput.setEnabled(maxCheck.isChecked());
    }
    
    /**
     * Tells the progress bar whether to draw the warning marker, then refreshes the dependent
     * visibilities.
     */
    private void setWarningEnabled(boolean enabled) {
        progressBar.setHasWarning(enabled);
    	updateVisibilities();
    }
    
    /**
     * A non-empty group id overrides the account id when both are set; if neither is found, pos
     * stays -1 and the spinner is left as it is.
     */
    private void selectAccountInSpinner() {
        int pos = -1;
        
        if(agent.getAccountId() != null && agent.getAccountId().length() > 0) {
        	pos = accountAdapter.indexOf(agent.getAccountId(), -1);
        }
        if (agent.getAccountGroupId() != null && agent.getAccountGroupId().length() > 0) {
            pos = accountAdapter.indexOf(agent.getAccountGroupId(), -1);
        }

        if(pos != -1) {
            accountSpinner.setSelection(pos);
            // Once the agent's entry is found, the spinner is locked for existing agents, so an
            // edit cannot move the agent to another account.
            accountSpinner.setEnabled(isNewAgent);
        }
    }
    
    /**
     * A matched category is selected and then locked for both new and existing agents.
     */
    private void selectCategoryInSpinner() {
        int pos = categoryAdapter.findPosition(agent.getCategoryId(), agent.getSubCategoryId());
        
        if(pos != -1) {
            categorySpinner.setSelection(pos);
            categorySpinner.setEnabled(false);
        }
    }
    
    /**
     * The shared row is shown for an agent already marked shared, or for a new agent on a group
     * that can be shared; the checkbox itself appears only for new agents.
     */
    private void updateSharedInfo() {
        if(agent.getShared()) {
        	sharedContainer.setVisibility(View.VISIBLE);
            sharedText.setText(getResources().getString(StringIds .sharedWithPrefix) + StringLookup.resolveString(2881) + agent.getSharedWithName());
        } else if(agent.getAccountGroupId() != null && agent.getAccountGroupId().length() != 0 && isNewAgent && agent.getCanBeShared()) {
        	sharedContainer.setVisibility(View.VISIBLE);
            sharedText.setText(getResources().getString(StringIds .sharedWithPrefix) + StringLookup.resolveString(2881) + agent.getSharedWithName());
        } else {
        	sharedContainer.setVisibility(View.GONE);
        }

        sharedCheck.setVisibility(isNewAgent ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from every watcher and listener, so it rebuilds the agent from all inputs each time
     * instead of only the one that changed.
     */
    private void saveFormToAgent() {
        // Float holds every whole number up to 9999999 exactly, so typing 1500 stores 1500.0 in
        // the agent.
        agent.setMaximumAmount(BigDecimal.valueOf(maxAmountInput.getText().toString().trim().length() == 0 ?0 :Float.parseFloat(maxAmountInput.getText().toString())));
        // The warning is stored as 0 when its field is blank or when either alarm box is
        // unchecked.
        agent.setWarningAmount(BigDecimal.valueOf(warningAmountInput.getText().toString().trim().length() ==0 || !warningCheck.isChecked() || !maxCheck.isChecked() ? 0 : Float.parseFloat(warningAmountInput.getText().toString())));
        agent.setUseMaxAlarm(maxCheck.isChecked());
        agent.setUseWarningAlarm(warningCheck.isChecked() & maxCheck.isChecked());
        // The shared flag is only written while the checkbox is visible, which updateSharedInfo
        // limits to new agents.
        if(sharedCheck.getVisibility() == View.VISIBLE) {
            agent.setShared(sharedCheck.isChecked());
        }
        agent.setAgentType(((RadioButton) findViewById(ViewIds.agentTypeRadio)).isChecked() ? StringLookup.resolveString(2878) : StringLookup.resolveString(2879));
        String defaultAgentName = null;
        // If the category spinner has no selected view, the category ids stay as they were and the
        // name default remains null.
        View v = categorySpinner.getSelectedView();
        if (v != null && v.getTag() != null) {
            Object tag = v.getTag();
            if (tag instanceof ExpenditureSubCategory) {
                agent.setCategoryId(((ExpenditureSubCategory)tag).getMainCategoryId());
                agent.setSubCategoryId(((ExpenditureSubCategory)tag).getSubCategoryId());
                defaultAgentName = ((ExpenditureSubCategory)tag).getSubCategoryTxt();

            } else {
                agent.setCategoryId(((ExpenditureCategory)tag).getMainCategoryId());
                agent.setSubCategoryId(StringLookup.resolveString(2880));
                defaultAgentName = ((ExpenditureCategory)tag).getMainCategoryTxt();
            }
        }
        
        // A name made only of spaces falls back to the category text; a non-blank name is stored
        // untrimmed.
        if (agentNameInput.getText().toString().trim().length() != 0) {
        	agent.setAgentName(agentNameInput.getText().toString());
        }
        else {
        	agent.setAgentName(defaultAgentName);
        }
        // Validity and the save icon are refreshed on every form change.
        canSave = isAgentValid();
        updateVisibilities();
        ExpenditureAgentCreateActivity.super.refreshOptionsMenu();
    }

    /**
     * Valid means a usable account or group id, a maximum of magnitude at least 0.001, a warning
     * of that size only when both alarms are on, a non-blank name and a non-empty category id; a
     * maximum of 0 fails.
     */
    protected boolean isAgentValid() {
    	return ((agent.getAccountId() != null && !Objects.equals(agent.getAccountId(), StringLookup.resolveString(2883))) ||
                (agent.getAccountGroupId() != null && !Objects.equals(agent.getAccountGroupId(), StringLookup.resolveString(2883)))) &&
                (agent.getMaximumAmount() != null && Math.abs(agent.getMaximumAmount().doubleValue()) >= minAmountEpsilon) &&
                (!agent.getUseWarningAlarm() || !agent.getUseMaxAlarm() || (agent.getWarningAmount() != null && Math.abs(agent.getWarningAmount().doubleValue()) >= minAmountEpsilon)) &&
                (agent.getAgentName() != null && agent.getAgentName().trim().length() != 0 && agent.getCategoryId().length() != 0);
    }
    
    /**
     * Null fields are replaced by resolved strings so the request always gets values; saving is
     * dimmed while the request runs, success finishes with the agent and failure goes to
     * showUpdateError.
     */
    protected void submitUpdate() {
        ExpenditureAgentUpdateRequest request = new ExpenditureAgentUpdateRequest(
            agent.getAgentId() != null ? agent.getAgentId() :StringLookup.resolveString(2886),
            agent.getAccountGroupId() != null ? agent.getAccountGroupId() :StringLookup.resolveString(2886),
            agent.getMaximumAmount() != null ? agent.getMaximumAmount().toString() :StringLookup.resolveString(2887),
            agent.getWarningAmount() != null ? agent.getWarningAmount().toString() :StringLookup.resolveString(2887),
            agent.getUseWarningAlarm(),
            agent.getUseMaxAlarm(),
            agent.getAgentName(),
            agent.getAgentType(),
            agent.getAccountId() != null ? agent.getAccountId() :StringLookup.resolveString(2886),
            agent.getCategoryId(),
            agent.getSubCategoryId() != null ? agent.getSubCategoryId() :StringLookup.resolveString(2886),
            agent.getShared()
        );
        canSave = false;
        ExpenditureAgentCreateActivity.super.refreshOptionsMenu();
        disposables.add(
            apiService
                .updateAgent(request)
                .observeOn(MainThreadSchedulers.getMainScheduler() )
                .subscribe( () -> finishWithResult(), (error) -> showUpdateError((Throwable)error) )
        );
    }
    
	/**
	 * Revalidates so the save icon reflects the current form again before the error dialog is
	 * shown.
	 */
	private void showUpdateError(Throwable error) {
        canSave = isAgentValid();
        ExpenditureAgentCreateActivity.super.refreshOptionsMenu();
        DialogFragment dialog = DialogBuilder.createErrorDialog(ExpenditureAgentCreateActivity.this, error, false);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Truncates the dragged value and clamps it between 1 and one less than the maximum; with a
     * maximum of 500, a drag to 720.6 gives 499 and a drag to 0.4 gives 1.
     */
    @Override
    public void onValueChanged(float angle) {
        agent.setWarningAmount(BigDecimal.valueOf(Math.min(Math.max((int)angle, 1), ((agent.getMaximumAmount().floatValue()) -1))));
        // Writing both fields fires their text watchers, which run saveFormToAgent and update the
        // bar from the new text.
        warningAmountInput.setText(agent.getWarningAmount() == null ? StringLookup.resolveString(2882) : Integer.toString(agent.getWarningAmount().intValue()));
        maxAmountInput.setText(agent.getMaximumAmount() != null ? Integer.toString(agent.getMaximumAmount().intValue()) : StringLookup.resolveString(2882));
    }

    /**
     * The max box appears only once the maximum is above 0; the warning box, field and container
     * follow it when the max alarm is on, and the bar is shown only if the warning box is visible
     * and the bar reports its warning as shown.
     */
    private void updateVisibilities() {
    	maxCheck.setVisibility(agent.getMaximumAmount() == null || agent.getMaximumAmount().intValue() <= 0 ? View.GONE : View.VISIBLE);
    	warningCheck.setVisibility(maxCheck.getVisibility() == View.VISIBLE && agent.getUseMaxAlarm() ? View.VISIBLE : View.GONE);
    	warningAmountInput.setVisibility(warningCheck.getVisibility());
        // Enabling follows the agent's warning flag here, which can differ from the state
        // updateWarningCheckBoxes set from the max box.
        warningAmountInput.setEnabled(agent.getUseWarningAlarm());
    	warningContainer.setVisibility(maxCheck.getVisibility() == View.VISIBLE && agent.getUseMaxAlarm() ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(warningCheck.getVisibility() == View.VISIBLE && progressBar.isWarningShown() ? View.VISIBLE : View.GONE);
    }
}

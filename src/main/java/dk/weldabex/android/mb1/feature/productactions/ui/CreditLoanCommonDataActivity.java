/*
 * Collects household data for one step of a credit or loan application: counts of adults and kids,
 * an aKasse choice for the owner and, when joined data is present, for the joined person, plus a
 * list of at most five cars. onCreate seeds the spinners and car rows from the guide's
 * supplemental info. Spinner listeners and activity results then keep the fields countAdults,
 * countKids, aKasse, joinedAKasse and cars up to date. sendApplication copies those fields into
 * whichever request the guide type selects and starts the send activity. That activity's result
 * either finishes this screen or cancels the send. Each car is tied to its table row by its id,
 * which is stored as the row's tag.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import resources.AnimIds;
import app.res.LayoutIds;
import app.res.StringIds;
import resources.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.ViewSpacing;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanCreditRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanLoanRequest;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanManualRequest;
import dk.weldabex.android.mb1.feature.productactions.model.Car;
import dk.weldabex.android.mb1.feature.productactions.model.GuideCreditLoan;
import dk.weldabex.android.mb1.feature.productactions.model.SupplementalInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import belnora.StringLookup;

/**
 * guideCreditLoan and continueButton are inherited from ProductActionActivity and are used here
 * without being declared.
 */
public class CreditLoanCommonDataActivity extends ProductActionActivity implements View.OnClickListener {
    /**
     * View references stay null when the unsupported layout is shown, so every method that touches
     * them null-checks first.
     */
    private Spinner adultsSpinner = null;
    private Spinner kidsSpinner = null;
    private Spinner aKasseSpinner = null;
    private TextView ownerNameTextView = null;
    private TableRow joinedTableRow = null;
    private Spinner joinedSpinner = null;
    private TextView joinedNameTextView = null;
    private TableLayout carsTableLayout = null;
    private LinearLayout addCarLayout = null;
    private ScrollView scrollView = null;
    /**
     * Adapters built by createSpinnerAdapter; the selection listeners read them back to turn a
     * selected position into its value.
     */
    private ArrayAdapter<String> adultsAdapter = null;
    private ArrayAdapter<String> kidsAdapter = null;
    private ArrayAdapter<String> aKasseAdapter = null;
    private ArrayAdapter<String> joinedAKasseAdapter = null;
    /**
     * One edit listener and one delete listener are shared by every car row; both must be assigned
     * before addCarRow runs.
     */
    private View.OnClickListener editListener = null;
    private View.OnClickListener deleteListener = null;
    private SupplementalInfo supplementalInfo = null;
    /**
     * Current form values: seeded from supplemental info, updated by the spinner listeners and
     * read by sendApplication, which casts the counts to int.
     */
    private long countAdults;
    private long countKids;
    private String aKasse;
    private String joinedAKasse;
    /**
     * Cars in the same order as their rows in carsTableLayout. It stays null when the guide has no
     * supplemental info, and then the add layout does nothing.
     */
    private List<Car> cars;
    /**
     * Elapsed-realtime timestamps used to ignore repeated taps within 1000 ms on add, edit and
     * delete.
     */
    private long lastAddClickTime = 0;
    private long lastEditClickTime = 0;
    private long lastDeleteClickTime = 0;
    /**
     * Set while a row's fade-out is running, so a second delete cannot start before the first row
     * is removed.
     */
    private boolean isDeleting = false;

    @Override
    protected void disableInputs() {
        Spinner spinner = this.aKasseSpinner;
        if (spinner != null) {
            spinner.setEnabled(false);
        }
        Spinner spinner2 = this.joinedSpinner;
        if (spinner2 != null) {
            spinner2.setEnabled(false);
        }
        Spinner spinner3 = this.adultsSpinner;
        if (spinner3 != null) {
            spinner3.setEnabled(false);
        }
        Spinner spinner4 = this.kidsSpinner;
        if (spinner4 != null) {
            spinner4.setEnabled(false);
        }
    }

    @Override
    protected void enableInputs() {
        Spinner spinner = this.aKasseSpinner;
        if (spinner != null) {
            spinner.setEnabled(true);
        }
        Spinner spinner2 = this.joinedSpinner;
        if (spinner2 != null) {
            spinner2.setEnabled(true);
        }
        Spinner spinner3 = this.adultsSpinner;
        if (spinner3 != null) {
            spinner3.setEnabled(true);
        }
        Spinner spinner4 = this.kidsSpinner;
        if (spinner4 != null) {
            spinner4.setEnabled(true);
        }
    }

    @Override
    protected boolean isReviewRequired() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an unsupported version or no guide, only a placeholder layout and title are shown,
        // and every view field stays null.
        if (!MobilbankUtils.isSupportedVersion(this, 30) || this.guideCreditLoan == null) {
            setContentView(LayoutIds.activity_unsupported);
            setTitle(getString(StringIds.creditLoanTitle));
            return;
        }
        setContentView(LayoutIds.activity_product_action_credit_loan_common_data);
        // The title gets a step suffix; the same text goes to both the activity and the toolbar.
        String title = getString(StringIds.creditLoanTitle) + getStepSuffix(40);
        setTitle(title);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        initToolbar(toolbar);
        styleToolbar(toolbar);
        toolbar.setTitle(title);
        // The activity itself handles continue clicks.
        this.continueButton = (Button) findViewById(ViewIds.continueButton);
        Button button = this.continueButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        this.adultsSpinner = (Spinner) findViewById(ViewIds.adultsSpinner);
        this.kidsSpinner = (Spinner) findViewById(ViewIds.kidsSpinner);
        this.aKasseSpinner = (Spinner) findViewById(ViewIds.akasseSpinner);
        this.ownerNameTextView = (TextView) findViewById(ViewIds.ownerNameTextView);
        this.joinedTableRow = (TableRow) findViewById(ViewIds.joinedTableRow);
        this.joinedSpinner = (Spinner) findViewById(ViewIds.joinedSpinner);
        this.joinedNameTextView = (TextView) findViewById(ViewIds.joinedNameTextView);
        this.carsTableLayout = (TableLayout) findViewById(ViewIds.carsTableLayout);
        this.addCarLayout = (LinearLayout) findViewById(ViewIds.addCarLayout);
        this.scrollView = (ScrollView) findViewById(ViewIds.scrollView1);
        LinearLayout linearLayout = this.addCarLayout;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore clicks within a second of the previous one
                    if (SystemClock.elapsedRealtime() - CreditLoanCommonDataActivity.this.lastAddClickTime >= 1000) {
                        CreditLoanCommonDataActivity.this.lastAddClickTime = SystemClock.elapsedRealtime();
                        // Adding is allowed only while fewer than five cars are listed, which
                        // matches the limit in updateAddButtonVisibility.
                        if (CreditLoanCommonDataActivity.this.cars != null && CreditLoanCommonDataActivity.this.cars.size() < 5) {
                            Intent intent = new Intent(CreditLoanCommonDataActivity.this, CreditLoanCommonDataAddCarActivity.class);
                            intent.addFlags(8388608);
                            // Request code 0 marks a new car, which onActivityResult appends to
                            // both the list and the table.
                            CreditLoanCommonDataActivity.this.startActivityForResult(intent, 0);
                        }
                    }
                }
            });
        }
        GuideCreditLoan guide = this.guideCreditLoan;
        // Without supplemental info, none of the spinners are filled and cars stays null.
        if (guide != null && guide.getSupplementalInfo() != null) {
            this.supplementalInfo = this.guideCreditLoan.getSupplementalInfo();
            this.adultsAdapter = createSpinnerAdapter(this.adultsSpinner);
            Spinner spinner = this.adultsSpinner;
            if (spinner != null) {
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        CreditLoanCommonDataActivity activity = CreditLoanCommonDataActivity.this;
                        // Items are the decimal strings added below, so parsing the selected item
                        // gives the count back.
                        activity.countAdults = Long.valueOf((String) activity.adultsAdapter.getItem(position)).longValue();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            ArrayAdapter<String> arrayAdapter = this.adultsAdapter;
            if (arrayAdapter != null && this.adultsSpinner != null) {
                arrayAdapter.clear();
                // Adults can be 1 to 6, so item index is the count minus one: 3 adults selects
                // index 2.
                for (int i = 1; i < 7; i++) {
                    this.adultsAdapter.add(String.valueOf(i));
                }
                this.adultsSpinner.setSelection(this.supplementalInfo.getCountAdults().intValue() - 1);
            }
            // Assigned directly so the field holds the stored count without relying on a selection
            // callback.
            this.countAdults = (long) this.supplementalInfo.getCountAdults().intValue();
            this.kidsAdapter = createSpinnerAdapter(this.kidsSpinner);
            Spinner spinner2 = this.kidsSpinner;
            if (spinner2 != null) {
                spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        CreditLoanCommonDataActivity activity = CreditLoanCommonDataActivity.this;
                        activity.countKids = Long.valueOf((String) activity.kidsAdapter.getItem(position)).longValue();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            ArrayAdapter<String> arrayAdapter2 = this.kidsAdapter;
            if (arrayAdapter2 != null && this.kidsSpinner != null) {
                arrayAdapter2.clear();
                // Kids can be 0 to 9, so item index equals the count: 2 kids selects index 2.
                for (int i2 = 0; i2 < 10; i2++) {
                    this.kidsAdapter.add(String.valueOf(i2));
                }
                this.kidsSpinner.setSelection(this.supplementalInfo.getCountKids().intValue());
            }
            // As with adults, the stored count is assigned directly rather than waiting for the
            // listener.
            this.countKids = (long) this.supplementalInfo.getCountKids().intValue();
            this.aKasseAdapter = createSpinnerAdapter(this.aKasseSpinner);
            Spinner spinner3 = this.aKasseSpinner;
            if (spinner3 != null) {
                spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        CreditLoanCommonDataActivity activity = CreditLoanCommonDataActivity.this;
                        activity.aKasse = (String) activity.aKasseAdapter.getItem(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            TextView textView = this.ownerNameTextView;
            if (!(textView == null || this.supplementalInfo.getOwnerName() == null)) {
                this.ownerNameTextView.setText(this.supplementalInfo.getOwnerName());
            }
            this.aKasseAdapter.clear();
            // The order of these three options gives the indexes 0, 1 and 2 used for preselection
            // below.
            this.aKasseAdapter.add(getString(StringIds.aKasseFirstOption));
            this.aKasseAdapter.add(getString(StringIds.aKasseSecondOption));
            this.aKasseAdapter.add(getString(StringIds.aKasseOtherOption));
            // The stored value named first selects index 0, the one named second selects index 1,
            // and anything else selects the third, "other" option.
            String secondAKasseValue = StringLookup.resolveString(25500);
            String firstAKasseValue = StringLookup.resolveString(25501);
            // If no aKasse is stored, the field stays null until the spinner's listener reports a
            // selection; the listener then stores the option's display text.
            if (this.supplementalInfo.getAKasse() != null) {
                this.aKasse = this.supplementalInfo.getAKasse();
                if (this.supplementalInfo.getAKasse().equals(firstAKasseValue)) {
                    this.aKasseSpinner.setSelection(0);
                } else if (this.supplementalInfo.getAKasse().equals(secondAKasseValue)) {
                    this.aKasseSpinner.setSelection(1);
                } else {
                    this.aKasseSpinner.setSelection(2);
                }
            }
            // The joined row is hidden unless a joined aKasse exists and the joined name is
            // non-empty; when hidden, joinedAKasse stays null and is sent as the default.
            if (this.supplementalInfo.getJoinedAKasse() == null || this.supplementalInfo.getJoinedName() == null || this.supplementalInfo.getJoinedName().length() <= 0) {
                TableRow tableRow = this.joinedTableRow;
                if (tableRow != null) {
                    tableRow.setVisibility(8);
                }
            } else {
                // The joined spinner gets its own adapter with the same three options and the same
                // preselection rule as the owner's spinner.
                this.joinedAKasseAdapter = createSpinnerAdapter(this.joinedSpinner);
                Spinner spinner4 = this.joinedSpinner;
                if (spinner4 != null) {
                    spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            CreditLoanCommonDataActivity activity = CreditLoanCommonDataActivity.this;
                            activity.joinedAKasse = (String) activity.joinedAKasseAdapter.getItem(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
                TextView textView2 = this.joinedNameTextView;
                if (!(textView2 == null || this.supplementalInfo.getJoinedName() == null)) {
                    this.joinedNameTextView.setText(this.supplementalInfo.getJoinedName());
                }
                this.joinedAKasseAdapter.clear();
                this.joinedAKasseAdapter.add(getString(StringIds.aKasseFirstOption));
                this.joinedAKasseAdapter.add(getString(StringIds.aKasseSecondOption));
                this.joinedAKasseAdapter.add(getString(StringIds.aKasseOtherOption));
                if (this.supplementalInfo.getJoinedAKasse() != null) {
                    this.joinedAKasse = this.supplementalInfo.getJoinedAKasse();
                    if (this.supplementalInfo.getJoinedAKasse().equals(firstAKasseValue)) {
                        this.joinedSpinner.setSelection(0);
                    } else if (this.supplementalInfo.getJoinedAKasse().equals(secondAKasseValue)) {
                        this.joinedSpinner.setSelection(1);
                    } else {
                        this.joinedSpinner.setSelection(2);
                    }
                }
                TableRow tableRow2 = this.joinedTableRow;
                if (tableRow2 != null) {
                    tableRow2.setVisibility(0);
                }
            }
            // Created empty before the listeners and rows, so the add click, the delete callbacks
            // and activity results have a list to work on.
            this.cars = new ArrayList<>();
            this.editListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap within 1000 ms of the previous edit tap is ignored.
                    if (SystemClock.elapsedRealtime() - CreditLoanCommonDataActivity.this.lastEditClickTime >= 1000) {
                        CreditLoanCommonDataActivity.this.lastEditClickTime = SystemClock.elapsedRealtime();
                        // A tap on a row's text resolves to the parent TableRow's tag, and a tap
                        // on the row itself to its own tag; either way the tag is the car id set
                        // in addCarRow.
                        Object tag = null;
                        if (view instanceof TextView) {
                            ViewParent parent = view.getParent();
                            if (parent instanceof TableRow) {
                                tag = ((View) parent).getTag();
                            }
                        } else if (view instanceof TableRow) {
                            tag = view.getTag();
                        }
                        if (tag instanceof String) {
                            // The matched car is passed to the add-car screen under request code
                            // 3; its result replaces the list entry and rebinds the row that has
                            // the same id.
                            Car car = CreditLoanCommonDataActivity.this.findCarById((String) tag);
                            Intent intent = new Intent(CreditLoanCommonDataActivity.this, CreditLoanCommonDataAddCarActivity.class);
                            intent.addFlags(8388608);
                            intent.putExtra(StringLookup.resolveString(3711), car);
                            CreditLoanCommonDataActivity.this.startActivityForResult(intent, 3);
                        }
                    }
                }
            };
            this.deleteListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the 1000 ms guard and isDeleting must allow the tap; isDeleting is
                    // cleared only after the row is actually removed.
                    if (SystemClock.elapsedRealtime() - CreditLoanCommonDataActivity.this.lastDeleteClickTime >= 1000 && !CreditLoanCommonDataActivity.this.isDeleting) {
                        CreditLoanCommonDataActivity.this.lastDeleteClickTime = SystemClock.elapsedRealtime();
                        // The delete icon sits two levels below its TableRow, so the grandparent
                        // is the row to fade and remove.
                        final View tableRow = (View) v.getParent().getParent();
                        if (tableRow instanceof TableRow) {
                            CreditLoanCommonDataActivity.this.isDeleting = true;
                            Animation animation = AnimationUtils.loadAnimation(CreditLoanCommonDataActivity.this, AnimIds.fade_out);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Remove the row once the animation has finished
                                    tableRow.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The tag is read before the row is detached. The list
                                            // is then updated and the add layout re-evaluated, so
                                            // dropping from five cars to four shows it again.
                                            Object tag = tableRow.getTag();
                                            String carId = tag instanceof String ? (String) tag : null;
                                            CreditLoanCommonDataActivity.this.carsTableLayout.removeView(tableRow);
                                            CreditLoanCommonDataActivity.this.isDeleting = false;
                                            CreditLoanCommonDataActivity.this.removeCarFromList(carId);
                                            CreditLoanCommonDataActivity.this.updateAddButtonVisibility();
                                        }
                                    });
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }
                            });
                            View view = tableRow;
                            if (view != null) {
                                view.startAnimation(animation);
                            }
                        }
                    }
                }
            };
            // Stored cars are copied into the list and get a row each, in order.
            if (this.supplementalInfo.getCars() != null && this.supplementalInfo.getCars().size() > 0) {
                List<Car> cars2 = this.supplementalInfo.getCars();
                for (int i3 = 0; i3 < cars2.size(); i3++) {
                    this.cars.add(cars2.get(i3));
                    addCarRow(cars2.get(i3));
                }
            }
            // Hides the add layout right away if five or more cars were stored.
            updateAddButtonVisibility();
        }
        // Paddings are applied whether or not supplemental info was present, once the views have
        // been looked up.
        ViewSpacing.INSTANCE.applyPaddings(findViewById(ViewIds.bottomLayout), toolbar, findViewById(ViewIds.breadcrumbsLayout), this.scrollView, List.of(toolbar));
    }

    @Override
    protected void sendApplication() {
        // Stays null when cars is null, and a null car list is then set on the request.
        ArrayList<Car> modelCars = null;
        if (this.cars != null) {
            modelCars = new ArrayList<>();
            for (int i = 0; i < this.cars.size(); i++) {
                if (this.cars.get(i) != null) {
                    // Each car is copied with a null id first; null entries in the list are
                    // skipped.
                    Car car = new Car(null, this.cars.get(i).getYear(), this.cars.get(i).getRegistrationNo(), this.cars.get(i).getModel());
                    // Ids starting with a fixed 14-character prefix are replaced by a fixed id
                    if (this.cars.get(i).getId() == null || this.cars.get(i).getId().length() < 14 || !this.cars.get(i).getId().substring(0, 14).equals(StringLookup.resolveString(25496))) {
                        // Null ids, ids shorter than 14 characters and ids without the prefix are
                        // copied unchanged.
                        car.setId(this.cars.get(i).getId());
                    } else {
                        car.setId(StringLookup.resolveString(25497));
                    }
                    modelCars.add(car);
                }
            }
        }
        // Guide type 2 fills the credit request, type 1 the loan request and type 3 the manual
        // request; any other type, or a missing request, leaves them untouched, but the send
        // screen is still started.
        if (this.guideCreditLoan.getGuideType() == 2) {
            if (this.guideCreditLoan.getApplyForCreditLoanCreditRequest() != null) {
                ApplyForCreditLoanCreditRequest creditRequest = this.guideCreditLoan.getApplyForCreditLoanCreditRequest();
                // The spinner ranges keep these casts small, though the initial values come
                // straight from supplemental info.
                creditRequest.setCountAdults((int) this.countAdults);
                creditRequest.setCountKids((int) this.countKids);
                creditRequest.setAKasse(normalizeAKasse(this.aKasse));
                creditRequest.setJoinedAKasse(normalizeAKasse(this.joinedAKasse));
                creditRequest.setCars(modelCars);
            }
        } else if (this.guideCreditLoan.getGuideType() == 1) {
            if (this.guideCreditLoan.getApplyForCreditLoanLoanRequest() != null) {
                ApplyForCreditLoanLoanRequest loanRequest = this.guideCreditLoan.getApplyForCreditLoanLoanRequest();
                loanRequest.setCountAdults((int) this.countAdults);
                loanRequest.setCountKids((int) this.countKids);
                loanRequest.setAKasse(normalizeAKasse(this.aKasse));
                loanRequest.setJoinedAKasse(normalizeAKasse(this.joinedAKasse));
                loanRequest.setCars(modelCars);
            }
        } else if (this.guideCreditLoan.getGuideType() == 3 && this.guideCreditLoan.getApplyForCreditLoanManualRequest() != null) {
            ApplyForCreditLoanManualRequest manualRequest = this.guideCreditLoan.getApplyForCreditLoanManualRequest();
            manualRequest.setCountAdults((int) this.countAdults);
            manualRequest.setCountKids((int) this.countKids);
            manualRequest.setAKasse(normalizeAKasse(this.aKasse));
            manualRequest.setJoinedAKasse(normalizeAKasse(this.joinedAKasse));
            manualRequest.setCars(modelCars);
        }
        // The whole guide, with the filled request, goes to the send screen under request code 2,
        // whose result is handled in onActivityResult.
        Intent intent = new Intent(this, CreditLoanCommonSendActivity.class);
        intent.putExtra(StringLookup.resolveString(25498), this.guideCreditLoan);
        intent.addFlags(8388608);
        startActivityForResult(intent, 2);
    }

    // Keeps the upper-cased first letter if it is one of two accepted values, else returns a default
    private String normalizeAKasse(String memberOf) {
        String defaultValue = StringLookup.resolveString(25493);
        if (memberOf != null && memberOf.length() > 0) {
            // Only the first character counts: "abc" becomes "A", which is returned only if it
            // equals one of the two looked-up values. Null or empty input gives the default.
            String maybeValue = memberOf.substring(0, 1).toUpperCase(Locale.US);
            if (maybeValue.equals(StringLookup.resolveString(25494)) || maybeValue.equals(StringLookup.resolveString(25495))) {
                return maybeValue;
            }
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Returns null when the spinner is absent; otherwise it attaches and returns an adapter that
     * renders both the closed view and the dropdown rows with the same item layout.
     */
    private ArrayAdapter<String> createSpinnerAdapter(Spinner spinner) {
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, LayoutIds.cas_spinner_item) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return bindView(position, convertView, parent, LayoutIds.cas_spinner_item);
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return bindView(position, convertView, parent, LayoutIds.cas_spinner_item);
                }

                private View bindView(int position, View convertView, ViewGroup parent, int layoutId) {
                    // A recycled view is reused; a new one is inflated only when none is given.
                    if (convertView == null) {
                        convertView = ((LayoutInflater) getContext().getSystemService(StringLookup.resolveString(3758))).inflate(layoutId, parent, false);
                    }
                    String item = null;
                    // A position outside the adapter's range, or a null item, shows the looked-up
                    // placeholder text instead.
                    if (position >= 0 && position < getCount()) {
                        item = (String) getItem(position);
                    }
                    if (item == null) {
                        item = StringLookup.resolveString(3759);
                    }
                    // The item layout must contain android.R.id.text1; if it does not, the view is
                    // returned without text.
                    TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
                    if (textView != null) {
                        textView.setText(item);
                    }
                    return convertView;
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            return adapter;
        }
        return null;
    }

    /**
     * Hides the add layout (GONE) when cars is null or has five or more entries, and shows it
     * (VISIBLE) otherwise.
     */
    private void updateAddButtonVisibility() {
        List<Car> list = this.cars;
        if (list == null || list.size() >= 5) {
            LinearLayout linearLayout = this.addCarLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
                return;
            }
            return;
        }
        LinearLayout linearLayout2 = this.addCarLayout;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(0);
        }
    }

    /**
     * Removes entries whose id equals carId; a null carId matches nothing, because equals(null) is
     * false.
     */
    private void removeCarFromList(String carId) {
        List<Car> list = this.cars;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.cars.size(); i++) {
                if (this.cars.get(i) != null && this.cars.get(i).getId() != null && this.cars.get(i).getId().equals(carId)) {
                    this.cars.remove(i);
                }
            }
        }
    }

    /**
     * Inflates one row, tags it with the car id and fills it. It attaches the shared edit listener
     * to both texts and the row and the delete listener to the icon, then appends the row to the
     * end of the table.
     */
    private void addCarRow(final Car car) {
        TableRow tableRow = (TableRow) LayoutInflater.from(this).inflate(LayoutIds.cas_car_row, (ViewGroup) null);
        if (tableRow != null) {
            tableRow.setTag(car.getId());
        }
        bindCarRow(car, tableRow);
        TextView nameTextView = (TextView) tableRow.findViewById(ViewIds.name4TextView);
        TextView carTextView = (TextView) tableRow.findViewById(ViewIds.value4TextView);
        if (nameTextView != null) {
            nameTextView.setOnClickListener(this.editListener);
            nameTextView.setClickable(true);
        }
        if (carTextView != null) {
            carTextView.setOnClickListener(this.editListener);
            carTextView.setClickable(true);
        }
        tableRow.setOnClickListener(this.editListener);
        tableRow.setClickable(true);
        ImageView deleteImageView = (ImageView) tableRow.findViewById(ViewIds.delete4ImageView);
        deleteImageView.setOnClickListener(this.deleteListener);
        deleteImageView.setClickable(true);
        this.carsTableLayout.addView(tableRow);
    }

    /**
     * The registration number goes to the name text and the year to the value text. A null, empty
     * or all-whitespace value shows the empty-value string, and a null car leaves the row
     * unchanged.
     */
    private void bindCarRow(Car car, TableRow tableRow) {
        TextView registrationTextView = (TextView) tableRow.findViewById(ViewIds.name4TextView);
        TextView carTextView = (TextView) tableRow.findViewById(ViewIds.value4TextView);
        if (car != null) {
            if (car.getRegistrationNo() == null || car.getRegistrationNo().trim().length() <= 0) {
                registrationTextView.setText(getString(StringIds.emptyValue));
            } else {
                registrationTextView.setText(car.getRegistrationNo());
            }
            if (car.getYear() == null || car.getYear().trim().length() <= 0) {
                carTextView.setText(getString(StringIds.emptyValue));
            } else {
                carTextView.setText(car.getYear());
            }
        }
    }

    /**
     * Returns the first car whose id equals carId, or null when none matches or the list is null
     * or empty.
     */
    private Car findCarById(String carId) {
        List<Car> list = this.cars;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.cars.size(); i++) {
                if (this.cars.get(i) != null && this.cars.get(i).getId() != null && this.cars.get(i).getId().equals(carId)) {
                    return this.cars.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The add and edit results both return the car under this same extra name.
        String carKey = StringLookup.resolveString(3206);
        switch (requestCode) {
            case 0:
                // A result of -1 (RESULT_OK) with data appends the returned car and its row; a
                // cancelled add changes nothing.
                if (resultCode == -1 && data != null) {
                    Car car = (Car) data.getParcelableExtra(carKey);
                    this.cars.add(car);
                    addCarRow(car);
                    updateAddButtonVisibility();
                    return;
                }
                return;
            case 1:
            default:
                return;
            // When sending succeeds, this screen passes RESULT_OK to its caller and finishes; a
            // cancelled send (0) goes to onSendCancelled.
            case 2:
                if (resultCode == -1) {
                    setResult(-1, new Intent());
                    finish();
                    return;
                } else if (resultCode == 0) {
                    onSendCancelled();
                    return;
                } else {
                    return;
                }
            case 3:
                // An edited car replaces every list entry with the same id, then every row tagged
                // with that id is rebound in place, so rows keep their position.
                if (resultCode == -1 && data != null) {
                    Car car2 = (Car) data.getParcelableExtra(carKey);
                    if (car2.getId() != null) {
                        for (int i = 0; i < this.cars.size(); i++) {
                            if (this.cars.get(i) != null && this.cars.get(i).getId() != null && this.cars.get(i).getId().equals(car2.getId())) {
                                this.cars.set(i, car2);
                            }
                        }
                        // Rows are matched by tag with equals, because addCarRow stored the car id
                        // as the tag.
                        TableLayout tableLayout = this.carsTableLayout;
                        if (tableLayout != null && tableLayout.getChildCount() > 0) {
                            for (int j = 0; j < this.carsTableLayout.getChildCount(); j++) {
                                View view = this.carsTableLayout.getChildAt(j);
                                if (view instanceof TableRow) {
                                    TableRow tableRow = (TableRow) view;
                                    if (tableRow.getTag() != null && tableRow.getTag().equals(car2.getId())) {
                                        bindCarRow(car2, tableRow);
                                    }
                                }
                            }
                        }
                    }
                    updateAddButtonVisibility();
                    return;
                }
                return;
        }
    }
}

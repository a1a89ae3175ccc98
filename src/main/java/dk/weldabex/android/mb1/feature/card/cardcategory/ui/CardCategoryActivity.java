/*
 * Shows one region of a card and lets the user switch it open or closed and choose either an end
 * date or no end date. Each change is written into region and sent through sendStatusUpdate. On
 * success the server's status text, status and end date replace the local ones, bindViews redraws
 * the screen and loadCountries refreshes the country list. region and card come from the intent in
 * onCreate and must be set before any other method runs. Running tasks are kept in disposables,
 * which onPause clears.
 */
package dk.weldabex.android.mb1.feature.card.cardcategory.ui;

import res.Colors;
import res.Ids;
import res.Layouts;
import res.Strings;

import app.notice.BaseActivity;

import app.rx.disposables.DisposableContainer;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import card.countries.CardCountriesTask;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.cardgeocountries.model.GetCountriesRequest;
import dk.weldabex.android.mb1.feature.card.cardgeocountries.model.GetCountriesResponse;
import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.TelmeTec;
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusRequest;
import dk.weldabex.android.mb1.feature.card.common.model.UpdateRegionCardStatusResponse;

import app.core.DateFormats;
import app.core.ViewSpacing;

import app.cardlist.CardCountryAdapter;

import regionstatus.UpdateRegionCardStatusTask;

import callback.RequestCallback;

import dialog.DatePickerDialogBuilder;
import dialog.DialogBuilder;

import java.time.LocalDate;
import java.util.Formatter;
import java.util.List;

import androidx.core.content.ContextCompat;

import belnora.StringLookup;

/**
 * Displays country related category for a card allowing updating {@link dk.weldabex.android.mb1.feature.card.cardgeoregions.model.TelmeTec} payment state.
 */
public class CardCategoryActivity extends BaseActivity {

    /**
     * The region being edited: listeners write the user's choice into it before each request, and
     * successful responses overwrite it.
     */
    private TelmeTec region;
    private GetCardResponse card;
    /**
     * A TelmeTec built from region in onCreate, before any user change.
     */
    private TelmeTec originalRegion;
    /**
     * Last country response, replaced on every successful loadCountries.
     */
    private GetCountriesResponse countries;
    /**
     * Holds the update and country tasks so onPause can clear them; it is created in onCreate, and
     * again in onStart only when null.
     */
    private DisposableContainer disposables;

    /**
     * Choosing the "until" radio sends nothing at once. It opens a date picker seeded with the
     * current end date, or today when there is none, and the request goes out only from
     * dateSetListener. Any other radio clears the end date and sends the update immediately.
     */
    private final RadioGroup.OnCheckedChangeListener regionChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
            if (radioId == Ids.region_period_to) {
                LocalDate date;

                // opens date dialog
                if (region.getToDate() != null) {
                    date = LocalDate.from(region.getToDate());
                } else {
                    date = LocalDate.now();
                }
                new DatePickerDialogBuilder(
                        CardCategoryActivity.this,
                        dateSetListener,
                        date.getYear(),
                        date.getMonthValue(),
                        date.getDayOfMonth()
                ).show();
            } else {
                // sets no date and updates status
                region.setToDate(null);

                sendStatusUpdate();
            }
        }
    };

    /**
     * Stores the picked year, month and day as the region's end date and sends the update; this is
     * the only place user input sets an end date.
     */
    private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            final LocalDate date = LocalDate.of(year, month, day);

            region.setToDate(date);

            sendStatusUpdate();
        }
    };

    /**
     * Writes status 0 for a checked switch and 1 otherwise, the same numbers sendStatusUpdate
     * sends for an open and a closed region.
     */
    private void onOpenToggled(final CompoundButton toggle, final boolean isOpen) {
        region.setStatus(toggle.isChecked() ? 0 : 1);

        sendStatusUpdate();
    }

    /**
     * Sends the current region's status and end date.
     */
    private void sendStatusUpdate() {
        // Status is recomputed from isOpen() rather than passed in, so the request carries 0 for
        // open and 1 for closed.
        final int status = region.isOpen() ? 0 : 1;
        final String toDate = DateFormats.formatLocalDate(region.getToDate());

        UpdateRegionCardStatusRequest request = new UpdateRegionCardStatusRequest(
                card.getCardId(),
                region.getId(),
                region.getType(),
                status,
                toDate
        );

        // The task is added to disposables so a pause clears it. An error shows an error dialog
        // and leaves region as the user set it.
        disposables.add(new UpdateRegionCardStatusTask(this, request).execute(new RequestCallback() {
            @Override
            public void onError(Throwable ex) {
                DialogBuilder.forError(
                        CardCategoryActivity.this,
                        ex,
                        true
                ).show(CardCategoryActivity.this.getSupportFragmentManager(), null);
            }

            @Override
            public void onSuccess(Object result) {
                onStatusUpdated((UpdateRegionCardStatusResponse) result);
            }

            // The server answer wins: its status text, status and end date replace what the user
            // set. The screen is then rebound and the country list reloaded, in that order.
            public void onStatusUpdated(UpdateRegionCardStatusResponse r) {
                region.setStatusText(r.getStatusText());
                region.setStatus(r.getStatus());
                region.setToDate(r.getToDate());

                bindViews();

                // Refresh countries
                loadCountries();
            }
        }));
    }

    /**
     * Only regions of type 0 have a country list. The header is filled from a string template with
     * the region name, and a CardCountriesTask for this card and region fills the list with a new
     * CardCountryAdapter on success. For every other type the header and list are hidden and no
     * request is made. This runs from onCreate and after each successful status update, so each
     * call replaces the adapter.
     */
    private void loadCountries() {
        if (region.getType() == 0) {
            ((TextView) findViewById(Ids.card_cat_list_header)).setText(
                    new Formatter().format(
                            (String) getText(Strings.card_category_country_list_header),
                            region.getName()
                    ).toString()
            );

            disposables.add(new CardCountriesTask(
                    this,
                    new GetCountriesRequest(
                            card.getCardId(),
                            region.getId()
                    )
            ).execute(new RequestCallback() {
                @Override
                public void onError(Throwable ex) {
                    DialogBuilder.forError(
                            CardCategoryActivity.this,
                            ex,
                            true
                    ).show(CardCategoryActivity.this.getSupportFragmentManager(), null);
                }

                @Override
                public void onSuccess(Object result) {
                    onCountriesLoaded((GetCountriesResponse) result);
                }

                public void onCountriesLoaded(GetCountriesResponse r) {
                    countries = r;

                    final ListView listView = (ListView) findViewById(Ids.card_cat_list);
                    listView.setAdapter(
                            new CardCountryAdapter(
                                    CardCategoryActivity.this,
                                    countries.getCountries()
                            )
                    );
                }
            }));

        } else {
            // Hides the country list for other region types
            findViewById(Ids.card_cat_list_header).setVisibility(View.GONE);
            findViewById(Ids.card_cat_list).setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the screen from region alone, so it can be called again after every server update.
     */
    private void bindViews() {
        TextView categoryNameView = (TextView) findViewById(Ids.card_cat_txt_name);
        TextView categoryStatusView = (TextView) findViewById(Ids.card_cat_txt_status);
        CompoundButton categoryOpenView = (CompoundButton) findViewById(Ids.card_cat_payment_status);
        RadioGroup categoryOpenPeriod = (RadioGroup) findViewById(Ids.card_cat_open_period);

        // The listener is removed while the switch is set from region and put back afterwards.
        // Without this, setChecked would call onOpenToggled and send a new update each time the
        // screen is redrawn.
        categoryOpenView.setOnCheckedChangeListener(null);
        categoryOpenView.setChecked(region.isOpen());
        categoryOpenView.setOnCheckedChangeListener((buttonView, isChecked) -> onOpenToggled(buttonView, isChecked));

        final RadioButton periodTo = (RadioButton) categoryOpenPeriod.findViewById(Ids.region_period_to);
        final RadioButton periodForever = (RadioButton) categoryOpenPeriod.findViewById(Ids.region_period_forever);


        // With an end date, "until" is checked and its label shows the date's year, month and day
        // through the str_until_date template. Without one, "forever" is checked and the label
        // goes back to the plain str_until text.
        if (region.getToDate() != null) {
            final LocalDate toDate = LocalDate.from(region.getToDate());
            toDate.plusMonths(1L);

            // if end date is set we select and update period.
            periodTo.setChecked(true);
            periodTo.setText(
                    new Formatter().format(
                            (String) getText(Strings.str_until_date),
                            toDate.getYear(),
                            toDate.getMonthValue(),
                            toDate.getDayOfMonth()
                    ).toString()
            );
        } else {
            periodForever.setChecked(true);
            periodTo.setText(getText(Strings.str_until));
        }

        categoryNameView.setText(region.getName());
        categoryStatusView.setText(region.getStatusText());
        // The status text uses the enabled colour when the region is open and the disabled colour
        // otherwise.
        categoryStatusView.setTextColor(ContextCompat.getColorStateList(this,
                region.isOpen() ?
                        Colors.enabledStatusColor :
                        Colors.disabledStatusColor
                )
        );

        ViewSpacing.INSTANCE.applyPaddings(
                findViewById(Ids.scroll),
                findViewById(Ids.toolbar),
                findViewById(Ids.card_cat_list),
                findViewById(Ids.card_cat_list),
                List.of(
                    findViewById(Ids.toolbar),
                    findViewById(Ids.card_cat_payment_status_wrapper),
                    findViewById(Ids.card_cat_open_period),
                    findViewById(Ids.card_cat_list_header)
                )
        );
    }

    @Override
    public int getLoadingTitleRes() {
        return Ids.b_save_changes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.card_category_activity);

        disposables = new DisposableContainer();

        // Both extras are required: region and card are read without a null check, and
        // region.getName() just below is the first use.
        region = getIntent().getParcelableExtra(
                StringLookup.get(10020)
        );

        card = getIntent().getParcelableExtra(
                StringLookup.get(10021)
        );

        setTitle(
                region.getName()
        );

        Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
        toolbar.setTitle(
                region.getName()
        );

        setSupportActionBar(
                toolbar
        );

        tintToolbar(toolbar);

        originalRegion = new TelmeTec(region);

        bindViews();

        loadCountries();

        ((RadioGroup) findViewById(Ids.card_cat_open_period)).setOnCheckedChangeListener(regionChangeListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        tintMenuIcons(menu);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The container is cleared but not set to null, so onStart reuses it after a pause.
        disposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onCreate has already set disposables, so this creates a container only if it is still
        // null when the activity starts.
        if (disposables == null) {
            disposables = new DisposableContainer();
        }
    }
}

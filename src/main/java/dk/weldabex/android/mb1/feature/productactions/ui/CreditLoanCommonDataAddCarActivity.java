/*
 * Lets the user enter or edit a car's registration number, model and production year, and returns
 * the car to the calling screen. When the feature check in onCreate fails, only an error layout is
 * shown. Otherwise onCreate binds the fields and either fills them from a Car passed in the launch
 * intent or creates a new Car. proceedToNextStep checks the field lengths and writes the text into
 * that same Car. It finishes with RESULT_OK only when no field is too long and the registration or
 * model is non-blank; every other case shows a dialog and calls resetStep.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.Car;

import app.core.ViewSpacing;

import dialog.DialogBuilder;

import belnora.StringLookup;

public class CreditLoanCommonDataAddCarActivity extends ProductActionActivity
		implements View.OnClickListener
{
	// GUI variables
	private EditText registrationNoField;
	private EditText modelField;
	private EditText yearField;

	/**
	 * Stays null until onCreate reads it from the intent or builds a new one, so proceedToNextStep
	 * does nothing on the error layout.
	 */
	private Car car = null;

	@Override
	protected boolean usesCustomTitle()
	{
		return false;
	}

	@Override
	protected void disableInputs()
	{
		// The null checks are needed because the fields are bound only when the feature check
		// passes.
		if (registrationNoField != null)
		{
			registrationNoField.setEnabled(false);
		}
		if (modelField != null)
		{
			modelField.setEnabled(false);
		}
		if (yearField != null)
		{
			yearField.setEnabled(false);
		}
	}

	@Override
	protected void enableInputs()
	{
		if (registrationNoField != null)
		{
			registrationNoField.setEnabled(true);
		}
		if (modelField != null)
		{
			modelField.setEnabled(true);
		}
		if (yearField != null)
		{
			yearField.setEnabled(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When this branch runs, the fields, nextButton and car all stay null.
		if (!MobilbankUtils.isFeatureEnabled(this, 30))
		{
			setContentView(LayoutIds.layout_feature_error);
			setTitle(StringIds.credit_loan_common_data_add_car_title);
		} else
		{
			setContentView(LayoutIds.credit_loan_common_data_add_car_layout);
			setTitle(StringIds.credit_loan_common_data_add_car_title);

			Toolbar toolbar = (Toolbar) findViewById(
					ViewIds.ti_toolbar_white);

			setSupportActionBar(toolbar);

			tintToolbar(toolbar);

			// add click listener to next button
			nextButton = (Button) findViewById(ViewIds.ti_nextButton);
			if (nextButton != null)
			{
				nextButton.setOnClickListener(this);
			}

			// prepare text fields
			registrationNoField = (EditText) findViewById(
					ViewIds.ti_edittext_registration_number);
			modelField = (EditText) findViewById(
					ViewIds.ti_edittext_model_name);
			yearField = (EditText) findViewById(
					ViewIds.ti_edittext_year_produced);
			ScrollView sv = (ScrollView) findViewById(
					ViewIds.ti_scroll);

			// set limitations
			if (registrationNoField != null)
			{
				// AllCaps upper-cases typed letters and LengthFilter stops input at 10 characters,
				// the same limit that proceedToNextStep checks.
				registrationNoField
						.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(10) });
			}

			Intent intent = getIntent();

			car = intent.getParcelableExtra(
					StringLookup.resolveString(3711));

			if (car == null)
			{
				// The first constructor argument is a looked-up prefix joined with the current
				// time in milliseconds, so each new car gets a different value; the other three
				// fields start null.
				car = new Car(
						StringLookup.resolveString(3208)
								+ System.currentTimeMillis(),
						null, null, null);
			} else
			{
				// Only non-null values are copied in, so an unset field keeps its layout text.
				if (car.getRegistrationNo() != null)
				{
					registrationNoField.setText(car.getRegistrationNo());
				}
				if (car.getModel() != null)
				{
					modelField.setText(car.getModel());
				}
				if (car.getYear() != null)
				{
					yearField.setText(car.getYear());
				}

			}

			// Add insets
			ViewSpacing.INSTANCE.applyPaddings(findViewById(ViewIds.ti_nextBar),
					toolbar, findViewById(ViewIds.ti_buttonIndicator),
					sv, java.util.List.of(toolbar)
			);
		}
	}

	@Override
	protected void proceedToNextStep()
	{
		if (car != null)
		{

			// Boolean variables
			boolean rError = false, mError = false, yError = false;
			boolean rValid = false, mValid = false;

			// Registration field
			if (registrationNoField != null)
			{
				// The length is measured on the raw text, before trimming, so spaces count towards
				// the limit of 10.
				if (registrationNoField.getText().toString().length() > 10)
				{
					rError = true;
					// show error
					DialogBuilder.newInstance(
							this,
							getString(
									StringIds.credit_loan_common_data_add_car_error_registration),
							false)
							.show(getSupportFragmentManager(), null);
				} else
				{
					// The car is changed at once, so a later failing field still leaves this new
					// registration stored in the same Car object.
					car.setRegistrationNo(
							registrationNoField.getText().toString());
					// A value made only of spaces is stored but does not count as filled.
					if (car.getRegistrationNo().trim().length() > 0)
					{
						rValid = true;
					}
				}
			}

			// Model field
			if (modelField != null)
			{
				if (modelField.getText().toString().length() > 30)
				{
					mError = true;
					// show error
					DialogBuilder.newInstance(this,
							getString(
									StringIds.credit_loan_common_data_add_car_error_model),
							false)
							.show(getSupportFragmentManager(), null);
				} else
				{
					car.setModel(modelField.getText().toString());
					if (car.getModel().trim().length() > 0)
					{
						mValid = true;
					}
				}
			}

			// Year field
			if (yearField != null)
			{
				// The year is only checked to be at most 4 characters long; an empty year is
				// accepted and never counts as filled.
				if (yearField.getText().toString().length() > 4)
				{
					yError = true;
					// show error
					DialogBuilder.newInstance(this,
							getString(
									StringIds.credit_loan_common_data_add_car_error_year),
							false)
							.show(getSupportFragmentManager(), null);
				} else
				{
					car.setYear(yearField.getText().toString());
				}
			}

			// no errors
			if (!rError && !mError && !yError)
			{
				// one field was filled
				if (rValid || mValid)
				{
					Intent data = new Intent();
					// The car goes back under a looked-up extra key with RESULT_OK before the
					// screen closes.
					data.putExtra(
							StringLookup.resolveString(3206),
							car);
					setResult(RESULT_OK, data);

					finish();
				}
				// no filled fields
				else
				{
					// show error
					DialogBuilder.newInstance(this,
							getString(
									StringIds.credit_loan_common_data_add_car_error_atleastone),
							false)
							.show(getSupportFragmentManager(), null);

					// Both rejected paths end in resetStep, while the accepted path calls finish
					// instead.
					resetStep();
				}
			} else
			{
				resetStep();
			}
		}
	}
}

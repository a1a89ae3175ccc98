/*
 * Lets the user choose between a credit option and a loan option, then continues the guide held in
 * the inherited guideData. onCreate shows an error layout unless the feature check passes and
 * guideData is present. It wires each radio button, along with its description, terms and link
 * texts, to one handler that sets creditSelected. The hidden options are shown only when the guide
 * data has both its approval and its guide list. proceedToNextStep sets the guide type, then opens
 * a follow-up screen with request code 2 or calls calculateCredit. onActivityResult finishes this
 * screen with RESULT_OK when that follow-up succeeds, and calls resetStep when it is cancelled.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.productactions.model.CalculateCreditLoanCreditRequest;

import app.core.ViewSpacing;

import belnora.StringLookup;

public class CreditLoanCommonSelectActivity extends ProductActionActivity
		implements View.OnClickListener
{
	// option variables
	private RadioButton firstRadioButton = null;
	private RadioButton secondRadioButton = null;

	/**
	 * Starts true, so proceedToNextStep takes the credit path if the user never taps an option.
	 */
	private boolean creditSelected = true;

	/**
	 * Sets both buttons explicitly, so exactly one is checked after a tap on any of the four
	 * second-option views.
	 */
	private void onSecondOptionClicked(View v)
	{
		creditSelected = false;
		secondRadioButton.setChecked(true);
		firstRadioButton.setChecked(false);
	}

	@Override
	protected boolean usesCustomTitle()
	{
		return false;
	}

	@Override
	protected boolean isRefreshable()
	{
		return false;
	}

	@Override
	protected void disableInputs()
	{
		if (firstRadioButton != null)
		{
			firstRadioButton.setEnabled(false);
		}
		if (secondRadioButton != null)
		{
			secondRadioButton.setEnabled(false);
		}
	}

	@Override
	protected void enableInputs()
	{
		if (firstRadioButton != null)
		{
			firstRadioButton.setEnabled(true);
		}
		if (secondRadioButton != null)
		{
			secondRadioButton.setEnabled(true);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 2 is handled, the code every startActivityForResult call below uses;
		// other request and result codes are ignored.
		switch (requestCode)
		{
			case 2:
				switch (resultCode)
				{
					case RESULT_OK:
						//success
						setResult(RESULT_OK, new Intent());
						finish();
						break;

					case RESULT_CANCELED:
						//Canceled by user
						resetStep();
						break;

					default:
						break;
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// guideData is checked here so that the else branch can read it without a null test.
		if (!MobilbankUtils.isFeatureEnabled(this, 30) || guideData == null)
		{
			setContentView(LayoutIds.layout_feature_error);
			setTitle(StringIds.credit_loan_common_select_title);
		} else
		{
			setContentView(LayoutIds.credit_loan_common_select_layout);
			setTitle(StringIds.credit_loan_common_select_title);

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

			LinearLayout hiddenLayout = (LinearLayout) findViewById(
					ViewIds.ti_hidden_options);
			// hidden until the guide data has been checked
			if (hiddenLayout != null)
			{
				// The layout stays hidden unless the guide-data check near the end of onCreate
				// passes.
				hiddenLayout.setVisibility(View.GONE);
			}

			// prepare options
			firstRadioButton = (RadioButton) findViewById(
					ViewIds.ti_radiobutton_credit);
			secondRadioButton = (RadioButton) findViewById(
					ViewIds.ti_radiobutton_loan);
			TextView optionOneDescription = (TextView) findViewById(
					ViewIds.ti_option_one_description);
			TextView optionTwoDescription = (TextView) findViewById(
					ViewIds.ti_option_two_description);
			TextView optionOneTerms = (TextView) findViewById(
					ViewIds.ti_option_one_terms);
			TextView optionTwoTerms = (TextView) findViewById(
					ViewIds.ti_option_two_terms);
			TextView optionOneLink = (TextView) findViewById(
					ViewIds.ti_option_one_link);
			TextView optionTwoLink = (TextView) findViewById(
					ViewIds.ti_option_two_link);

			ScrollView sv = (ScrollView) findViewById(
					ViewIds.ti_select_scroll);

			// Add insets
			ViewSpacing.INSTANCE.applyPaddings(findViewById(ViewIds.ti_nextBar),
					toolbar, findViewById(ViewIds.ti_buttonIndicator),
					sv, java.util.List.of(toolbar)
			);

			// add onClickListenerToOptions
			View.OnClickListener optionOneClickListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					creditSelected = true;
					firstRadioButton.setChecked(true);
					secondRadioButton.setChecked(false);
				}
			};

			if (firstRadioButton != null)
			{
				firstRadioButton.setOnClickListener(optionOneClickListener);
			}
			if (optionOneDescription != null)
			{
				optionOneDescription.setOnClickListener(optionOneClickListener);
			}
			if (optionOneTerms != null)
			{
				optionOneTerms.setOnClickListener(optionOneClickListener);
			}
			if (optionOneLink != null)
			{
				optionOneLink.setOnClickListener(optionOneClickListener);
			}
			if (secondRadioButton != null)
			{
				secondRadioButton.setOnClickListener(this::onSecondOptionClicked);
			}
			if (optionTwoDescription != null)
			{
				optionTwoDescription
						.setOnClickListener(this::onSecondOptionClicked);
			}
			if (optionTwoTerms != null)
			{
				optionTwoTerms.setOnClickListener(this::onSecondOptionClicked);
			}
			if (optionTwoLink != null)
			{
				optionTwoLink.setOnClickListener(this::onSecondOptionClicked);
			}

			// If either value is missing, the whole content is replaced by the error layout even
			// though listeners were already set on the old views.
			if (null == guideData
							.getApprovedForCreditLoanGuide()
					|| null == guideData
							.getGuideListResponse())
			{
				// guide data missing
				setContentView(LayoutIds.layout_feature_error);

			} else if (hiddenLayout != null)
			{
				hiddenLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void proceedToNextStep()
	{

		if (creditSelected)
		{
			// Type 2 marks credit and type 1 marks loan; it is written into guideData before
			// guideData is passed on.
			guideData.setGuideType(2);
			if (hasCreditOptions(guideData.getGuideListResponse()))
			{
				Intent intent = new Intent(this, CreditLoanCreditSelectActivity.class);
				intent.putExtra(StringLookup.resolveString(18381), guideData);
				// FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the launched screen out of the
				// recent-tasks list.
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				startActivityForResult(intent, 2);
			} else
			{
				// When there are no credit options, no screen is opened and credit is calculated
				// at once from a request built with null.
				calculateCredit(new CalculateCreditLoanCreditRequest(null));
			}
		} else
		{
			guideData.setGuideType(1);
			if (hasLoanOptions(guideData.getGuideListResponse()))
			{
				Intent intent = new Intent(this, CreditLoanLoanSelectActivity.class);
				intent.putExtra(StringLookup.resolveString(18381), guideData);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				startActivityForResult(intent, 2);
			} else
			{
				// Loan without options still goes to a screen with code 2, so its result also
				// passes through onActivityResult.
				Intent intent = new Intent(this, CreditLoanLoanCalculationActivity.class);
				intent.putExtra(StringLookup.resolveString(18381), guideData);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				startActivityForResult(intent, 2);
			}
		}
	}
}

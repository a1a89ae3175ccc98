/*
 * Shows an information screen whose text comes from a string extra of the launching intent. When
 * the extra is absent, the text view keeps whatever the layout gives it.
 */
package dk.weldabex.android.mb1.feature.productactions.ui;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.notice.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ViewSpacing;

import belnora.StringLookup;

public class CreditLoanCommonInformationActivity extends BaseActivity
{
	private String message = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.credit_loan_common_information_layout);
		setTitle(StringIds.credit_loan_common_information_title);

		Intent intent = getIntent();
		if (intent != null)
		{
			// getStringExtra gives null for a missing key, which leaves message null and the text
			// unchanged.
			message = intent.getStringExtra(StringLookup.resolveString(1743));
		}

		TextView textView = (TextView) findViewById(ViewIds.ti_textview_information);
		LinearLayout scrollView = (LinearLayout) findViewById(ViewIds.ti_information_layout);

		if (textView != null)
		{
			if (message != null)
			{
				textView.setText(message);
			}
		}

		// add insets
		ViewSpacing.INSTANCE.applyPaddings(scrollView,
				scrollView, scrollView, textView, null);
	}
}

/*
 * Fills one agent row from an ExpenditureAgent. setAgent looks up the row's child views, so it
 * must run after they are inflated. It writes the name, the amount left or the overdraft, the
 * usage-of-maximum text, the progress bar, the type icon and the category marker. setEditMode
 * shows or hides the drag handle, and the stored agent is used only by toString.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.ui;

import app.core.AmountFormatter;

import app.expenditure.agents.ColorResolver;

import dk.weldabex.android.mb1.R;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;

import belnora.StringLookup;

/**
 * Expenditure agent UI component.
 */
public class ExpenditureAgentView extends LinearLayout {

	private ExpenditureAgent agent;

	public ExpenditureAgentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAgent(ExpenditureAgent agent) {
		this.agent = agent;

		TextView name = this.findViewById(R.id.expenditureAgentListItemAgentName);
		TextView status = this.findViewById(R.id.expenditureAgentListItemPercentage);
		TextView percentage = this
				.findViewById(R.id.expenditureAgentListItemStatusLabel);

		name.setText(agent.getAgentName());

		// Remaining is maximum minus usage; with a maximum of 1000 and usage of 1200 it is -200,
		// which is shown as an overdraft of 200.
		double remaining = agent.getMaximumAmount().doubleValue() - agent.getActualUsage().doubleValue();

		if (remaining < 0D) {
			String leftSpend = AmountFormatter.format(-remaining);
			String text = getContext().getString(R.string.transactions_agreement_detail_overdraft,
							leftSpend);

			status.setText(text, TextView.BufferType.SPANNABLE);
			Spannable spannable = (Spannable) status.getText();
			// The formatted amount is located in the final text so that only the amount is
			// colored; indexOf uses its first occurrence.
			int start = text.indexOf(leftSpend);
			int end = start + leftSpend.length();
			spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
									R.color.mbAmountNegative)), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			String leftSpend = AmountFormatter.format(remaining);
			status.setText(getContext().getString(R.string.expenditure_agent_labels_left,
							leftSpend));
		}

		// Formats usage and maximum into one string; usage of 300 against 1000 shows both
		// formatted amounts.
		String percentage_format = getContext().getString(
                R.string.agents_list_usage,
                AmountFormatter.format(Double.valueOf(agent.getActualUsage().doubleValue())),
                AmountFormatter.format(Double.valueOf(agent.getMaximumAmount().doubleValue()))
        );

		percentage.setText(percentage_format);

		BECAgentProgressBar agentProgressBar = findViewById(R.id.expenditureAgentListItemProgressBar);

		agentProgressBar.configure(agent.getMaximumAmount().floatValue(), agent.getActualUsage().floatValue(),
				agent.getWarningAmount().floatValue(), agent.getUseWarningAlarm(),
				agent.getUseMaxAlarm());

		// The subcategory colour is used unless it is an empty string, in which case the category
		// colour is used.
		agentProgressBar.setCategoryForColors(agent.getSubCategoryColor().length() == 0 ? agent.getCategoryColor() : agent.getSubCategoryColor());

		ImageView agentType = this.findViewById(R.id.expenditureAgentTypeImage);

		// An agent type equal to the looked-up value gets the rolling icon, and any other type
		// gets the monthly icon.
		agentType.setImageResource(agent.getAgentType().equals(StringLookup.get(12697)) ? R.drawable.agreement_limit_type_rolling
						: R.drawable.agreement_limit_type_monthly);

		ImageView marker = this.findViewById(R.id.expenditureAgentMarker);

		marker.setImageResource(ColorResolver.resolveColor(agent
				.getCategoryId(), agent.getSubCategoryId(), false));
	}

	public void setEditMode(boolean editmode) {
		this.findViewById(R.id.expenditureAgentListItemDragHandle).setVisibility(
				editmode ? View.VISIBLE : View.GONE);
	}

	@Override
	public String toString() {
		// Wraps the agent's own string form between two looked-up strings.
		return StringLookup.get(12698) + agent + StringLookup.get(12699);
	}
}

package radio;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RadioItemBinding;
import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;
import expenditure.adapters.ResultCallback;

/**
 * A row of a one-choice account list: the account's name and number beside a radio button that is
 * on for the chosen account. A tap hands the account, as the account to pay from, to the callback.
 */
public final class RadioItemViewHolder extends RecyclerView.ViewHolder {
    private final RadioItemBinding binding;
    private final ResultCallback callback;

    public RadioItemViewHolder(RadioItemBinding binding, ResultCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }

    public void bind(MobileBankAccount account, boolean selected) {
        binding.titleText.setText(account.getAccountName());
        binding.descriptionText.setText(account.getAccountIdForDisplay());
        binding.radioButton.setChecked(selected);
        FromAccount choice = new FromAccount(account.getAccountId(), account.getAccountName());
        itemView.setOnClickListener(view -> callback.onResult(choice));
        binding.radioButton.setOnClickListener(view -> callback.onResult(choice));
    }
}

package dk.weldabex.android.mb1.feature.productactions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.di2.ServiceLocator;
import app.products.ProductActionsApi;
import app.rx.MainThreadSchedulers;
import app.rx.disposables.DisposableContainer;
import dialog.DialogBuilder;
import io.reactivex.rxjava3.core.Single;
import loan.LoanRepository;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanCreditResponse;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanLoanResponse;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForCreditLoanManualResponse;
import dk.weldabex.android.mb1.feature.productactions.model.GuideCreditLoan;

/**
 * The credit and loan guide's last step: the application the earlier steps put together (a loan,
 * a credit, or a talk with an adviser, by the guide's type) goes to the bank. The bank's receipt
 * is shown; closing it ends the guide (OK back through the steps). Back without sending lets the
 * data step be changed (cancelled).
 */
public class CreditLoanCommonSendActivity extends ProductActionActivity {
    private static final int LOAN = 1;
    private static final int CREDIT = 2;

    private final DisposableContainer disposables = new DisposableContainer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_loan_common_send);
        setTitle(R.string.creditLoanSendTitle);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        setResult(RESULT_CANCELED);

        String confirm = null;
        if (guide != null && guide.getLoanDetailsResponse() != null && guide.getGuideType() == LOAN) {
            confirm = guide.getLoanDetailsResponse().getTextConfirm();
        } else if (guide != null && guide.getCreditDetailsResponse() != null && guide.getGuideType() == CREDIT) {
            confirm = guide.getCreditDetailsResponse().getTextConfirm();
        } else if (guide != null && guide.getManualDetailsResponse() != null) {
            confirm = guide.getManualDetailsResponse().getTextConfirm();
        }
        ((TextView) findViewById(R.id.creditLoanSendText)).setText(confirm);
        primaryButton = findViewById(R.id.creditLoanSendButton);
        primaryButton.setOnClickListener(this);
    }

    @Override
    protected void onSend() {
        if (guide == null) {
            resetSendState();
            return;
        }
        ProductActionsApi api = (ProductActionsApi) ServiceLocator.instance.getScoped(ProductActionsApi.class);
        Single<String> receipt;
        if (guide.getGuideType() == LOAN && guide.getApplyForCreditLoanLoanRequest() != null) {
            receipt = LoanRepository.fromApi(this, api.applyForCreditLoanLoan(guide.getApplyForCreditLoanLoanRequest()))
                    .map(ApplyForCreditLoanLoanResponse::getReceiptText);
        } else if (guide.getGuideType() == CREDIT && guide.getApplyForCreditLoanCreditRequest() != null) {
            receipt = LoanRepository.fromApi(this, api.applyForCreditLoanCredit(guide.getApplyForCreditLoanCreditRequest()))
                    .map(ApplyForCreditLoanCreditResponse::getReceiptText);
        } else if (guide.getApplyForCreditLoanManualRequest() != null) {
            receipt = LoanRepository.fromApi(this, api.applyForCreditLoanManual(guide.getApplyForCreditLoanManualRequest()))
                    .map(ApplyForCreditLoanManualResponse::getReceiptText);
        } else {
            resetSendState();
            return;
        }
        disposables.add(receipt.observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(text -> {
            hideLoading();
            setResult(RESULT_OK, new Intent());
            DialogBuilder.createMessageDialog(this, text, true).show(getSupportFragmentManager(), null);
        }, error -> {
            resetSendState();
            DialogBuilder.createErrorDialog(this, error, false).show(getSupportFragmentManager(), null);
        }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}

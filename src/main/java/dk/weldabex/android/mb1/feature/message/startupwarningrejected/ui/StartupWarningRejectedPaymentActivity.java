/*
 * Shows the rejected payments from a startup warning message, together with the message's subject
 * and text. The MessageSubject extra from the launching intent supplies the details URL. Each
 * onResume fetches the details through the message repository, and each onPause clears the pending
 * subscription. A response is flattened into one payment list for a new StartupWarningAdapter.
 * Tapping a payment opens its future-payment details, or shows a toast when its detail URL equals
 * a looked-up value.
 */
package dk.weldabex.android.mb1.feature.message.startupwarningrejected.ui;

import app.message2.MessageRepository;
import app.message2.MessageRepositoryImpl;
import app.rx.MainThreadSchedulers;
import app.warning.StartupWarningAdapter;
import app.rx.disposables.DisposableContainer;
import dialog.DialogBuilder;

import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;

import app.notice.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import dk.weldabex.android.mb1.feature.message.common.model.MessageSubject;
import dk.weldabex.android.mb1.feature.message.startupwarningrejected.model.StartupWarningCustomer;
import dk.weldabex.android.mb1.feature.message.startupwarningrejected.model.StartupWarningPayment;
import dk.weldabex.android.mb1.feature.message.startupwarningrejected.model.StartupWarningRejectedPaymentsResponse;
import dk.weldabex.android.mb1.feature.transaction.details.ui.future.FuturePaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class StartupWarningRejectedPaymentActivity extends BaseActivity {

    private ListView listView;
    private StartupWarningAdapter adapter;
    private DisposableContainer disposables;
    private MessageRepository service;
    /**
     * Read from the intent in onCreate; when it is null, nothing is ever loaded.
     */
    MessageSubject subject;

    @Override
    public int getLoadingTitleRes() {
        return SlotGroupH.loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.messages_startup_warning_rejected_payments);
        setTitle(getResources().getString(StringIds.notice_startup_title));
        subject = (MessageSubject) getIntent().getParcelableExtra(StringLookup.resolveString(2688));

        listView = (ListView) findViewById(android.R.id.list);
        disposables = new DisposableContainer();
        // Each resume adds one subscription to this container, and the container is emptied on
        // pause.
        service = MessageRepositoryImpl.Companion.getInstance(this);
        listView.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading happens on every resume, so the list is fetched again after returning from a
        // details screen.
        if (subject != null)
            loadWarnings(subject.getUrlDetails());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending request; onResume loads the list again.
        disposables.clear();
    }

    /**
     * The result is delivered on the main thread, so showResponse and showError can touch views.
     * The response is cast to the rejected-payments type.
     */
    private void loadWarnings(String urlDetails) {
        disposables.add(
                service.getMessageDetails(urlDetails)
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(
                                response -> showResponse((StartupWarningRejectedPaymentsResponse) response),
                                throwable -> showError((Throwable) throwable)
                        ));
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter is created only in showResponse, so rows, and with them clicks, exist only
        // after a response has arrived.
        StartupWarningPayment payment = (StartupWarningPayment) adapter.getItem(position);
        String urlDetail = payment.getUrlDetail();

        // Payments whose detail URL equals this looked-up value are not opened; a failure toast is
        // shown instead.
        if (!urlDetail.equals(StringLookup.resolveString(10301))) {
            Intent intent = FuturePaymentDetailsActivity.createIntent(this, urlDetail, payment.getAccountFrom());
            startActivity(intent);
        } else {
            Toast.makeText(this, getText(StringIds.state_transaction_failed), Toast.LENGTH_SHORT).show();
        }

    }

    public void showError(Throwable e) {
        // The true argument is passed on to DialogBuilder unchanged; its meaning is defined there.
        DialogBuilder.newInstance(this, e, true).show(getSupportFragmentManager(), null);
    }


    public void showResponse(StartupWarningRejectedPaymentsResponse response) {

        List<StartupWarningCustomer> customers = response.getCustomers();

        ArrayList<StartupWarningPayment> payments = new ArrayList<StartupWarningPayment>();

        // The payments of all customers are merged into one list, in customer order.
        for (StartupWarningCustomer customer : customers) {
            payments.addAll(customer.getPayments());
        }

        // A new adapter replaces the old one on each response, so a reload shows only the latest
        // data.
        adapter = new StartupWarningAdapter(this, payments);
        listView.setAdapter(adapter);

        TextView subjectView = (TextView) findViewById(SlotGroupH.tv_message_subject);
        TextView textView = (TextView) findViewById(SlotGroupH.tv_message_text);
        subjectView.setText(response.getSubject());
        textView.setText(response.getText());
    }
}

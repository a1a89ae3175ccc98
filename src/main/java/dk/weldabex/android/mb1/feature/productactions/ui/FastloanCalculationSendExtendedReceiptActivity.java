package dk.weldabex.android.mb1.feature.productactions.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.notice.BaseActivity;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.productactions.model.ApplyForFastloanResponse;

/**
 * The fast loan's extended receipt, opened after an application the bank answers with one: the
 * receipt text and, where the device can call, the bank's phone number to call.
 */
public class FastloanCalculationSendExtendedReceiptActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_action_information);
        setTitle(R.string.loanReceiptTitle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tintToolbar(toolbar);

        ApplyForFastloanResponse receipt = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof ApplyForFastloanResponse) {
                    receipt = (ApplyForFastloanResponse) extras.get(key);
                }
            }
        }
        ((TextView) findViewById(R.id.productInformationText)).setText(receipt == null ? null : receipt.getReceiptText());

        String phone = receipt == null ? null : receipt.getTelephoneno();
        Button call = findViewById(R.id.productInformationCall);
        if (phone != null && !phone.isEmpty() && getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            call.setText(getString(R.string.loanReceiptCall, phone));
            call.setVisibility(View.VISIBLE);
            call.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace(" ", ""))));
                } catch (ActivityNotFoundException e) {
                    // No phone app: the tap does nothing.
                }
            });
        }
        findViewById(R.id.productInformationClose).setOnClickListener(v -> finish());
    }
}

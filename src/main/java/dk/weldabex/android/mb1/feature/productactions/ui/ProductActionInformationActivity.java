package dk.weldabex.android.mb1.feature.productactions.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.notice.BaseActivity;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.productactions.model.SelectedProductActionResponse;

/**
 * The information about a loan product (car loan, fast loan) that its screens open from their
 * info action: the product's description as the bank sent it with the product. The screens pass
 * the product under keys of their own, so the first product among the extras is shown.
 */
public class ProductActionInformationActivity extends BaseActivity {

    /** The product the intent carries, under whichever key; null when there is none. */
    static SelectedProductActionResponse productOf(Bundle extras) {
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof SelectedProductActionResponse && value instanceof Parcelable) {
                return (SelectedProductActionResponse) value;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_action_information);
        setTitle(R.string.productInformation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tintToolbar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        SelectedProductActionResponse product = productOf(getIntent().getExtras());
        ((TextView) findViewById(R.id.productInformationText))
                .setText(product == null ? null : product.getProductActionDescription());
        findViewById(R.id.productInformationClose).setOnClickListener(v -> finish());
    }
}

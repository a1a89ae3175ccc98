package app.productadapter;

import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.message2.MessageRepositoryImpl;
import app.notice.BaseActivity;
import app.rx.MainThreadSchedulers;
import app.rx.disposables.DisposableContainer;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest;

/**
 * Base of the loan application screens (car loan, fast loan): the user confirms with the primary
 * button, the screen sends the application, and once the bank has answered it reloads the message
 * conversations (where the bank puts the application's receipt) and tells the screen, which then
 * shows the receipt. The info item of the option menu opens the product's information.
 */
public abstract class ConversationListActivity extends BaseActivity implements View.OnClickListener {
    /** The send button; disabled while a request is under way. */
    protected Button primaryButton;
    protected Button continueButton;
    private final DisposableContainer conversationDisposables = new DisposableContainer();

    /** Turns off the screen's inputs while the application is sent. */
    protected abstract void disableInputs();

    /** Turns the screen's inputs on again. */
    protected abstract void enableInputs();

    /** The conversations have been reloaded after the application: the screen shows the receipt. */
    protected abstract void onConversationListChanged();

    /** Sends the application (the car loan screen's name). */
    protected void onSend() {
    }

    /** Sends the application (the fast loan screen's name); by default {@link #onSend()}. */
    protected void proceed() {
        onSend();
    }

    /** Opens the product's information; true when the screen did. */
    protected boolean onBackNavigation() {
        return false;
    }

    /** Opens the product's information (the fast loan screen's name); by default {@link #onBackNavigation()}. */
    protected boolean openProductInformation() {
        return onBackNavigation();
    }

    @Override
    public void onClick(View view) {
        if (view != null && (view == primaryButton || view == continueButton)) {
            disableInputs();
            view.setEnabled(false);
            view.setClickable(false);
            showLoading();
            proceed();
        }
    }

    /** Ends a send (answered, failed or not started): progress hidden, inputs and button on again. */
    protected void resetSendState() {
        hideProgress();
    }

    /** Hides the progress and turns the inputs and the send button on again. */
    protected void hideProgress() {
        hideLoading();
        enableInputs();
        for (Button button : new Button[] {primaryButton, continueButton}) {
            if (button != null) {
                button.setEnabled(true);
                button.setClickable(true);
            }
        }
    }

    /** Reloads the message conversations, then {@link #onConversationListChanged()}, also when the reload fails. */
    protected void loadConversationList() {
        conversationDisposables.add(MessageRepositoryImpl.Companion.create(this)
                .getConversationList(new ConversationListRequest(true, false, 20, null, true))
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(list -> {
                    hideProgress();
                    onConversationListChanged();
                }, error -> {
                    hideProgress();
                    onConversationListChanged();
                }));
    }

    /** Whether the device can make a phone call (the bank's number is then shown). */
    protected boolean isTelephoneAvailable() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setupToolbarNavigation(toolbar);
    }

    /** The toolbar's up arrow closes the screen. */
    protected void setupToolbarNavigation(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        tintToolbar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.productInformation, Menu.NONE, R.string.productInformation)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.productInformation && openProductInformation()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        conversationDisposables.dispose();
        super.onDestroy();
    }
}

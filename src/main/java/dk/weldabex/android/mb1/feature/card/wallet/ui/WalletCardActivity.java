/*
 * Shows the details of one wallet card and runs the lock, activate, delete and reset actions on
 * it. onCreate reads the Card from the intent and binds the views and buttons. Each onResume hides
 * the details layout and fetches details from the card's details URL, and showCardDetails fills
 * the text fields and shows only the buttons the response allows. A button opens a confirmation
 * dialog configured with an action code and the current details; the dialog's callback onAction
 * turns that code into a WalletActionRequest sent through performAction. On success or error, the
 * dialog that started the request is dismissed, and success also sets RESULT_OK and shows the
 * response message.
 */
package dk.weldabex.android.mb1.feature.card.wallet.ui;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.notice.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.ViewSpacing;

import app.rx.MainThreadSchedulers;

import app.wallet.ui2.ActivateCardDialogFragment;
import app.wallet.ui2.CancelCardDialogFragment;
import app.wallet.ui2.CardActionListener;
import app.wallet.ui2.DeleteCardDialogFragment;
import app.wallet.ui2.ReplaceCardDialogFragment;

import app.wallet2.WalletService;
import app.wallet2.WalletServiceImpl;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.wallet.model.Card;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionResponse;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletCardDetailsResponse;

import dialog.DialogBuilder;

import app.rx.disposables.DisposableContainer;

import java.util.List;

import belnora.StringLookup;

public class WalletCardActivity extends BaseActivity
        implements View.OnClickListener, CardActionListener {

    private DisposableContainer disposables;
    /**
     * Created in onCreate only when function 24 is on; every request method below relies on it.
     */
    private WalletService repository;
    private LinearLayout detailsLayout = null;
    private TextView maskedPanText, walletNoText, walletNameText, walletIdText, phoneNameText, createdDateText, expireDateText, statusText;
    private Button activateButton, deleteButton, lockButton, resetButton ;
    /**
     * The card chosen in WalletActivity; its details URL drives loadCardDetails.
     */
    private Card card =  null;
    private GetCardResponse cardResponse =  null;
    /**
     * The last detail response, null until the first fetch completes. It is handed to each
     * confirmation dialog so that onAction gets it back.
     */
    private WalletCardDetailsResponse cardDetails =  null;
    /**
     * Time of the last accepted button click, in elapsedRealtime milliseconds.
     */
    private long mLastClickTime = 0;
    /**
     * The latest dialog for each action is kept so the matching success or error handler can
     * dismiss it; a new click replaces the reference.
     */
    CancelCardDialogFragment lockDialog;
    DeleteCardDialogFragment activateDialog;
    ReplaceCardDialogFragment deleteDialog;
    ActivateCardDialogFragment resetDialog;

    /**
     * The four action methods differ only in which success and error handlers receive the shared
     * performAction result. Each subscription is kept in disposables so that onDestroy cancels it.
     */
    private void performActivate(WalletActionRequest request) {
        disposables.add(repository.performAction(request).observeOn(MainThreadSchedulers.mainThread()).subscribe(res -> this.onActivateSuccess((WalletActionResponse) res), err -> this.onActivateError((Throwable) err)));
    }

    private void deleteCard(WalletActionRequest request) {
        disposables.add(repository.performAction(request).observeOn(MainThreadSchedulers.mainThread()).subscribe(res -> this.onDeleteSuccess((WalletActionResponse) res), err -> this.onDeleteError((Throwable) err)));
    }

    private void lockCard(WalletActionRequest request) {
        disposables.add(repository.performAction(request).observeOn(MainThreadSchedulers.mainThread()).subscribe(res -> this.onLockSuccess((WalletActionResponse) res), err -> this.onLockError((Throwable) err)));
    }

    private void resetCard(WalletActionRequest request) {
        disposables.add(repository.performAction(request).observeOn(MainThreadSchedulers.mainThread()).subscribe(res -> this.onResetSuccess((WalletActionResponse) res), err -> this.onResetError((Throwable) err)));
    }

    private void loadCardDetails(Card card) {
        // The card must be non-null; onResume only calls this after checking it.
        WalletCardDetailsRequest request = new WalletCardDetailsRequest(card.getUrlToDetails());
        disposables.add(repository.fetchCardDetails(request).observeOn(MainThreadSchedulers.mainThread()).subscribe(cards -> showCardDetails((WalletCardDetailsResponse) cards), error -> showError((Throwable) error)));
    }

    /**
     * Error handlers dismiss their dialog and show the error, and unlike the success handlers they
     * leave the activity result unset.
     */
    private void onActivateError(Throwable error) {
        if(activateDialog != null)
            activateDialog.dismiss();
        DialogBuilder.forError(this, error, false).show(this.getSupportFragmentManager(), null);
    }

    private void onActivateSuccess(WalletActionResponse card) {
        if(activateDialog != null)
            activateDialog.dismiss();
        // -1 is RESULT_OK, telling the caller that an action completed. Each of the four success
        // handlers sets it, and no error handler does.
        setResult(-1, new Intent());
        String msg = card.getMessage();
        DialogBuilder.forMessage(this, msg, true).show(this.getSupportFragmentManager(), null);
    }

    private void onDeleteError(Throwable error) {
        if(deleteDialog != null)
            deleteDialog.dismiss();
        DialogBuilder.forError(this, error, false).show(this.getSupportFragmentManager(), null);
    }

    private void onDeleteSuccess(WalletActionResponse card) {
        if(deleteDialog != null)
            deleteDialog.dismiss();
        setResult(-1, new Intent());
        String msg = card.getMessage();
        DialogBuilder.forMessage(this, msg, true).show(this.getSupportFragmentManager(), null);
    }

    private void onLockError(Throwable error) {
        if(lockDialog != null)
            lockDialog.dismiss();
        DialogBuilder.forError(this, error, false).show(this.getSupportFragmentManager(), null);
    }

    private void onLockSuccess(WalletActionResponse card) {
        if(lockDialog != null)
            lockDialog.dismiss();
        setResult(-1, new Intent());
        String msg = card.getMessage();
        DialogBuilder.forMessage(this, msg, true).show(this.getSupportFragmentManager(), null);
    }

    private void onResetError(Throwable error) {
        if(resetDialog != null)
            resetDialog.dismiss();
        DialogBuilder.forError(this, error, false).show(this.getSupportFragmentManager(), null);
    }

    private void onResetSuccess(WalletActionResponse card) {
        if(resetDialog != null)
            resetDialog.dismiss();
        setResult(-1, new Intent());
        String msg = card.getMessage();
        DialogBuilder.forMessage(this, msg, true).show(this.getSupportFragmentManager(), null);
    }

    /**
     * Used only for a failed detail fetch, so it has no dialog to dismiss.
     */
    private void showError(Throwable error) {
        DialogBuilder.forError(this, error, false).show(this.getSupportFragmentManager(), null);
    }

    private void showCardDetails(WalletCardDetailsResponse card) {
        // Stored even when null, so a dialog opened afterwards receives null details.
        cardDetails = card;
        if (card != null && detailsLayout != null) {
            // Each field is written only when both its view and its value exist, so a missing
            // value keeps whatever text the view already had.
            if (maskedPanText != null && card.getMaskedPan() != null) {
                maskedPanText.setText(card.getMaskedPan());
            }
            if (walletNoText != null && card.getWalletNo() != null) {
                walletNoText.setText(card.getWalletNo());
            }
            if (walletNameText != null && card.getWalletName() != null) {
                walletNameText.setText(card.getWalletName());
            }
            if (walletIdText != null && card.getWalletId() != null) {
                walletIdText.setText(card.getWalletId());
            }
            if (phoneNameText != null && card.getPhoneName() != null) {
                phoneNameText.setText(card.getPhoneName());
            }
            if (createdDateText != null && card.getCreatedDate() != null) {
                createdDateText.setText(card.getCreatedDate());
            }
            if (expireDateText != null && card.getExpireDate() != null) {
                expireDateText.setText(card.getExpireDate());
            }
            if (statusText != null && card.getStatus() != null) {
                statusText.setText(card.getStatus());
            }

            // Buttons follow the response flags. For example, canActivate false with canLock true
            // hides the activate button and shows the lock button.
            detailsLayout.setVisibility(View.VISIBLE);
            if(card.getCanActivate())
                activateButton.setVisibility(View.VISIBLE);
            else
                activateButton.setVisibility(View.GONE);
            if(card.getCanDelete())
                deleteButton.setVisibility(View.VISIBLE);
            else
                deleteButton.setVisibility(View.GONE);
            if(card.getCanLock())
                lockButton.setVisibility(View.VISIBLE);
            else
                lockButton.setVisibility(View.GONE);
            if(card.getCanReset())
                resetButton.setVisibility(View.VISIBLE);
            else
                resetButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAction(View frag, int action, WalletCardDetailsResponse card) {
        // The codes match those onClick passes to configure: 1 lock, 2 activate, 3 delete, 4
        // reset. Any other code sends nothing.
        if(action == 1){
            WalletActionRequest request = new WalletActionRequest();
            // With null details the request is still sent, carrying neither a card id nor an
            // action.
            if(card != null){
                request.setCardId(card.getCardId());
                request.setAction(StringLookup.resolveString(1502));
            }
            lockCard(request);
            return;
        }
        if(action == 2){
            WalletActionRequest request = new WalletActionRequest();
            if(card != null){
                request.setCardId(card.getCardId());
                request.setAction(StringLookup.resolveString(1503));
            }
            performActivate(request);
            return;
        }
        if(action == 3){
            WalletActionRequest request = new WalletActionRequest();
            if(card != null){
                request.setCardId(card.getCardId());
                request.setAction(StringLookup.resolveString(1504));
            }
            deleteCard(request);
            return;
        }
        if(action == 4){
            WalletActionRequest request = new WalletActionRequest();
            if(card != null){
                request.setCardId(card.getCardId());
                request.setAction(StringLookup.resolveString(1505));
            }
            resetCard(request);
        }
    }

    @Override
    public void onClick(View v) {
        // ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Each branch creates a fresh dialog and stores it in the field that its success and error
        // handlers dismiss. It then shows the dialog under its own tag.
        if(v.getId() == ViewIds.activateButton){
            activateDialog = new DeleteCardDialogFragment();
            activateDialog.configure(this, 2, cardDetails);
            activateDialog.show(this.getSupportFragmentManager(), StringLookup.resolveString(1506));
            return;
        }
        if(v.getId() == ViewIds.deleteButton){
            deleteDialog = new ReplaceCardDialogFragment();
            deleteDialog.configure(this, 3, cardDetails);
            deleteDialog.show(this.getSupportFragmentManager(), StringLookup.resolveString(1507));
            return;
        }
        if(v.getId() == ViewIds.lockButton){
            lockDialog = new CancelCardDialogFragment();
            lockDialog.configure(this, 1, cardDetails);
            lockDialog.show(this.getSupportFragmentManager(), StringLookup.resolveString(1508));
            return;
        }
        if(v.getId() == ViewIds.resetButton){
            resetDialog = new ActivateCardDialogFragment();
            resetDialog.configure(this, 4, cardDetails);
            resetDialog.show(this.getSupportFragmentManager(), StringLookup.resolveString(1509));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When function 24 is off, the views, disposables and repository stay null; onResume and
        // onDestroy check for that before using them.
        if (!MobilbankUtils.isFunctionEnabled(this, 24)) {
            // function not available: show the fallback layout only
            setContentView(LayoutIds.featureUnavailable);
            setTitle(StringIds.walletCardTitle);
            return;
        } else {
            setContentView(LayoutIds.walletCard);
            setTitle(StringIds.walletCardTitle);
            Toolbar toolbar = (Toolbar) this.findViewById(ViewIds.toolbar);
            setSupportActionBar(toolbar);
            tintToolbar((Toolbar) this.findViewById(ViewIds.toolbar));
            disposables = new DisposableContainer();
            repository = WalletServiceImpl.Companion.create(this);
            Intent intent = this.getIntent();
            if (intent != null) {
                // Read with the same lookup ids that WalletActivity uses when putting these
                // extras.
                card = intent.getParcelableExtra(StringLookup.resolveString(15119));
                cardResponse = intent.getParcelableExtra(StringLookup.resolveString(15120));
            }

            maskedPanText = (TextView)this.findViewById(ViewIds.maskedPanText);
            walletNoText = (TextView)this.findViewById(ViewIds.walletNoText);
            walletNameText = (TextView)this.findViewById(ViewIds.walletNameText);
            walletIdText = (TextView)this.findViewById(ViewIds.walletIdText);
            phoneNameText = (TextView)this.findViewById(ViewIds.phoneNameText);
            createdDateText = (TextView)this.findViewById(ViewIds.createdDateText);
            expireDateText = (TextView)this.findViewById(ViewIds.expireDateText);
            statusText = (TextView)this.findViewById(ViewIds.statusText);

            activateButton = (Button) this.findViewById(ViewIds.activateButton);
            // Only buttons present in the layout get this activity as their click listener.
            if(activateButton != null)
                activateButton.setOnClickListener(this);

            deleteButton = (Button) this.findViewById(ViewIds.deleteButton);
            if(deleteButton != null)
                deleteButton.setOnClickListener(this);
            lockButton = (Button) this.findViewById(ViewIds.lockButton);
            if(lockButton != null)
                lockButton.setOnClickListener(this);
            resetButton = (Button) this.findViewById(ViewIds.resetButton);
            if(resetButton != null)
                resetButton.setOnClickListener(this);
            ViewSpacing.INSTANCE.applyPaddings(findViewById(ViewIds.walletCardRoot), findViewById(ViewIds.toolbar), findViewById(ViewIds.walletCardContent), findViewById(ViewIds.walletCardFooter), List.of(findViewById(ViewIds.toolbar), findViewById(ViewIds.walletCardContent)));
        }
    }

    @Override
    protected void onDestroy() {
        // disposables is null when function 24 was off during onCreate.
        if (disposables != null)
            disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MobilbankUtils.isFunctionEnabled(this, 24)) {
            // Looked up on each resume rather than in onCreate; the check below also needs the
            // card from the intent.
            detailsLayout = (LinearLayout) findViewById(ViewIds.detailsLayout);
            if (detailsLayout != null && card != null) {
                // Hidden until a fresh detail response arrives, so returning to this screen always
                // reloads the card.
                detailsLayout.setVisibility(View.GONE);
                loadCardDetails(card);
            } else {
                // Without the layout or a card, the screen switches to the fallback layout and
                // nothing is fetched.
                setContentView(LayoutIds.featureUnavailable);
            }
        }
    }

}

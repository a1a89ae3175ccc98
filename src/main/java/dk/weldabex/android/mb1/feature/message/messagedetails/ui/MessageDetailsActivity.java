/*
 * Shows one message thread or composes a new message, depending on whether the launching intent
 * carries a MessageSubject. onCreate sets up the views and, for an existing subject, calls
 * loadDetails, which branches by message type into a conversation fetch or a read-only startup
 * warning. Sending goes messageSend → buildReplyRequest → sendReply, and onReplySent appends a
 * local copy of the sent text to the thread. Every request is added to one CompositeDisposable and
 * observed on the main thread, and a PeriodicTicker's listener checks the two input fields for
 * changes and triggers reloadMessages. onDestroy stops the ticker and disposes the pending
 * requests.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.ui;

import app.core.DialogTypefaces;
import app.core.ViewSpacing;
import app.notice.BaseActivity;
import app.message2.MessageRepository;
import app.message2.MessageRepositoryImpl;
import app.payments.PaymentQuery;
import app.payments.PaymentQueryService;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.LayoutResources;
import app.res.SlotGroupH;
import app.res.StringIds;
import app.timer.PeriodicTicker;
import app.timer.TickListener;

import design.ColorResources;

import dialog.DialogBuilder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.message.common.model.DeleteMessageRequest;
import dk.weldabex.android.mb1.feature.message.common.model.MessageSubject;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.Message;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.MessagesDetailsResponse;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageRequest;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageResponse;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.StartupWarningNetbankReferenceResponse;
import dk.weldabex.android.mb1.feature.message.messagedetails.ui.attachments.dialog.AttachmentsDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import belnora.StringLookup;

public class MessageDetailsActivity extends BaseActivity {

    /**
     * Both constants are passed to PeriodicTicker in startRefreshTimer together with
     * TimeUnit.MINUTES.
     */
    private static final Long refreshIntervalMinutes = 1L;
    private static final Long refreshTimeoutMinutes = 15L;

    EditText subjectField;
    EditText messageField;
    TextView sendButton;
    private ListView threadList;
    MessageListAdapter threadAdapter;
    MessageSubject subject;
    /**
     * Raw list of Message objects. It is null until details load or the first send, is handed to
     * threadAdapter through setMessages, and onReplySent appends to it.
     */
    List messages;
    io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Set only after a successful send; from then on back press finishes through finishWithResult.
     */
    boolean replied;
    private PaymentQuery session;
    private MessageRepository api;
    /**
     * lastSubject and lastText are the snapshots that hasUnsavedChanges compares against and
     * refreshes.
     */
    private String lastSubject;
    private String lastText;
    /**
     * Kept so onReplySent can show the sent text. Only one send is in flight at a time, because
     * the send button stays unclickable until success or error.
     */
    private SendMessageRequest pendingRequest;
    private boolean isNewMessage = true;
    private PeriodicTicker refreshTimer;

    /**
     * These static bridges let the anonymous TickListener in startRefreshTimer reach the private
     * methods.
     */
    static void reloadFromTimer(MessageDetailsActivity activity) {
        activity.reloadMessages();
    }

    static boolean hasUnsavedChangesFor(MessageDetailsActivity activity) {
        return activity.hasUnsavedChanges();
    }

    private void reloadMessages() {

        // The query key depends on isNewMessage, and the result is not used here.
        disposables.add(session.query(isNewMessage ? StringLookup.resolveString(10945) : StringLookup.resolveString(10946)
            ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, t -> {
                    // Failures of the background reload are ignored
                }));
    }

    /**
     * Treats null and empty as the same. Old null with new "" gives true, while "a" against "b"
     * falls through to Objects.equals and gives false.
     */
    private boolean isSameText(String oldText, String newText) {

        if ((oldText == null || oldText.isEmpty()) && (newText == null || newText.isEmpty()))
            return true;

        return Objects.equals(oldText, newText);
    }

    /**
     * Result code 30 with no data is used after a successful delete, and on back press once a
     * reply has been sent.
     */
    public void finishWithResult() {
        setResult(30, null);
        finish();
    }

    /**
     * On success the activity finishes with the result; on failure an error dialog is shown and
     * the screen stays open.
     */
    private void deleteMessage(DeleteMessageRequest request) {
        disposables.add(api.deleteMessage(request).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::finishWithResult, t -> {
                    showDeleteError(t);
                }));
    }

    /**
     * Clearing the message field first lets requestFocus move the caret to the subject field in
     * new-message mode, otherwise to the message input view. The InputMethodManager is then asked
     * to toggle the soft keyboard.
     */
    private void focusInput() {
        messageField.clearFocus();
        if (subject == null) {
            subjectField.requestFocus();
        } else {
            findViewById(SlotGroupH.messageInput).requestFocus();
        }
        InputMethodManager inputManager = (InputMethodManager) getSystemService(StringLookup.resolveString(10947));
        inputManager.toggleSoftInput(1, 0);
    }

    public void showDeleteError(Throwable e) {
        DialogBuilder.forError(this, e, true).show(getSupportFragmentManager(), null);
    }

    public ListView getThreadList() {
        return threadList;
    }

    /**
     * Linear search by message id that needs messages to be non-null. It returns a fresh empty
     * list when no message matches.
     */
    private List findAttachments(String id) {
        Iterator iterator = messages.iterator();
        while (iterator.hasNext()) {
            Message message = (Message) iterator.next();
            if (id.equals(message.getMessageId())) {
                return message.getAttachments();
            }
        }
        return new ArrayList();
    }

    /**
     * A type matching the looked-up value goes to the startup-warning endpoint; every other type
     * loads as a conversation. Both use the subject's details URL.
     */
    private void loadDetails() {
        String type = subject.getMessageType();
        if (StringLookup.resolveString(10948).equals(type)) {
            fetchStartupWarning(subject.getUrlDetails());
            return;
        }
        fetchDetails(subject.getUrlDetails());
    }

    private void fetchDetails(String path) {
        disposables.add(api.getConversation(path).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onDetailsLoaded(response), t -> { showDetailsError(t); }));
    }

    public void showDetailsError(Throwable e) {
        DialogBuilder.forError(this, e, true).show(getSupportFragmentManager(), null);
    }

    /**
     * The server subject is stored as lastSubject so the ticker's change check does not count the
     * loaded text as an edit. The subject field that onCreate hid is shown again, and the list
     * jumps to its end without animation.
     */
    public void onDetailsLoaded(MessagesDetailsResponse response) {
        lastSubject = response.getSubject();
        subjectField.setText(response.getSubject());
        subjectField.setVisibility(0);
        messages = response.getMessages();
        threadAdapter.setMessages(messages);
        threadAdapter.notifyDataSetChanged();
        scheduleScroll(false);
    }

    /**
     * With no earlier messages, this builds a new-thread request from both fields. Otherwise it
     * builds a reply with a null subject addressed to the last message's id; with three loaded
     * messages that id comes from index 2. The caller must pass true only when messages is
     * non-empty.
     */
    private SendMessageRequest buildReplyRequest(boolean hasMessages) {

        if (!hasMessages)
            return new SendMessageRequest(subjectField.getText().toString(), messageField.getText().toString(), StringLookup.resolveString(10949));

        int length = messages.size() - 1;

        Message last = (Message) messages.get(length);

        return new SendMessageRequest(null, messageField.getText().toString(), last.getMessageId());
    }

    private void fetchStartupWarning(String detailsUrl) {
        disposables.add(api.getMessageStatus(detailsUrl).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onStartupWarningLoaded(response), t -> { showStartupWarningError(t); }));
    }

    public void showStartupWarningError(Throwable e) {
        DialogBuilder.forError(this, e, true).show(getSupportFragmentManager(), null);
    }

    /**
     * Startup warnings are read-only: the input bar is removed (8 is GONE), the subject is locked,
     * and the body is shown with every Linkify pattern turned into links.
     */
    public void onStartupWarningLoaded(StartupWarningNetbankReferenceResponse response) {
        findViewById(SlotGroupH.inputBar).setVisibility(8);
        subjectField.setText(response.getSubject());
        subjectField.setVisibility(0);
        setSubjectEditable(false);
        TextView startupView = (TextView) findViewById(SlotGroupH.startupWarningText);
        startupView.setVisibility(0);
        startupView.setAutoLinkMask(Linkify.ALL);
        startupView.setSingleLine(false);
        startupView.setText(response.getText());
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Both dialog buttons share this listener, so only the positive button (-1) deletes. Nothing
     * happens without a subject.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        if (which != -1 || subject == null)
            return;

        deleteMessage(new DeleteMessageRequest(subject.getMessageId(), true));
    }

    /**
     * Targets the last adapter position; with an empty adapter that position is -1.
     */
    private void scrollToEnd(boolean animate) {
        if (animate) {
            getThreadList().smoothScrollToPosition(threadAdapter.getCount() - 1);
            return;
        }
        getThreadList().setSelection(threadAdapter.getCount() - 1);
    }

    private void showAttachments(String id) {
        AttachmentsDialog.newInstance(findAttachments(id), StringLookup.resolveString(10950)).show(getSupportFragmentManager(), null);
    }

    /**
     * The scroll is posted so it runs after the list has laid out any new rows, and focusInput
     * follows 100 ms later.
     */
    private void scheduleScroll(boolean animate) {
        getThreadList().post(() -> scrollToEnd(animate));
        getThreadList().postDelayed(() -> { focusInput(); }, 100L);
    }

    /**
     * The request is recorded before subscribing so that onReplySent can read its text.
     */
    private void sendReply(SendMessageRequest request) {
        pendingRequest = request;
        disposables.add(api.sendMessage(request).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onReplySent(response), t -> { showSendError(t); }));
    }

    /**
     * Re-enables the send button that messageSend disabled, so the user can retry.
     */
    public void showSendError(Throwable e) {
        DialogBuilder.forError(this, e, false).show(getSupportFragmentManager(), null);
        sendButton.setClickable(true);
    }

    /**
     * Clears the input and appends a local Message built from the returned id, the current time
     * and the pending request's text, so the thread updates without a reload. It then animates to
     * the end, locks the subject and sets replied, so back press now finishes with a result.
     */
    public void onReplySent(SendMessageResponse sent) {
        messageField.setText(StringLookup.resolveString(10951));
        sendButton.setClickable(true);

        Message message = new Message(
                sent.getMessageId(),
                null,
                new Date(),
                null,
                null,
                pendingRequest.getMessage(),
                StringLookup.resolveString(26846),
                false,
                null, null, null, null);

        messages.add(message);
        threadAdapter.setAnimateNewItems(true);
        threadAdapter.notifyDataSetChanged();
        scheduleScroll(true);
        setSubjectEditable(false);

        replied = true;
        setTitle(getResources().getString(StringIds.messageTitle));
    }

    /**
     * All four input properties switch together. Only the read-only case sets a background.
     */
    private void setSubjectEditable(boolean editable) {
        subjectField.setClickable(editable);
        subjectField.setCursorVisible(editable);
        subjectField.setFocusable(editable);
        subjectField.setFocusableInTouchMode(editable);

        if (editable == false) {
            subjectField.setBackgroundResource(DrawableResources.readOnlyFieldBackground);
        }

        subjectField.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.inputText));
    }


    /**
     * The PaymentQuery session used by reloadMessages is created before the ticker starts. The
     * listener's isFinished reports whether either field changed since the last check, onFinished
     * reloads, and onTick does nothing.
     */
    private void startRefreshTimer() {

        session = PaymentQueryService.FACTORY.getInstance(this);

        TickListener refresher = new TickListener() {
            @Override
            public void onTick() {

            }

            @Override
            public boolean isFinished() {
                return hasUnsavedChangesFor(MessageDetailsActivity.this);
            }

            @Override
            public void onFinished() {
                reloadFromTimer(MessageDetailsActivity.this);
            }
        };

        refreshTimer = new PeriodicTicker(refresher, refreshIntervalMinutes, TimeUnit.MINUTES, refreshTimeoutMinutes).resume();
    }

    @Override
    public int getRootViewId() {
        return SlotGroupH.rootContent;
    }

    public void messageSend(View view) {

        String text = messageField.getText().toString();

                    // Sends only when the text differs from two looked-up values.
                    if ((text != null && !StringLookup.resolveString(10953).equals(text)) && !StringLookup.resolveString(10954).equals(text)) {

                        // For a thread with no messages, the list is created if needed and handed
                        // to the adapter, so onReplySent has a list to append to.
                        boolean hasMessages = messages != null && messages.size() != 0;
                        if (hasMessages == false) {
                            if(messages == null) {
                                messages = new ArrayList();
                            }
                            threadAdapter.setMessages(messages);
                            threadAdapter.notifyDataSetChanged();
                        }

                        // Blocks a second send until onReplySent or showSendError re-enables the
                        // button.
                        sendButton.setClickable(false);
                        savedTitle = getString(StringIds.sendingMessage);
                        sendReply(this.buildReplyRequest(hasMessages));
                    }
                return;
    }

    /**
     * Has a side effect: when either field differs from its snapshot, both snapshots are updated,
     * so two calls with no edit between them return true and then false. For example, lastText
     * null with text "hi" returns true and stores "hi"; the next call returns false.
     */
    private boolean hasUnsavedChanges() {
        String text = messageField.getText().toString();
        String subject = subjectField.getText().toString();

        boolean changedText = !isSameText(lastText, text);
        boolean changedSubject = !isSameText(lastSubject, subject);

        boolean changed = changedText || changedSubject;

        if (changed) {
            lastText = text;
            lastSubject = subject;
        }

        return changed;
    }

    @Override
    public void onBackPressed() {
        if (replied) {
            finishWithResult();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutIds.activityMessageDetails);
        setTitle(getResources().getString(StringIds.messageTitle));
        subjectField = (EditText) findViewById(SlotGroupH.subjectInput);
        // Hidden (4 is INVISIBLE) until details or a startup warning arrive; new-message mode
        // shows it right away.
        subjectField.setVisibility(4);
        messageField = (EditText) findViewById(SlotGroupH.messageInput);
        sendButton = (TextView) findViewById(SlotGroupH.sendButton);
        threadList = (ListView) findViewById(SlotGroupH.messageList);
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        api = MessageRepositoryImpl.Companion2.getInstance(this);
        // A null extra means a new message is being composed.
        subject = (MessageSubject) getIntent().getParcelableExtra(StringLookup.resolveString(2688));
        final MessageDetailsActivity messageDetailsActivity = this;
        // The adapter's callback opens the attachments dialog for the tapped message id.
        threadAdapter = new MessageListAdapter(this, null, (id -> {
            messageDetailsActivity.showAttachments(id);
        }));
        threadList.setAdapter(threadAdapter);
        this.getThreadList().setDividerHeight(0);
        this.getThreadList().setFooterDividersEnabled(false);
        if (subject == null) {
            isNewMessage = true;
            setTitle(getResources().getString(StringIds.newMessage));
            setSubjectEditable(true);
            subjectField.setVisibility(0);
            messageField.setHint(getResources().getString(StringIds.newMessageHint));
            focusInput();
        } else {
            isNewMessage = false;
            setSubjectEditable(false);
            messageField.setHint(getResources().getString(StringIds.replyHint));
            String type = subject.getMessageType();
            // For this message type the input bar is removed before the details load.
            if (StringLookup.resolveString(10956).equals(type)) {
                findViewById(SlotGroupH.inputBar).setVisibility(8);
            }
            loadDetails();
        }

        // Whatever the mode, the input bar is also removed when MobilbankUtils reports feature 13
        // disabled.
        if (!MobilbankUtils.isFeatureEnabled(this, 13)) {
            findViewById(SlotGroupH.inputBar).setVisibility(8);
        }

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(SlotGroupH.toolbar);


        // Layout adjustments
        ViewSpacing.INSTANCE.applyPaddings(
                findViewById(SlotGroupH.rootLayout),
                toolbar,
                findViewById(SlotGroupH.inputBar),
                findViewById(SlotGroupH.messageList),
                List.of(findViewById(SlotGroupH.toolbar), findViewById(SlotGroupH.appBar), findViewById(SlotGroupH.inputBar))
        );

        // Toolbar

        setSupportActionBar(toolbar);
        tintToolbar(toolbar);

        toolbar.setNavigationOnClickListener(view -> messageDetailsActivity.onBackClicked(view));
        // Started once the fields exist, since the ticker's change check reads both of them.
        startRefreshTimer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is inflated only for one message type; icons are tinted either way.
        if (subject != null && StringLookup.resolveString(10957).equals(subject.getMessageType())) {
            getMenuInflater().inflate(LayoutResources.messageDetailsMenu, menu);
        }
        tintMenuIcons(menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping the ticker and disposing every pending request keeps callbacks from touching
        // the finished activity's views.
        refreshTimer.stop();
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Delete is offered only once messages are loaded, but the item is consumed either way.
        if (item.getItemId() == SlotGroupH.deleteAction) {
            if (messages != null) {
                final MessageDetailsActivity messageDetailsActivity2 = this;
                DialogInterface.OnClickListener listener = (dialog, which) -> {
                    messageDetailsActivity2.onDeleteConfirmed(dialog, which);
                };

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

                Object[] objArray = new Object[]{Integer.valueOf(messages.size())};
                // With 3 messages the plural question is formatted with 3; with 0 or 1 message the
                // singular text is used.
                builder.setMessage(messages.size() > 1 ? getString(StringIds.deleteMessagesQuestion, objArray) : getString(StringIds.deleteMessageQuestion)).setPositiveButton(getString(StringIds.dialogConfirm), listener).setNegativeButton(getString(StringIds.dialogCancel), listener);
                DialogTypefaces.showStyledDialog(builder);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Binds each message of a thread to one inflated row, laying it out as sent (right-aligned) or
 * received (left-aligned) depending on the message direction. Rows with text longer than a
 * size-based limit, or split into several parts, get an expand control. The shared
 * expandClickListener toggles such a row between shortened and full text, using the position
 * stored in the control's tag. Text goes through setTextOf, which renders either HTML or linkified
 * plain text. The list is supplied through setMessages, and setAnimateNewItems requests a one-shot
 * slide-in of the last row on the next bind.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.ui;

import app.logging.AppLog;

import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.SlotGroupH;
import app.res.StringIds;

import app.text.TextNormalizer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.message.messagedetails.model.Message;
import dk.weldabex.android.mb1.feature.taxconsent.ui.TaxConsentActivity;

import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

import belnora.StringLookup;

public class MessageListAdapter extends ArrayAdapter {

    private final Context context;
    /**
     * Read by getCount, getView and the expand listener; set only through setMessages, so it stays
     * null until that is called.
     */
    private List messages;
    private MessageActionListener actionListener;
    private boolean animateNewItems;
    /**
     * Uptime in milliseconds of the last accepted tax-consent click, used by openTaxConsent to
     * ignore repeated taps.
     */
    private long lastClickTime = 0;

    public MessageListAdapter(Context context, List messages, MessageActionListener actionListener) {
        super(context, 0, messages);
        this.context = context;
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.messages == null ? 0 : this.messages.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup listView) {

        int messagePosition = position;
        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getLayoutInflater();
        // A fresh row is inflated on every call, and convertView is not reused.
        View vi = inflater.inflate(LayoutIds.message_list_item, null);

        RelativeLayout messageItem = (RelativeLayout) vi.findViewById(SlotGroupH.message_details_item);
        ImageView imageButton = (ImageView) messageItem.findViewById(SlotGroupH.message_details_item_fullclick);
        TextView l_tv_from_header = (TextView) vi.findViewById(SlotGroupH.tv_from_header);
        ImageView leftImage = (ImageView) vi.findViewById(SlotGroupH.messages_item_emoticon_left);
        ImageView rightImage = (ImageView) vi.findViewById(SlotGroupH.messages_item_emoticon_right);

        final Message m = (Message) messages.get(messagePosition);
        // The expand listener parses this tag back into an int position to find the message.
        imageButton.setTag(position + StringLookup.resolveString(26839));

        imageButton.setOnClickListener(expandClickListener);

        TextView messageDetails = (TextView) messageItem.findViewById(SlotGroupH.tv_details);

        if (m.getDateTxt() != null) {
            l_tv_from_header.setText(m.getDateTxt());
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(m.getDate());
            String day = twoDigits(cal.get(Calendar.DAY_OF_MONTH));
            String separator = StringLookup.resolveString(26840);
            // Calendar.MONTH is zero-based, so 1 is added; for example, March gives 2 and is shown
            // as month 3.
            l_tv_from_header.setText(day + separator + twoDigits(cal.get(Calendar.MONTH) + 1) + separator + cal.get(Calendar.YEAR));
        }
        final String plainTag = StringLookup.resolveString(26841);
        // Shortening applies only when the thread has more than one message; a single message is
        // always shown in full with no expand control.
        if (messages != null && messages.size() > 1) {
            String[] txtSplit = m.getMessageText().split(StringLookup.resolveString(26842));
            // More than one part means some content is hidden after the first part, so the row
            // must be expandable even when that part is short.
            boolean lastElement = txtSplit.length > 1;
            // Strip the matching last character of the first part
            if (txtSplit.length > 1 && !txtSplit[0].isEmpty() && StringLookup.resolveString(26843).equals(txtSplit[0].substring(txtSplit[0].length() - 1))) {
                txtSplit[0] = txtSplit[0].substring(0, txtSplit[0].length() - 1);
            }
            final String collapsedTag = StringLookup.resolveString(26844);
            // Truncate long text
            if ((((int) messageDetails.getTextSize()) * 7) + 7 < txtSplit[0].length()) {
                imageButton.setVisibility(View.VISIBLE);
                setTextOf(messageDetails, txtSplit[0].substring(0, (int) (messageDetails.getTextSize() * 7)) + StringLookup.resolveString(26845));
                messageDetails.setTag(collapsedTag);
            } else if (lastElement) {
                imageButton.setVisibility(View.VISIBLE);
                setTextOf(messageDetails, txtSplit[0]);
                messageDetails.setTag(collapsedTag);
            } else {
                imageButton.setVisibility(View.GONE);
                setTextOf(messageDetails, txtSplit[0]);
                messageDetails.setTag(plainTag);
            }
        } else {
            imageButton.setVisibility(View.GONE);
            setTextOf(messageDetails, m.getMessageText());
            messageDetails.setTag(plainTag);
        }

        // Tax consent block
        if (m.getFunctionality() != null && (m.getFunctionality() == 1L || m.getFunctionality() == 2L)) {
            RelativeLayout taxConsentPanel = (RelativeLayout) vi.findViewById(SlotGroupH.id_message_taxconsent_panel);
            TextView taxConsentLinkText = (TextView) vi.findViewById(SlotGroupH.id_taxconsent_textview);
            String messageId = m.getSamlnr();
            // The panel is set up only when both views exist in the inflated layout.
            if (taxConsentPanel != null && taxConsentLinkText != null) {
                taxConsentPanel.setOnClickListener(v -> openTaxConsent(messageId, v));
                String str = context.getString(StringIds.messages_tax_consent_update);
                SpannableString content = new SpannableString(str);
                // Underlining the whole string makes the panel text look like a link; the click
                // itself is handled by the panel.
                content.setSpan(new UnderlineSpan(), 0, str.length(), 0);
                taxConsentLinkText.setText(content);
                taxConsentPanel.setVisibility(View.VISIBLE);
            }
        }

        boolean hasAttachment = m.getContainsAttachment();

        // Sent messages hide the right-side slot and anchor the body to the left of the left slot,
        // so the bubble sits on the right. Received messages mirror this.
        boolean isSent = StringLookup.resolveString(26846).equals(m.getMessageDirection());
        if (isSent) {
            vi.findViewById(SlotGroupH.message_details_item_fromright).setVisibility(View.INVISIBLE);
            addRule(vi.findViewById(SlotGroupH.message_details_item_body), RelativeLayout.LEFT_OF, SlotGroupH.message_details_item_fromleft);
            messageDetails.setGravity(Gravity.RIGHT);
            l_tv_from_header.setGravity(Gravity.RIGHT);
            messageItem.setGravity(Gravity.RIGHT);

            ((LinearLayout) vi.findViewById(SlotGroupH.message_details_text_wrapper)).setGravity(Gravity.RIGHT);
            ((LinearLayout) vi.findViewById(SlotGroupH.message_details_wrapper)).setGravity(Gravity.RIGHT);

            if (hasAttachment) {
                leftImage.setVisibility(View.VISIBLE);
                // Both attachment icons forward the message id to the same listener callback.
                leftImage.setOnClickListener(v -> onLeftAttachmentClick(m, v));
            }

        } else {
            vi.findViewById(SlotGroupH.message_details_item_fromleft).setVisibility(View.INVISIBLE);
            addRule(vi.findViewById(SlotGroupH.message_details_item_body), RelativeLayout.RIGHT_OF, SlotGroupH.message_details_item_fromright);
            if (hasAttachment) {
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setOnClickListener(v -> onRightAttachmentClick(m, v));
            }
        }

        // Only animate the last position
        if (messagePosition == getCount() - 1 && animateNewItems) {
            Animation animation = AnimationUtils.loadAnimation(context,
                    android.R.anim.slide_in_left);
            messageItem.setAnimation(animation);
            animateNewItems = false;
        } else {
            messageItem.setAnimation(null);
        }

        // Alternate color
        if (position % 2 == 0) {
            vi.findViewById(SlotGroupH.id_relativelayout_message_details).setBackgroundResource(DrawableResources.selector_card_base);
        } else {
            vi.findViewById(SlotGroupH.id_relativelayout_message_details).setBackgroundResource(DrawableResources.selector_card_base_no_emphasis);
        }

        return vi;
    }


    /**
     * TextNormalizer returns the text plus a flag. When the flag is true, the text is parsed as
     * HTML and LinkMovementMethod makes its links clickable; otherwise Linkify detects web, email,
     * phone and map links in plain text.
     */
    private void setTextOf(TextView view, String messageText) {
        Pair<String, Boolean> normalized = TextNormalizer.normalize(messageText);
        if (normalized.getSecond()) {
            view.setText(Html.fromHtml(normalized.getFirst(), Html.FROM_HTML_MODE_LEGACY));
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            view.setText(normalized.getFirst());
            Linkify.addLinks(view, Linkify.ALL);
        }
    }

    private String twoDigits(int n) {
        // Prefixes n with one of two looked-up strings, chosen by whether n is at most 9.
        return (n <= 9) ? (StringLookup.resolveString(26836) + n) : (StringLookup.resolveString(26837) + n);
    }

    private void openTaxConsent(String messageId, View v) {
        // elapsedRealtime is monotonic, so clock changes do not affect the check. A tap at 5000 ms
        // after a tap at 4400 ms is dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        Intent myIntent = new Intent();
        myIntent.setClass(context, TaxConsentActivity.class);
        myIntent.putExtra(StringLookup.resolveString(26838), messageId);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(myIntent);
    }

    /**
     * Implemented by the owner of the adapter to fetch a message's attachment by id.
     */
    interface MessageActionListener {
        void onAttachmentRequested(String messageId);
    }

    private void onLeftAttachmentClick(Message m, View v) {
        actionListener.onAttachmentRequested(m.getMessageId());
    }

    private void onRightAttachmentClick(Message m, View v) {
        actionListener.onAttachmentRequested(m.getMessageId());
    }

    private final View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String collapsedTag = StringLookup.resolveString(5007);
            String expandedTag = StringLookup.resolveString(5008);
            try {
                // Any failure here, such as a tag that does not parse or a position outside the
                // list, is caught below and logged instead of crashing.
                int position = Integer.parseInt(v.getTag().toString());
                RelativeLayout panel = (RelativeLayout) v.getParent();
                Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                panel.setAnimation(anim);
                final TextView messageDetails = (TextView) panel.findViewById(SlotGroupH.tv_details);

                // A collapsed row shows the full text. An expanded row reapplies the same split,
                // trim and size-based cut as getView.
                if (collapsedTag.equals(messageDetails.getTag())) {
                    setTextOf(messageDetails, ((Message) messages.get(position)).getMessageText());
                    messageDetails.setTag(expandedTag);
                } else if (expandedTag.equals(messageDetails.getTag())) {
                    String[] txtSplit = ((Message) messages.get(position)).getMessageText().split(StringLookup.resolveString(5009));
                    if (txtSplit.length > 1 && !txtSplit[0].isEmpty() && StringLookup.resolveString(5010).equals(txtSplit[0].substring(txtSplit[0].length() - 1))) {
                        txtSplit[0] = txtSplit[0].substring(0, txtSplit[0].length() - 1);
                    }
                    if ((((int) messageDetails.getTextSize()) * 7) + 7 < txtSplit[0].length()) {
                        setTextOf(messageDetails, txtSplit[0].substring(0, (int) (messageDetails.getTextSize() * 7)) + StringLookup.resolveString(5011));
                    } else {
                        setTextOf(messageDetails, txtSplit[0]);
                    }
                    messageDetails.setTag(collapsedTag);
                    // The context must be a MessageDetailsActivity. post defers the scroll until
                    // after the collapsed text has been laid out, so the row's position is
                    // current.
                    final ListView messageList = ((MessageDetailsActivity) context).getThreadList();
                    messageList.post(() -> messageList.smoothScrollToPosition(messageList.getPositionForView(panel)));
                }

            } catch (Exception e) {
                AppLog.logErrorWithThrowable(StringLookup.resolveString(5012), StringLookup.resolveString(5013), e);
            }

        }
    };

    /**
     * The view's layout params must be RelativeLayout params, or the cast throws. Setting the
     * params again makes the rule take effect in the next layout.
     */
    private void addRule(View view, int ruleToAdd, int ruleToAddBaseview) {
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) view.getLayoutParams();
        par.addRule(ruleToAdd, ruleToAddBaseview);
        view.setLayoutParams(par);
    }

    public void setAnimateNewItems(boolean newItem) {
        this.animateNewItems = newItem;
    }
    public void setMessages(List messages) {
        // The list is not refreshed here; callers must notify the adapter themselves.
        this.messages=messages;
    }
}

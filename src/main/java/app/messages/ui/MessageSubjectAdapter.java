/*
 * Renders MessageSubject rows for a list view, keeping its own reference to the backing list for
 * counting and id lookup. getView reuses row views through a ViewHolder stored as the view tag,
 * and fills each row in one of two styles: a compact notice style for three looked-up message
 * types, and a full style with date, message count and read icon. Unread rows get bold text, the
 * details icon shows only when a details URL is present, and backgrounds alternate by position
 * parity. An out-of-range position yields an error row, which later calls re-inflate instead of
 * reusing it.
 */
package app.messages.ui;

import app.notice.BaseActivity;

import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.SlotGroupH;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.message.common.model.MessageSubject;

import java.util.Iterator;
import java.util.List;

import belnora.StringLookup;

public class MessageSubjectAdapter extends ArrayAdapter<MessageSubject> {

    private final BaseActivity host;

    private final float density;

    private boolean highlighted;

    final List<MessageSubject> subjects;

    /**
     * Scans the list in order and returns the first subject whose message id equals id, or null
     * when none matches.
     */
    public MessageSubject findByMessageId(String id) {
        Iterator<MessageSubject> iter = this.subjects.iterator();
        while (iter.hasNext()) {//NOSONAR
            MessageSubject o = iter.next();
            if (o.getMessageId().equals(id))
                return o;
        }
        return null;
    }

    public MessageSubjectAdapter(BaseActivity host, List<MessageSubject> objects, float density) {
        // Resource id 0 is passed because getView inflates its own layouts and never uses the
        // ArrayAdapter default view.
        super(host, 0, objects);
        this.subjects = objects;
        this.host = host;
        this.density = density;
    }

    public void setHighlighted(boolean enable) {
        highlighted = enable;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try { //NOSONAR
            // A fresh holder is only kept when a new row is inflated; for a reused view it is
            // replaced by the tagged one.
            ViewHolder holder = new ViewHolder();
            MessageSubject subject = getItem(position);
            String type = subject.getMessageType();
            final String compactType = StringLookup.resolveString(12372);
            final String fallbackText = StringLookup.resolveString(12373);
            // A recycled error row carries no holder tag, so it is recognised by its id and
            // inflated anew like a missing view.
            if (convertView == null || convertView.getId() == SlotGroupH.errorRoot) {
                convertView = host.getLayoutInflater().inflate(LayoutIds.messageListItem, null);
                holder.subject = convertView.findViewById(SlotGroupH.subject);
                holder.count = convertView.findViewById(SlotGroupH.count);
                holder.date = convertView.findViewById(SlotGroupH.date);
                holder.subtitle = convertView.findViewById(SlotGroupH.subtitle);
                holder.detailsIcon = convertView.findViewById(SlotGroupH.detailsIcon);
                holder.statusIcon = convertView.findViewById(SlotGroupH.statusIcon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (compactType.equals(type) || StringLookup.resolveString(12374).equals(type)
                    || StringLookup.resolveString(12375).equals(type)) {
                holder.subject.setText(subject.getSubject());
                holder.subject.setGravity(Gravity.CENTER_VERTICAL);
                holder.subtitle.setVisibility(View.GONE);
                holder.date.setVisibility(View.GONE);
                // Only vertical padding is scaled by density: with density 2.0, 9 * 2.0 gives 18
                // pixels above and below.
                holder.subject.setPadding(0, (int) (9 * density), 0, (int) (9 * density));
                holder.count.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(DrawableResources.messageNotice);
            } else {
                // Views hidden by the compact style may come back through recycling, so this
                // branch makes date, count and icon visible again and clears the padding.
                holder.date.setVisibility(View.VISIBLE);
                holder.count.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.subject.setText(subject.getSubject());
                holder.date.setText(subject.getDateTxt());
                holder.subject.setPadding(0, 0, 0, 0);
                int count = subject.getNoOfMessages().intValue();
                // Only counts above one show a number, e.g. 3 is shown as the looked-up prefix, 3,
                // then the suffix; 0 or 1 shows the fallback text.
                if (count > 1) {
                    holder.count.setText(StringLookup.resolveString(12376) + count + StringLookup.resolveString(12377));
                } else {
                    holder.count.setText(fallbackText);
                }

                if (subject.isRead()) {
                    holder.statusIcon.setImageResource(DrawableResources.messageRead);
                } else {
                    holder.statusIcon.setImageResource(DrawableResources.messageUnread);
                }
            }

            if (!subject.isRead()) {
                holder.subject.setTypeface(holder.subject.getTypeface(), Typeface.BOLD);
                holder.count.setTypeface(holder.count.getTypeface(), Typeface.BOLD);
            } else {
                // Typeface.create is used because setTypeface with NORMAL keeps the passed
                // typeface as it is, which would leave a recycled bold row bold.
                holder.subject.setTypeface(Typeface.create(holder.subject.getTypeface(), Typeface.NORMAL));
                holder.count.setTypeface(Typeface.create(holder.count.getTypeface(), Typeface.NORMAL));
            }
            // Show DetailsView link icon
            if (fallbackText.equals(subject.getUrlDetails()) || subject.getUrlDetails() == null) {
                // INVISIBLE rather than GONE keeps the icon's space, so row layout stays aligned
                // whether or not a link exists.
                holder.detailsIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.detailsIcon.setVisibility(View.VISIBLE);
            }
            // Even positions get one background and odd positions the other, e.g. position 4 uses
            // the even background.
            convertView.findViewById(SlotGroupH.rowBackground)
                    .setBackgroundResource(position % 2 == 0 ? DrawableResources.rowBackgroundEven : DrawableResources.rowBackgroundOdd);
            
            
        } catch (IndexOutOfBoundsException e) {
            // Thrown when position is past the list, such as after it shrinks; the error layout is
            // returned without a holder tag.
            convertView = host.getLayoutInflater().inflate(LayoutIds.messageListError, null);
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView subject, date, subtitle, count;

        public ImageView detailsIcon;
        
        public ImageView statusIcon;

    }

}

/*
 * Shows a list of TelmeTec regions, each row holding a toggle that reflects isOpen, a name and a
 * status text. Callers fill it through setItems, which swaps the list and asks the list view to
 * redraw. Rows are recycled, with a RegionViewHolder stored as each row's tag. A single listener,
 * given at construction, serves every toggle and finds its item through a tag on the toggle
 * itself.
 */
package app.cardlist;

import app.res.DrawableResources;
import app.res.ViewIds;
import app.res.ViewTags;
import app.res.LayoutIds;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.card.cardgeoregions.model.TelmeTec;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class TelmeTecAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before setItems is called. It must not become null,
     * because getCount and getItem call into it directly.
     */
    protected List items = new ArrayList();

    protected final Context context;
    protected final LayoutInflater inflater;
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public TelmeTecAdapter(Context context, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(StringLookup.resolveString(21929));
        checkedListener = onCheckedChangeListener;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged makes the list view call getCount
     * and getView again.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView;
        RegionViewHolder holder;
        TelmeTec item = (TelmeTec) getItem(position);
        // Views are looked up only when a row is first inflated, because a recycled convertView
        // already carries its holder in its tag.
        if (convertView == null) {
            contentView = inflater.inflate(LayoutIds.regionItem, parent, false);
            holder = new RegionViewHolder();
            holder.checkBox = (CompoundButton) contentView.findViewById(ViewIds.regionToggle);
            holder.nameView = (TextView) contentView.findViewById(ViewIds.regionName);
            holder.statusView = (TextView) contentView.findViewById(ViewIds.regionStatus);
            contentView.setTag(holder);
        } else {
            contentView = convertView;
            holder = (RegionViewHolder) contentView.getTag();
        }
        // The row's TelmeTec rides on the toggle under a tag key, so the shared listener can
        // tell which item changed.
        holder.checkBox.setTag(ViewTags.regionTag, item);
        // Detach the listener while restoring the state so recycling does not fire it.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isOpen());
        holder.checkBox.setOnCheckedChangeListener(checkedListener);
        holder.nameView.setText(item.getName());
        holder.statusView.setText(item.getStatusText());
        View touchTarget = contentView.findViewById(ViewIds.regionTouchArea);
        // Enlarge the toggle's touch area by 80 px on every side.
        Rect hitRect = new Rect();
        // getHitRect fills in the toggle's bounds in its parent's coordinates, and the enlarged
        // rect is handed to touchTarget so that touches near the toggle reach it.
        holder.checkBox.getHitRect(hitRect);
        hitRect.top -= 80;
        hitRect.left -= 80;
        hitRect.right += 80;
        hitRect.bottom += 80;
        touchTarget.setTouchDelegate(new TouchDelegate(hitRect, holder.checkBox));
        // Set on every call because recycled rows keep their old background. Positions 0, 2 and 4
        // get the even drawable, and 1 and 3 get the odd one.
        contentView.findViewById(ViewIds.rowContainer).setBackgroundResource(position % 2 == 0 ? DrawableResources.rowEvenBackground : DrawableResources.rowOddBackground);
        return contentView;
    }

    /**
     * Caches the row's three child views so that findViewById runs once per inflated row rather
     * than on every bind.
     */
    public static class RegionViewHolder {
        CompoundButton checkBox;
        TextView nameView;
        TextView statusView;
    }
}

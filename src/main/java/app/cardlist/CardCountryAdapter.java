/*
 * Backs a list view with a list of CardCountry items, showing each one's name and status text in a
 * row inflated from LayoutIds.countryItem. The list passed in is kept by reference, not copied,
 * and getView casts each entry to CardCountry.
 */
package app.cardlist;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.card.cardgeocountries.model.CardCountry;

import java.util.List;

import belnora.StringLookup;

public class CardCountryAdapter extends BaseAdapter {

    protected final Context context;
    protected List countries;
    protected final LayoutInflater inflater;

    public CardCountryAdapter(Context context, List list) {
        this.context = context;
        countries = list;
        // The system service named by the resolved string is cast to LayoutInflater, which getView
        // uses to inflate every row.
        inflater = (LayoutInflater) context.getSystemService(StringLookup.resolveString(21950));
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardCountry item = (CardCountry) getItem(position);
        // A fresh row is inflated on every call and convertView is not reused, so no earlier row's
        // text can carry over into this one.
        View contentView = inflater.inflate(LayoutIds.countryItem, parent, false);
        TextView countryName = (TextView) contentView.findViewById(ViewIds.countryName);
        TextView countryStatus = (TextView) contentView.findViewById(ViewIds.countryStatus);
        countryName.setText(item.getName());
        countryStatus.setText(item.getStatusText());
        return contentView;
    }
}

/*
 * Turns a flat list of MortgageInfo into overview rows grouped by property address. Each group
 * starts with a SectionTitle holding the address, followed by its mortgages, and the last mortgage
 * in each group is flagged as last in its section. transform is the generic entry point and only
 * casts its input to a list for groupByAddress. The LinkedHashMap keeps groups in the order their
 * addresses first appear.
 */
package app.mortgage3;

import kotlin.jvm.internal.Intrinsics;

import app.notice.Transformer;

import app.mortgage.sort.MortgageSorting;

import app.mortgage4.OverviewItem;

import app.mortgage4.SectionTitle;

import dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model.MortgageInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import belnora.StringLookup;

public final class MortgageOverviewMapper implements Transformer {

    @Override
    public Object transform(Object list) {
        return groupByAddress((List) list);
    }

    public List<OverviewItem> groupByAddress(List<? extends Object> mortgageInfos) {
        Intrinsics.checkNotNullParameter(mortgageInfos, StringLookup.resolveString(27340));

        Map<String, List> groupedMortgageInfos = new LinkedHashMap();

        // Kotlin's sortedWith is stable, so sorting by provider order first and then by address
        // keeps provider order within each address; two loans at the same address stay in provider
        // order while the addresses come out sorted, nulls first.
        Iterable items = CollectionsKt.sortedWith(CollectionsKt.sortedWith(mortgageInfos, MortgageSorting.providerOrder), new AddressComparator());
        Iterator itemsIterator = items.iterator();
        while (itemsIterator.hasNext()) {
            Object element = itemsIterator.next();
            String key = ((MortgageInfo) element).getPropertyAddress();
            List obj = groupedMortgageInfos.get(key);
            // The first element seen for an address starts its group; because the input is sorted
            // by address, each group's elements are also adjacent in the sorted list.
            if (obj == null) {
                obj = new ArrayList();
                groupedMortgageInfos.put(key, obj);
            }
            obj.add(element);
        }

        List<OverviewItem> listOfGroupedMortgageInfos = new ArrayList<>();

        Set groupedMortgageInfosEntrySet = groupedMortgageInfos.entrySet();
        Iterator entrysetIterator = groupedMortgageInfosEntrySet.iterator();
        while (entrysetIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entrysetIterator.next();
            List sectionAndAllItsMortgages = CollectionsKt.mutableListOf(new OverviewItem[]{new SectionTitle((String) entry.getKey())});
            MortgageInfo mortgageInfoWithNoNextItem = (MortgageInfo) CollectionsKt.last((List) entry.getValue());
            // A group always holds at least one element, so last cannot fail. The flag is set on
            // the MortgageInfo object itself, so it stays set in any other list holding that
            // object.
            mortgageInfoWithNoNextItem.setLastInSection(true);
            sectionAndAllItsMortgages.addAll((Collection) entry.getValue());
            CollectionsKt.addAll(listOfGroupedMortgageInfos, sectionAndAllItsMortgages);
        }
        return listOfGroupedMortgageInfos;
    }
}

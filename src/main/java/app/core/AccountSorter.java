/*
 * Orders bank accounts by a caller-given list of keys. sortAccountsByOrder maps each account id to
 * the string CurrencyTextUtils.decodeString returns for it, then gives sortByKeyOrder a key
 * function that reads that map. accountOrder is therefore matched against those strings, not the
 * raw ids. sortByKeyOrder ranks each element by where its key sits in the order list and sorts by
 * that rank, so keys missing from the list come last.
 */
package app.core;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import belnora.StringLookup;

public abstract class AccountSorter {
    /**
     * Returns the key's position in the order list, or Integer.MAX_VALUE when it is absent, so
     * unmatched items sort after every matched one; if the key appears twice, the first position
     * wins.
     */
    private static final int indexInOrder(List list, Function1 resultCallback, Object obj) {
        int indexOf = list.indexOf(resultCallback.invoke(obj));
        return indexOf == -1 ? Integer.MAX_VALUE : indexOf;
    }

    /**
     * Unboxes the Integer that the ranking function returns.
     */
    private static final int orderOf(Function1 resultCallback, Object obj) {
        return ((Number) resultCallback.invoke(obj)).intValue();
    }

    public static final List<MobileBankAccount> sortAccountsByOrder(List<MobileBankAccount> accounts, List<String> accountOrder) {
        Intrinsics.checkNotNullParameter(accounts, StringLookup.get(8000));
        Intrinsics.checkNotNullParameter(accountOrder, StringLookup.get(8001));
        // Presizes the map from the account count, never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(accounts, 10)), 16);
        LinkedHashMap valuesById = new LinkedHashMap(capacity);
        for (MobileBankAccount account : accounts) {
            Pair pair = TuplesKt.to(account.getAccountId(), CurrencyTextUtils.decodeString(account.getAccountId()));
            // Accounts that share an id share one map entry, and the later put replaces the
            // earlier one.
            valuesById.put(pair.getFirst(), pair.getSecond());
        }
        final Map map = valuesById;
        return sortByKeyOrder(accounts, accountOrder, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                String lookupAccountValue;
                lookupAccountValue = AccountSorter.lookupAccountValue(map, (MobileBankAccount) obj);
                return lookupAccountValue;
            }
        });
    }

    public static final <T, K> List<T> sortByKeyOrder(List<T> list, final List<? extends K> list2, final Function1<? super T, ? extends K> resultCallback) {
        Intrinsics.checkNotNullParameter(list, StringLookup.get(8002));
        Intrinsics.checkNotNullParameter(resultCallback, StringLookup.get(8003));
        // A null or empty order skips sorting and returns the caller's list object itself;
        // otherwise a new sorted list comes back.
        if (list2 != null && !list2.isEmpty()) {
            final Function1 resultCallback2 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return Integer.valueOf(AccountSorter.indexInOrder(list2, resultCallback, obj));
                }
            };
            Comparator comparator = Comparator.comparingInt(new ToIntFunction() {
                @Override
                public final int applyAsInt(Object t) {
                    int order;
                    order = AccountSorter.orderOf(resultCallback2, t);
                    return order;
                }
            });
            Intrinsics.checkNotNull(comparator);
            // sortedWith is stable, so items of equal rank, including all unmatched ones, keep
            // their input order. Example: order [b, a] with keys a, c, b gives ranks 1, MAX, 0, so
            // the result is b, a, c.
            list = CollectionsKt.sortedWith(list, comparator);
        }
        return list;
    }

    private static final String lookupAccountValue(Map map, MobileBankAccount account) {
        Intrinsics.checkNotNullParameter(account, StringLookup.get(8004));
        return (String) map.get(account.getAccountId());
    }
}

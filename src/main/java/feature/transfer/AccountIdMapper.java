/*
 * Turns a list of NamedCount items into the list of their names, in the same order and keeping
 * duplicates. TransferRepository applies it to the rows read from the account database.
 */
package feature.transfer;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.pairs.NamedCount;

import belnora.StringLookup;

final class AccountIdMapper implements Function {
    public static final AccountIdMapper INSTANCE = new AccountIdMapper();

    private AccountIdMapper() {
    }

    @Override
    public Object apply(Object o) {
        return mapToAccountIds((List) o);
    }

    public final List mapToAccountIds(List names) {
        Intrinsics.checkNotNullParameter(names, StringLookup.resolveString(19818));
        // The list is sized from the input when that is a Collection, and to 10 otherwise. An
        // empty input yields an empty list, and any element that is not a NamedCount makes the
        // cast throw.
        ArrayList accountIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10));
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            NamedCount namedCount = (NamedCount) iterator.next();
            accountIds.add(namedCount.getName());
        }
        return accountIds;
    }
}

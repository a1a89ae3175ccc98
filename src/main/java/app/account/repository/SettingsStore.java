/*
 * Declares the account settings store contract in Rx types: reads come back as Single lists of
 * accounts, account groups or details records, and writes and clears come back as Completable.
 * getGroupedAccounts is the only default method and only forwards to observeList, so
 * implementations supply just the abstract methods.
 */
package app.account.repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import dk.weldabex.android.mb1.common.model.GroupedAccounts;
import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.account.common.model.AccountDetailsRecord;

public interface SettingsStore {

    Single<List<MobileBankAccount>> observeSetting();

    Single<List<GroupedAccounts>> observeList();

    Single<List<GroupedAccounts>> observeStringSet();

    /** All of the bank's account groups, under the name the home page's account choice reads them by. */
    default Single<List<GroupedAccounts>> getGroupedAccounts() {
        return observeList();
    }

    Single<List<MobileBankAccount>> getAll();

    Single<List<AccountDetailsRecord>> getByKey(String key);

    Completable putString(String key, String value);

    Completable replaceList(List<String> value);

    Completable clearAll();

    Completable saveList(List<String> value);
}

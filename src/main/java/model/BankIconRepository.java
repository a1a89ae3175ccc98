/*
 * Reactive store of bank icons: load one by key, insert one, delete all, or delete all but a list.
 */
package model;

import icons.BankIcon;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface BankIconRepository {
    Completable deleteAll();

    Single<BankIcon> loadByKey(String key);

    Completable insert(BankIcon bankIcon);

    Completable deleteAllExcept(List list);
}

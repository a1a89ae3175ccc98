package app.account.repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Reactive settings access: reads return o_2 and writes return a_2, so nothing happens until the
 * caller subscribes.
 */
public interface SettingsStore {

    Single observeSetting();

    Single observeList();

    Single observeStringSet();

    Single getAll();

    Single getByKey(String key);

    Completable putString(String key, String value);

    Completable replaceList(List<String> value);

    Completable clearAll();

    Completable saveList(List<String> value);
}

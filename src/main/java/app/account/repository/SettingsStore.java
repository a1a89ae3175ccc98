package app.account.repository;

import T8.a_2;
import T8.o_2;

import java.util.List;

/**
 * Reactive settings access: reads return o_2 and writes return a_2, so nothing happens until the
 * caller subscribes.
 */
public interface SettingsStore {

    o_2 observeSetting();

    o_2 observeList();

    o_2 observeStringSet();

    o_2 getAll();

    o_2 getByKey(String key);

    a_2 putString(String key, String value);

    a_2 replaceList(List value);

    a_2 clearAll();

    a_2 saveList(List value);
}

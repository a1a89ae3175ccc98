package model;

import app.rx2.CompletionTask;
import app.rx2.ValueTask;

import java.util.List;

/**
 * Asynchronous access to stored BankIcon entries; loadByKey yields the icon stored under one key.
 */
public interface BankIconRepository {
    CompletionTask loadAll();

    ValueTask loadByKey(String key);

    CompletionTask save(BankIcon bankIcon);

    CompletionTask saveAll(List list);
}

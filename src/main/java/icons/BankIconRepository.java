package icons;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The stored menu icons of the bank's own pages: clear them, read one by page id, store one, and
 * delete all but the pages still listed.
 */
public interface BankIconRepository {
    Completable clear();

    /** Fails when no icon is stored for the page. */
    Single<BankIcon> observeIcon(String iconKey);

    Completable insert(BankIcon icon);

    /** Deletes every icon whose page id is not among the given ids. */
    Completable deleteByIds(List<String> ids);

    default Completable deleteAll() {
        return clear();
    }

    default Completable deleteAllExcept(List<String> ids) {
        return deleteByIds(ids);
    }

    default Maybe<BankIcon> getIcon(String mfeId) {
        return observeIcon(mfeId).toMaybe();
    }
}

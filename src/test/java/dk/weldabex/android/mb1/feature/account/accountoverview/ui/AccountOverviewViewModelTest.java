package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.repository.SettingsStore;
import app.account.repository.StringSetPreferences;

import dk.weldabex.android.mb1.common.model.GroupedAccounts;
import dk.weldabex.android.mb1.common.model.MobileBankAccount;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The overview's grouping: the first group always shows its accounts; another collapses to its header and back. */
@RunWith(RobolectricTestRunner.class)
public class AccountOverviewViewModelTest {

    private static GroupedAccounts group(String id, String name, String... accountIds) {
        List<MobileBankAccount> accounts = new ArrayList<>();
        for (String accountId : accountIds) {
            MobileBankAccount account = new MobileBankAccount();
            account.setAccountId(accountId);
            account.setAccountName("Account " + accountId);
            accounts.add(account);
        }
        return new GroupedAccounts(name, id, accounts);
    }

    /** The bank's grouped accounts; saving the order succeeds; nothing else is asked for. */
    private static SettingsStore bank(List<GroupedAccounts> groups) {
        return (SettingsStore) Proxy.newProxyInstance(SettingsStore.class.getClassLoader(), new Class<?>[] {SettingsStore.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "observeStringSet":
                            return Single.just(groups);
                        case "saveList":
                            return Completable.complete();
                        default:
                            throw new AssertionError("unexpected " + method.getName());
                    }
                });
    }

    /** The rows shown once the state has settled, as "header:STATE" and account ids. */
    private static List<String> rows(AccountOverviewViewModel model) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        AccountOverviewState state = model.getState().getValue();
        for (AccountOverviewItem item : ((AccountOverviewState.Loaded) state).getAccounts()) {
            if (item instanceof AccountOverviewItem.Header) {
                AccountOverviewItem.Header header = (AccountOverviewItem.Header) item;
                rows.add(header.getGroupId() + ":" + header.getState());
            } else if (item instanceof AccountOverviewItem.AccountItem) {
                rows.add(((AccountOverviewItem.AccountItem) item).getAccount().getAccountId());
            }
        }
        return rows;
    }

    @Test
    public void theFirstGroupCannotCollapseAndAnotherCollapsesToItsHeader() throws Exception {
        AccountOverviewViewModel model = new AccountOverviewViewModel(false,
                bank(Arrays.asList(group("own", "My accounts", "a1", "a2"), group("shared", "Shared", "b1"))),
                StringSetPreferences.getInstance(RuntimeEnvironment.getApplication()));

        assertEquals(Arrays.asList("own:CANT_COLLAPSE", "a1", "a2", "shared:EXPANDED", "b1"), rows(model));

        model.toggleGroup("shared");
        assertEquals(Arrays.asList("own:CANT_COLLAPSE", "a1", "a2", "shared:COLLAPSED"), rows(model));

        model.toggleGroup("own");
        model.toggleGroup("shared");
        assertEquals(Arrays.asList("own:CANT_COLLAPSE", "a1", "a2", "shared:EXPANDED", "b1"), rows(model));
    }
}

/*
 * Lists the user's wallets and their cards in one scrolling list, and opens the card screen for a
 * tapped card. Everything is gated by function 24: when it is off, onCreate shows the fallback
 * layout and onResume skips loading. Each onResume hides the list and fetches the wallet state
 * again. showWallets flattens the response into the adapter and reveals the list, and onItemClick
 * forwards the chosen card plus the intent's cardResponse to WalletCardActivity. Subscriptions go
 * into disposables, which onDestroy disposes.
 */
package dk.weldabex.android.mb1.feature.card.wallet.ui;

import app.res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.notice.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.core.ViewSpacing;

import app.rx.MainThreadSchedulers;

import app.wallet.ui2.WalletCardListAdapter;

import app.wallet2.WalletService;
import app.wallet2.WalletServiceImpl;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.wallet.model.Card;
import dk.weldabex.android.mb1.feature.card.wallet.model.Wallet;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletOverviewResponse;

import dialog.DialogBuilder;

import app.rx.disposables.DisposableContainer;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class WalletActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private WalletService repository;
    private DisposableContainer disposables;
    /**
     * Flat list fed to the adapter, in which each Wallet is directly followed by its Card objects;
     * it is rebuilt on every non-empty load.
     */
    private ArrayList items = null;
    private WalletCardListAdapter adapter = null;
    private ListView listView = null;
    /**
     * Taken from the launching intent in onCreate and only passed on to WalletCardActivity.
     */
    private GetCardResponse cardResponse =  null;
    /**
     * Time of the last accepted list tap, in elapsedRealtime milliseconds; the starting value of 0
     * lets the first tap through.
     */
    private long mLastClickTime = 0;

    private void loadWallets() {
        // Results are moved to the main thread before they touch views, and the subscription is
        // kept in disposables so onDestroy can cancel it.
        disposables.add(repository.fetchState().observeOn(MainThreadSchedulers.mainThread()).subscribe(cards -> showWallets((WalletOverviewResponse) cards), error -> showError((Throwable) error)));
    }

    private void showError(Throwable error) {
        DialogBuilder.forError(this, error, false).show(this.getSupportFragmentManager(), null);
    }

    private void showWallets(WalletOverviewResponse card) {
        // A null or empty response changes nothing, so the list stays hidden as onResume left it.
        if (card != null && card.getWallets() != null && card.getWallets().size() > 0) {
            items = new ArrayList();
            List<Wallet> wallets = card.getWallets();
            // Example: wallets [A with cards c0 and c1, null, B with no cards] give items [A, c0,
            // c1, B]. A gets wallet number 0 and B gets 2, because the index still counts the
            // skipped null. c0 and c1 get wallet 0 with card numbers 0 and 1.
            for (int i=0; i<wallets.size(); i++){
                if(wallets.get(i) != null) {
                    Wallet wallet =  card.getWallets().get(i);
                    wallet.setWalletWalletNumber(i);
                    items.add(wallet);
                    if(wallets.get(i).getCards() != null && wallets.get(i).getCards().size() > 0) {
                        List<Card> cards =  wallets.get(i).getCards();
                        for (int k=0; k<cards.size(); k++){
                            Card c = cards.get(k);
                            c.setWalletWalletNumber(i);
                            c.setWalletCardNumber(k);
                            items.add(c);
                        }
                    }
                }
            }
            adapter = new WalletCardListAdapter(this, items);

            if (listView != null) {
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Does nothing beyond super; returning from WalletCardActivity still refreshes the list
        // because onResume reloads it.
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When function 24 is off, disposables and repository stay null; onResume and onDestroy
        // check for that before using them.
        if (!MobilbankUtils.isFunctionEnabled(this, 24)) {
            // function not available: show the fallback layout only
            setContentView(LayoutIds.featureUnavailable);
            setTitle(StringIds.walletOverviewTitle);
            return;
        } else {
            setContentView(LayoutIds.walletOverview);
            setTitle(StringIds.walletOverviewTitle);
            Toolbar toolbar = (Toolbar) this.findViewById(ViewIds.toolbar);
            setSupportActionBar(toolbar);
            tintToolbar((Toolbar) this.findViewById(ViewIds.toolbar));
            disposables = new DisposableContainer();
            repository = WalletServiceImpl.Companion.create(this);
            Intent intent = this.getIntent();
            if (intent != null) {
                cardResponse = intent.getParcelableExtra(StringLookup.resolveString(15118));
            }

            ViewSpacing.INSTANCE.applyPaddings(findViewById(ViewIds.walletOverviewRoot), findViewById(ViewIds.toolbar), findViewById(ViewIds.walletList), findViewById(ViewIds.walletList), List.of(findViewById(ViewIds.toolbar)));
        }
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (adapter != null) {
            Object item = adapter.getItem(position);
            // Wallet rows and cards without a details URL do nothing, since WalletCardActivity
            // loads its details from that URL.
            if (item != null && item instanceof Card) {
                Card card = (Card) item;
                if (card.getUrlToDetails() != null) {
                    final Intent intent = new Intent().setClass(this, WalletCardActivity.class);
                    if (intent != null) {
                        intent.putExtra(StringLookup.resolveString(15119), card);
                        intent.putExtra(StringLookup.resolveString(15120), cardResponse);
                        startActivityForResult(intent, 2);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MobilbankUtils.isFunctionEnabled(this, 24)) {
            listView = (ListView) findViewById(ViewIds.walletList);
            // The list stays hidden until showWallets receives a non-empty response.
            if (listView != null)
                listView.setVisibility(View.GONE);

            loadWallets();
        }
    }

}

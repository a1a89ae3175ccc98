package app.viewstate;

import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseViewModel;

import androidx.lifecycle.t;
import androidx.lifecycle.w_2;

import gartara.GartaRaManager;

import belnora.StringLookup;

/**
 * Holds the HeadsUpEvent state. Every transition except showEmpty asks the repository to refresh
 * before the state is set.
 */
public final class HeadsUpViewModel extends BaseViewModel {
    private final GartaRaManager repository;
    private final w_2 state;

    public final void refresh() {
        // 0 with mask 1: the manager falls back to its default argument
        GartaRaManager.refresh$default(this.repository, 0, 1, null);
    }

    public final t getState() {
        return this.state;
    }

    // The names the heads-up screen uses: its events are this state, loading counts one showing,
    // and its three buttons open the cards, close the screen and show the information sheet.
    public final t getEvents() {
        return getState();
    }

    public final void load() {
        refresh();
    }

    public final void primaryClicked() {
        showLoading();
    }

    public final void secondaryClicked() {
        showContent();
    }

    public final void tertiaryClicked() {
        showEmpty();
    }

    public HeadsUpViewModel(GartaRaManager repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(20287));
        this.repository = repository;
        this.state = new w_2();
    }

    public final void showLoading() {
        GartaRaManager.refresh$default(this.repository, 0, 1, null);
        this.state.o(LoadingState.INSTANCE);
    }

    public final void showContent() {
        GartaRaManager.refresh$default(this.repository, 0, 1, null);
        this.state.o(ContentState.INSTANCE);
    }

    /**
     * Sets EmptyState without asking the repository to refresh.
     */
    public final void showEmpty() {
        this.state.o(EmptyState.INSTANCE);
    }
}

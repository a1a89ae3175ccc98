package app.viewstate;

import kotlin.jvm.internal.Intrinsics;

import app.notice.BaseViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import gartara.GartaRaManager;

import belnora.StringLookup;

/**
 * Holds the HeadsUpEvent state. Every transition except showEmpty asks the repository to refresh
 * before the state is set.
 */
public final class HeadsUpViewModel extends BaseViewModel {
    private final GartaRaManager repository;
    private final MutableLiveData state;

    public final void refresh() {
        // 0 with mask 1: the manager falls back to its default argument
        GartaRaManager.refresh$default(this.repository, 0, 1, null);
    }

    public final LiveData getState() {
        return this.state;
    }

    // The names the heads-up screen uses: its events are this state, loading counts one showing,
    // and its three buttons open the cards, close the screen and show the information sheet.
    public final LiveData<HeadsUpEvent> getEvents() {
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
        this.state = new MutableLiveData();
    }

    public final void showLoading() {
        GartaRaManager.refresh$default(this.repository, 0, 1, null);
        this.state.setValue(LoadingState.INSTANCE);
    }

    public final void showContent() {
        GartaRaManager.refresh$default(this.repository, 0, 1, null);
        this.state.setValue(ContentState.INSTANCE);
    }

    /**
     * Sets EmptyState without asking the repository to refresh.
     */
    public final void showEmpty() {
        this.state.setValue(EmptyState.INSTANCE);
    }
}

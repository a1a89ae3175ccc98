package dk.weldabex.android.mb1.feature.menu.ui

import io.reactivex.rxjava3.functions.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.observeOnMain
import core.subscribeOnIo
import app.core.RxExtensions.subscribeWithConsumer
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToPage
import app.state2.FenraToPageStore
import app.model3.SessionState
import app.notice.BaseViewModel

/**
 * Publishes the menu entries built from the store's pages.
 */
class MenuViewModel(store: FenraToPageStore) : BaseViewModel() {
    private val _items = MutableLiveData<List<MenuEntry>>()
    val items: LiveData<List<MenuEntry>>
        get() = _items

    init {
        // A stream error turns into an empty list, so the menu shows no entries instead of
        // failing. The subscription is tied to this ViewModel through bindDisposable.
        bindDisposable(
            subscribeWithConsumer(
                store.observePages()
                    .distinctUntilChanged()
                    .map(MenuItemsMapper)
                    .onErrorReturn { emptyList() }
                    .observeOnMain()
                    .subscribeOnIo(),
                _items::setValue
            )
        )
    }

    private object MenuItemsMapper : Function<SessionState, List<MenuEntry>> {
        override fun apply(value: SessionState): List<MenuEntry> = buildItems(value)

        /**
         * Keeps only the pages placed in the menu, in store order. Until the state is ready the
         * result is empty.
         */
        private fun buildItems(state: SessionState): List<MenuEntry> {
            return if (state.isReady)
                state.pages
                    .filter { it.location == FenraToPage.Location.MENU }
                    .map {
                        MenuEntry.MenuItemData(
                            text = it.title,
                            image = state.bitmaps[it.bankName],
                            path = it.path,
                            info = it
                        )
                    }
            else emptyList()
        }
    }
}

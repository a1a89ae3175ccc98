package dk.weldabex.android.mb1.base.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.notice.BaseActivity
import app.res.SlotGroupH
import com.google.android.material.bottomnavigation.BottomNavigationView
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.common.util.ActivityIntents

/**
 * A screen with the app's bottom bar (home, cards, investments, messages, menu). Each screen names
 * the page it hosts and the tab it belongs to; a tab opens its screen through ActivityIntents.
 */
abstract class BottomBarActivity : BaseActivity() {

    enum class Tab(val navigationId: Int, val itemId: Int) {
        LANDING_PAGE(SlotGroupH.landingPage, R.id.bottomBarHome),
        CARDS(SlotGroupH.cards, R.id.bottomBarCards),
        INVESTMENTS(SlotGroupH.investments, R.id.bottomBarInvestments),
        MESSAGES(SlotGroupH.messageOverview, R.id.bottomBarMessages),
        MENU(SlotGroupH.menu, R.id.bottomBarMenu)
    }

    private var viewsSet = false

    // The hosted page, under the names that the screens give it.
    open fun getFragmentClass(): Class<*>? = getStartFragment() ?: getStartActivityClass()
    open fun getStartFragment(): Class<out Fragment>? = null
    open fun getStartActivityClass(): Class<*>? = null
    open fun getFragmentArguments(): Bundle? = intent.extras

    // The selected tab, likewise.
    open fun getSelectedTab(): Tab = tab ?: activeTab ?: selectedTab() ?: Tab.LANDING_PAGE
    open val tab: Tab? get() = null
    open val activeTab: Tab? get() = null
    open fun selectedTab(): Tab? = null
    open fun titleResId(): Int = 0

    // The layout; a screen's own layout keeps the toolbar, container and bar ids of the default.
    open fun getContentLayoutRes(): Int = contentLayoutId
    open val contentLayoutId: Int get() = getLayoutId()
    open fun getLayoutId(): Int = R.layout.bottom_bar_activity
    open fun isBottomBarVisible(): Boolean = hasBottomBar()
    open fun hasBottomBar(): Boolean = true
    open fun hasToolbar(): Boolean = true

    fun getAppSession(): MobileUser = mobileUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        setupViews()
    }

    /** Sets the layout, toolbar, bar and hosted page once. */
    fun setupViews() {
        if (viewsSet) return
        viewsSet = true
        setContentView(getContentLayoutRes())
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            if (hasToolbar()) {
                setSupportActionBar(toolbar)
                applyDefaultTheme()
            } else {
                toolbar.visibility = View.GONE
            }
        }
        if (titleResId() != 0) setTitle(titleResId())
        findViewById<BottomNavigationView>(R.id.bottomNavigation)?.let { bar ->
            bar.visibility = if (isBottomBarVisible()) View.VISIBLE else View.GONE
            bar.selectedItemId = getSelectedTab().itemId
            bar.setOnItemSelectedListener { item ->
                val selected = Tab.values().first { it.itemId == item.itemId }
                if (selected != getSelectedTab()) {
                    ActivityIntents.forItem(selected.navigationId, this)?.let { startActivity(it) }
                }
                false
            }
        }
        refreshBottomBar()
        val page = getFragmentClass()
        if (page != null && Fragment::class.java.isAssignableFrom(page) &&
            supportFragmentManager.findFragmentById(R.id.bottomBarContainer) == null
        ) {
            @Suppress("UNCHECKED_CAST")
            supportFragmentManager.beginTransaction()
                .replace(R.id.bottomBarContainer, page as Class<out Fragment>, getFragmentArguments())
                .commit()
        }
    }

    /** Shows the number of unread messages on the messages tab. */
    fun refreshBottomBar() {
        val bar = findViewById<BottomNavigationView>(R.id.bottomNavigation) ?: return
        val unread = mobileUser.unreadMessages
        val badge = bar.getOrCreateBadge(R.id.bottomBarMessages)
        badge.number = unread
        badge.isVisible = unread > 0
    }

    open fun removeAllFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commit()
    }

    // Back, under the names that the screens give it: true when handled.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!handleBackPressed()) super.onBackPressed()
    }

    open fun handleBackPressed(): Boolean = onBackNavigation()

    /** A hosted page asks to leave: step back in the tab, or close the screen when there is nothing to go back to. */
    open fun onExitRequested() {
        if (!onNavigateBack()) finish()
    }
    open fun onBackNavigation(): Boolean = onNavigateBack()
    open fun onNavigateBack(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return true
        }
        return false
    }
}

package selmelor

/** The outbox tabs' pager adapter under the name the tabs screen uses. */
typealias OutboxPagerAdapter = TabPagerAdapter

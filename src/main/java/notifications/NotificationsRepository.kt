package notifications

import app.pageloader.PageLoader

/** The page notices' details, as the bank's own page screen loads them (the page notice repository). */
interface NotificationsRepository : PageLoader

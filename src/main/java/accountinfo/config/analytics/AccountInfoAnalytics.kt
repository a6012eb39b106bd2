package accountinfo.config.analytics

/** The account-info tab's analytics. */
interface AccountInfoAnalytics {
    fun trackAccountInfoViewed()
}

package app.analytics

/** Names of the analytics events the app logs by constant. */
enum class AnalyticsEvent { SET_ONBOARDING_RESERVED_LOCK_TIME, CLICK_ONBOARDING_TIME_SETTING_CTA }

package ads

/** Interstitial placements with their ad unit (the tree's placeholder unit id). */
enum class AdConfig(val adUnitId: String) {
    MAIN("ca-app-pub-0000000000000000/0000000000"),
    EMERGENCY_DISMISS_SETTING("ca-app-pub-0000000000000000/0000000000"),
}

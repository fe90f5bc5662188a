package ads

/** Banner placements with their ad unit (the tree's placeholder unit id). */
enum class AdPlacement(val adUnitId: String) {
    REMINDER("ca-app-pub-0000000000000000/0000000000"),
}

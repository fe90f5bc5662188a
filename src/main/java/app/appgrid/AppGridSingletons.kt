package app.appgrid

/** The grid of apps' fixed parts: its footer, an empty cell that closes the grid. */
object AppGridSingletons {
    @JvmField val footerContent = d0.a_2(-1319011548, { _: Any?, _: Any?, _: Any? -> Unit }, false)
}

package app.launcher

/** The allowed-apps search screen's state: AppSearchInitial until the apps are loaded, then an AppSearchResult. */
internal interface AppSearchState

internal data object AppSearchInitial : AppSearchState

internal data object AppSearchLoading : AppSearchState

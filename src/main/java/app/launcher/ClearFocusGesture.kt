package app.launcher

/**
 * The allowed-apps screen's tap-outside gesture (json/AppUtils.AppSelectScreen names it; its body
 * is AppSearchCollector, which waits on gesture pieces in no file): the tap clears the search focus.
 */
class ClearFocusGesture(val focusManager: m0.g_2, completion: Any?)

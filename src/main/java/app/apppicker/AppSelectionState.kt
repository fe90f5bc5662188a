/*
 * Holds one snapshot of the app picker: every launchable app, the saved and current selections and
 * the search text, from which it derives whether the selection changed and which apps match.
 */
package app.apppicker

import pony.tothemoon.core.model.AppInfo

data class AppSelectionState(
    val allApps: List<AppInfo>,
    val initialApps: List<AppInfo>,
    @JvmField val selectedApps: List<AppInfo>,
    val searchKeyword: String,
) : LockTarget {

    /** The search field's text and the chosen apps, under the names the pick screen reads. */
    val searchQuery get() = searchKeyword
    val selectedPackages get() = selectedApps

    /**
     * Compares as sets, so order and duplicates don't count: [A, B] against [B, A] is unchanged.
     */
    @JvmField val selectionChanged = initialApps.toSet() != selectedApps.toSet()

    /**
     * A blank keyword, spaces included, keeps every app; otherwise names are matched
     * case-insensitively.
     */
    val filteredApps = if (searchKeyword.isBlank())
        allApps else allApps
        .filter { it.name.contains(searchKeyword, ignoreCase = true) }

    override fun toString(): String =
        "Success(allApps=$allApps, initialApps=$initialApps, selectedApps=$selectedApps, searchKeyword=$searchKeyword)"
}

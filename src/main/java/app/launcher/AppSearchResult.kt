/*
 * Holds the full app list and the search text. At construction it computes the apps whose names
 * contain that text, ignoring case.
 */
package app.launcher

import pony.tothemoon.core.model.AppInfo

internal class AppSearchResult(
    val searchKeyword: String,
    val allApps: List<AppInfo>
) : AppSearchState {
    /**
     * Blank text keeps every app. For example, "cam" matches "Camera", while "  " returns allApps
     * unchanged.
     */
    val filteredApps: List<AppInfo> = if (!searchKeyword.isBlank())
        allApps.filter { it.name.contains(searchKeyword, true) }
    else
        allApps

    /** The search text and the apps it finds, under the names the allowed-apps screen reads. */
    val query get() = searchKeyword
    val apps get() = filteredApps

    /**
     * Equality and hashCode use only allApps and searchKeyword, since filteredApps follows from
     * those two.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppSearchResult) {
            return false
        }
        if (allApps != other.allApps) {
            return false
        }
        if (searchKeyword != other.searchKeyword) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = allApps.hashCode() * 31 + searchKeyword.hashCode()

    override fun toString(): String = "Success(allApps=$allApps, searchKeyword=$searchKeyword)"
}

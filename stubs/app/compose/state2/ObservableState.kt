// An invented name for MutableState in the decompiled files: an alias.
package app.compose.state2

typealias ObservableState = androidx.compose.runtime.MutableState<in Boolean>

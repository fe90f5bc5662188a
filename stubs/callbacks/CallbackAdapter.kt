// An invented name for app.permission.ValueDispatcher (a callback given a fixed argument by kind;
// kind 1 the editor's premium "from"): an alias.
package callbacks

typealias CallbackAdapter = app.permission.ValueDispatcher

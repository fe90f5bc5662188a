package Oa

/** R8's name for the app's deferred click (kind 15: the time picker's save). */
typealias g_2 = app.ui.DeferredActionLambda

package Ja

/** R8's name for the app's click that runs its action (kind 29: the time picker's cancel). */
typealias d_2 = app.actions.InvokeCallback

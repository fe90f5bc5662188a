package Ja

/** R8's name for the restart block of the time picker and the toast. */
typealias W_2 = app.permission.LongBindAction

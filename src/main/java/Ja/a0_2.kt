package Ja

/** R8's name for the restart block of the app's coloured switch (app/permission/LongBooleanBindAction). */
typealias a0_2 = app.permission.LongBooleanBindAction

package Ja

/** R8's name for the restart block of the app's switch (app/permission/BooleanBindAction). */
typealias Z_2 = app.permission.BooleanBindAction

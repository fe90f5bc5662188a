// An invented name for the editor's lock type (route editor/{reserved_lock}/{lock_type}): an alias.
package setup

typealias SetupMode = app.model.serial.LockMode

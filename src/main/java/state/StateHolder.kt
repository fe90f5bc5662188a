package state

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * What an activity's retained component keeps across configuration changes (Hilt's
 * SavedStateHandleHolder): the creation extras the activity set, cleared when it is destroyed.
 */
class StateHolder(@JvmField var extras: CreationExtras?)

/*
 * Builds the reserved-lock list for the screen: the DAO's lock stream is wrapped in a LockFlow,
 * moved onto the repository's dispatcher, mapped to a list and shared as a StateFlow that starts
 * empty. A separate mutable state holds the selection, also starting as EmptyItems.instance.
 */
package pony.tothemoon.feature.reservedlock

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.o0_2
import coroutinecontext.EmptyContext
import coroutines.TaskDispatcher
import database.LockDaoImpl
import flow.DataFlow
import flowchannels.ChannelFlowOperator
import flowchannels.FusibleFlowSource
import flowfusion.FlowFusion
import lists.EmptyItems
import lockdata.LockFlow
import lockdata.LockRepository
import lockdataimpl.LockRepositoryImpl
import reservedlocktasks.LockListMapper
import sharing.StateSharing
import sharingpolicy.SharingDefaults
import state.StateFactory
import timer.TimerSource
import utilities.SharedFunctions

class ReservedLockViewModel(
    lockSource: LockRepositoryImpl,
    val timerSource: TimerSource,
) : ViewModel() {

    val lockSource: LockRepository = lockSource

    val reservedLockFlow = run {
        val daoFlow = (lockSource.dao as LockDaoImpl).observeLocks()
        val mappedFlow = LockFlow(daoFlow, lockSource, 1)
        var lockFlow: DataFlow = mappedFlow
        val dispatcher = lockSource.dispatcher as TaskDispatcher
        // A dispatcher context holding a Job is rejected with IllegalArgumentException, which
        // aborts construction of the whole view model.
        if (dispatcher.get(SharingDefaults.jobKey) != null) {
            throw IllegalArgumentException("Flow context cannot contain job in it. Had $dispatcher")
        }
        // Runs the lock flow on the repository's dispatcher.
        if (dispatcher != EmptyContext.instance) {
            // A fusible flow takes the dispatcher into its own context; any other flow is wrapped
            // in a channel-based operator that collects upstream on that dispatcher. With the
            // empty context the flow is left unchanged.
            if (lockFlow is FusibleFlowSource) {
                lockFlow = FlowFusion.fuse(lockFlow, dispatcher, 0, null, 6)
            } else {
                lockFlow = ChannelFlowOperator(mappedFlow, dispatcher, 0, null, 12)
            }
        }
        // LockListMapper maps each emission to a list; collectors see EmptyItems.instance until
        // the DAO first emits.
        val listFlow = o0_2(LockListMapper(lockFlow, null))
        StateSharing.stateIn(
            listFlow,
            SharedFunctions.viewModelScopeOf(this),
            SharingDefaults.sharingStarted(),
            EmptyItems.instance,
        )
    }

    val selectedLockState = StateFactory.mutableStateOf(EmptyItems.instance)

}

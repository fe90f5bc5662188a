/*
 * Removes the permit for the current reserved lock; an empty flow does nothing.
 */
package app.di

import kotlinx.coroutines.flow.firstOrNull

class ReleaseReservedLockJob(private val viewModel: MainViewModel) {
  suspend fun run() {

    viewModel.apply {
      lockRepository.reservedLockFlow().firstOrNull()?.let { reservedLockManager.removePermit(it) }
    }

  }
}

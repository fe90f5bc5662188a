/*
 * Runs as a one-shot suspend lambda that puts the given items into the view model's current lock
 * when the mode is APP. create binds a new instance, holding the same mode, items and view model,
 * to a new completion. invoke runs that instance at once with Unit and returns Unit without using
 * what invokeSuspend gives back. invokeSuspend never suspends, and it leaves the lock alone for
 * any other mode or for an empty list.
 */
package onboarding;

import app.coroutine.CoroutineSuspendState;
import app.model.serial.LockMode;

import com.facebook.appevents.n_2;

import kotlin.Unit;

import async.CoroutineScopeHolder;
import collections.CollectionUtils;
import continuations.Continuation2;
import lambdas.BaseSuspendLambda;

import java.util.List;

import pony.tothemoon.core.model.ReservedLock;

import kotlin.jvm.functions.Function2;

public final class ApplyAppScopeCoroutine extends BaseSuspendLambda implements Function2<Object, Object, Object> {
  public final LockMode mode;
  public final List items;
  public final ScheduledLockViewModel viewModel;

  public ApplyAppScopeCoroutine(LockMode mode, List items, ScheduledLockViewModel viewModel, Continuation2 completion) {
      super(2, completion);
      this.mode = mode;
      this.items = items;
      this.viewModel = viewModel;
  }

   @Override
   public Continuation2 create(Object receiver, Continuation2 completion) {
      List items = this.items;
      ScheduledLockViewModel viewModel = this.viewModel;
      return new ApplyAppScopeCoroutine(this.mode, items, viewModel, completion);
   }

  @Override
  public Object invoke(Object p1, Object p2) {
      // The receiver must be a CoroutineScopeHolder and the second argument a Continuation2, or
      // the casts throw.
      ApplyAppScopeCoroutine coroutine = (ApplyAppScopeCoroutine) create((CoroutineScopeHolder) p1, (Continuation2) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
  }

  // Replaces the selected items of the current lock when the mode is APP.
  @Override
  public final Object invokeSuspend(Object result) {
      CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
      n_2.R(result);
      LockMode appMode = LockMode.APP;
      if (this.mode == appMode) {
         List items = this.items;
         // XOR with true negates, so this reads "not empty"; an empty list keeps the current items
         // rather than clearing them.
         if (items.isEmpty() ^ true) {
            ScheduledLockViewModel viewModel = this.viewModel;
            viewModel.getClass();
            ReservedLock current = viewModel.getLock();
            // With no current lock, null is set back, so the items are only applied to a lock that
            // already exists; the copy replaces the selected items with a new list made from them.
            viewModel.setLock(current != null
                  ? ReservedLock.copy(current, 0, 0, 0, 0, null, false, false, false, CollectionUtils.toList(items), 767)
                  : null);
         }
      }

      return Unit.INSTANCE;
  }

}

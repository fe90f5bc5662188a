/*
 * Picks its job by kind: 0 increments zzkl.h, 1 does nothing, 2 loads emoji support inside a trace
 * section, 3 dismisses a stored prompt dialog, and any other value sweeps registered scheduled
 * executors.
 */
package app.session;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Trace;

import app.bridge.BridgeState;
import app.core.AppCore;
import app.emoji.EmojiSupport;
import app.prompt.PromptState;
import app.schedule.ScheduleRegistry;
import app.trace.TraceSupport;

import com.google.android.gms.internal.measurement.zzkl;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class MiscTask implements Runnable {
  /**
   * Kind 0, so running this shared instance still increments zzkl.h.
   */
  public static final MiscTask NO_OP = new MiscTask(0);
  public final int kind;

  public MiscTask(int kind) {
    this.kind = kind;
  }

  private final void noop() {
  }

  /**
   * Only kind 1 has its own name; other kinds use Object's default string.
   */
  public final String toString() {
    switch (this.kind) {
      case 1:
        return "EmptyRunnable";
      default:
        return super.toString();
    }
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        zzkl.h.incrementAndGet();
        return;
      case 1:
        return;
      case 2:
        try {
          int traceState = TraceSupport.state;
          Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
          if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().load();
          }
        } finally {
          // Ended in finally, so a failing load still leaves the trace section closed.
          int traceStateAfter = TraceSupport.state;
          Trace.endSection();
        }
        return;
      case 3:
        BridgeState bridgeState = AppCore.bridgeState();
        // Created on first use, so the dialog check never reads a null state.
        if (bridgeState.promptState == null) {
          bridgeState.promptState = new PromptState(5);
        }
        PromptState promptState = bridgeState.promptState;
        Dialog dialog = (Dialog) promptState.dialog;
        if (dialog != null) {
          ((AlertDialog) dialog).dismiss();
          promptState.dialog = null;
          return;
        }
        return;
      default:
        // The key set is copied so removing shut-down executors during the loop cannot disturb
        // iteration; live ones are purged of cancelled tasks.
        for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<ScheduledThreadPoolExecutor>(((AbstractMap) ScheduleRegistry.executors).keySet())) {
          if (scheduledThreadPoolExecutor.isShutdown()) {
            ScheduleRegistry.executors.remove(scheduledThreadPoolExecutor);
          } else {
            scheduledThreadPoolExecutor.purge();
          }
        }
        return;
    }
  }
}

/*
 * Measures how long a screen stays exposed and reports it as an "_e" event carrying the
 * milliseconds under "_et". startMillis marks the start of the current exposure and lastMark the
 * last report; recordEngagement moves both and restarts the DelayedTask kept in timer. Methods e,
 * j and N read source and timer as other types, so each instance must be built for the path it is
 * used on.
 */
package app.session;

import android.os.Bundle;

import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.zzadj;
import com.google.android.gms.internal.ads.zzaec;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzaee;
import com.google.android.gms.internal.ads.zzaes;
import com.google.android.gms.internal.ads.zzdd;
import com.google.android.gms.internal.ads.zzex;
import com.google.android.gms.internal.ads.zzzf;
import com.google.android.gms.internal.ads.zzzg;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzma;
import com.google.android.gms.measurement.internal.zzob;
import com.google.android.gms.measurement.internal.zzpo;

public final class EngagementTracker implements e0_2, zzzg {
  public Object source;
  public Object timer;
  public long startMillis;
  public long lastMark;

  public EngagementTracker(String id, byte[] source, long mark,
      long i) {
    this.timer = id;
    this.source = source;
    this.startMillis = mark;
    this.lastMark = i;
  }

  public EngagementTracker(long j) {
    zzdd.e(((zzzf) this.timer) == null);
    this.startMillis = j;
    this.lastMark = j + 65536;
  }

  // One quarter of the current value plus three quarters of the previous one.
  public static final long blend(EngagementTracker tracker, long current, long previous) {
    // Example: current 100, previous 200 gives 100/4 + 200/4*3 = 25 + 150 = 175. Previous 0
    // returns current unchanged, and each part truncates separately, so 7 and 7 give 1 + 3 = 4.
    if (previous != 0L) {
      long divisor = 4;
      long weighted = previous / divisor * 3;
      current = current / divisor + weighted;
    }
    return current;
  }

  @Override
  public zzaes N() {
    zzdd.e(this.startMillis != -1);
    return new zzaec((zzaee) this.timer, this.startMillis);
  }

  @Override
  public void e(long j) {
    zzaed zzaed = (zzaed) this.source;
    this.lastMark = zzaed.a[zzex.k(zzaed.a, j, true)];
  }

  @Override
  public long j(zzadj input) {
    long j = this.lastMark;
    // A non-negative lastMark is returned once as -(lastMark + 2), so 0 becomes -2 and stays
    // distinct from -1; lastMark then becomes -1, so later calls return -1.
    if (j >= 0) {
      this.lastMark = -1L;
      return -(j + 2);
    }
    return -1L;
  }

  public EngagementTracker() {
  }

  public final boolean recordEngagement(boolean now, boolean suppressEvent, long time) {
    zzob measurementService = (zzob) this.source;
    measurementService.v();
    measurementService.w();
    zzib core = (zzib) measurementService.b;
    if (core.e()) {
      PersistentSettings persistentSettings = core.e;
      zzib.j(persistentSettings);
      core.k.getClass();
      long currentTimeMillis = System.currentTimeMillis();
      persistentSettings.lastEngagementTime.set(currentTimeMillis);
    }
    // With startMillis 5000 and time 5600, elapsed is 600, so unless now is true nothing is sent
    // and neither mark moves.
    long elapsed = time - this.startMillis;
    zzgt logger = core.f;
    if (!now && elapsed < 1000) {
      zzib.l(logger);
      logger.o.b(Long.valueOf(elapsed), "Screen exposed for less than 1000 ms. Event not sent. time");
      return false;
    }
    // With lastMark 3000 and time 7000 the reported value becomes 4000 and lastMark 7000; with
    // suppressEvent the value measured from startMillis is kept and no event is logged.
    if (!suppressEvent) {
      elapsed = time - this.lastMark;
      this.lastMark = time;
    }
    zzib.l(logger);
    logger.o.b(Long.valueOf(elapsed), "Recording user engagement, ms");
    Bundle bundle = new Bundle();
    bundle.putLong("_et", elapsed);
    boolean defaultFlag = true ^ core.d.J();
    zzma screenTracker = core.l;
    zzib.k(screenTracker);
    zzpo.l0(screenTracker.B(defaultFlag), bundle, true);
    if (!suppressEvent) {
      zzli eventLogger = core.m;
      zzib.k(eventLogger);
      eventLogger.C("auto", "_e", bundle);
    }
    this.startMillis = time;
    DelayedTask delayedTask = (DelayedTask) this.timer;
    delayedTask.cancel();
    delayedTask.schedule((Long) zzfx.q0.a(null));
    return true;
  }
}

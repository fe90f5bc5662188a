/*
 * Does one of two jobs, chosen by constructor. Kind 0 formats a warning or error for a zzgt logger
 * and keeps one sampled line in shared preferences, so the store holds a uniform pick of the lines
 * counted since its count was zero. Kind 1 replays a finished request to a CompletionCallback on
 * whatever thread runs it. Fields are shared: code is a log level or status, target the logger or
 * headers.
 */
package app.session;

import android.content.pm.ApplicationInfo;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzpo;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class LogTask implements Runnable {
  public final int kind;
  public final int code;
  public final String text;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object target;

  public LogTask(zzgt logger, int level, String format, Object first, Object second, Object third) {
    this.kind = 0;
    this.code = level;
    this.text = format;
    this.arg1 = first;
    this.arg2 = second;
    this.arg3 = third;
    Objects.requireNonNull(logger);
    this.target = logger;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        zzgt logger = (zzgt) this.target;
        PersistentSettings settings = ((zzib) logger.b).e;
        zzib.j(settings);
        // Without initialized persisted settings the message goes only to the Android log at
        // priority 6 and nothing is stored.
        if (!settings.initialized) {
          Log.println(6, logger.F(), "Persisted config not initialized. Not logging error/warn");
          return;
        }
        // The marker is set once per logger: 'C' when the app's processName equals the current
        // process name, else 'c'. config.f caches that result under a lock, and a missing
        // ApplicationInfo makes it true.
        if (logger.d == '\0') {
          zzal config = ((zzib) logger.b).d;
          if (config.f == null) {
            synchronized (config) {
              if (config.f == null) {
                zzib core = (zzib) config.b;
                ApplicationInfo applicationInfo = core.a.getApplicationInfo();
                String myProcessName = ProcessUtils.a();
                if (applicationInfo != null) {
                  String processName = applicationInfo.processName;
                  config.f = processName != null && processName.equals(myProcessName);
                }
                if (config.f == null) {
                  config.f = Boolean.TRUE;
                  zzgt configLogger = core.f;
                  zzib.l(configLogger);
                  configLogger.g.a("My process not in the list of running processes");
                }
              }
            }
          }
          if (config.f) {
            logger.d = 'C';
          } else {
            logger.d = 'c';
          }
        }
        if (logger.e < 0L) {
          ((zzib) logger.b).d.A();
          logger.e = 130000L;
        }
        // code must be 0 to 8, since it indexes a nine-character string; other values throw
        // StringIndexOutOfBoundsException.
        char charAt = "01VDIWEA?".charAt(this.code);
        char processMarker = logger.d;
        long logVersion = logger.e;
        String formatted = zzgt.G(true, this.text, this.arg1, this.arg2, this.arg3);
        // Built as "2", the level character, the marker, e, a colon and the message, such as "2" +
        // level char + "C130000:" + message, then cut to 1024 characters.
        StringBuilder builder = new StringBuilder("2");
        builder.append(charAt);
        builder.append(processMarker);
        builder.append(logVersion);
        builder.append(":");
        builder.append(formatted);
        String line = builder.toString();
        if (line.length() > 1024) {
          line = line.substring(0, 1024);
        }
        zzhe sampleStore = settings.errorLogStore;
        if (sampleStore != null) {
          PersistentSettings storeSettings = sampleStore.e;
          storeSettings.verifyThread();
          if (sampleStore.e.getPreferences().getLong(sampleStore.a, 0L) == 0L) {
            sampleStore.a();
          }
          if (line == null) {
            line = "";
          }
          long count = storeSettings.getPreferences().getLong(sampleStore.b, 0L);
          if (count <= 0L) {
            SharedPreferences.Editor edit = storeSettings.getPreferences().edit();
            edit.putString(sampleStore.c, line);
            edit.putLong(sampleStore.b, 1L);
            edit.apply();
            return;
          }
          zzpo randomSource = ((zzib) storeSettings.host).i;
          zzib.j(randomSource);
          // Masking the sign bit gives 0 to Long.MAX_VALUE. With count 3, newCount is 4 and
          // threshold Long.MAX_VALUE / 4, so the line wins about one time in four, while the count
          // becomes 4 either way.
          long nextLong = randomSource.r0().nextLong() & Long.MAX_VALUE;
          long newCount = count + 1L;
          // Keep the new line with probability 1 / newCount.
          long threshold = Long.MAX_VALUE / newCount;
          SharedPreferences.Editor edit2 = storeSettings.getPreferences().edit();
          if (nextLong < threshold) {
            edit2.putString(sampleStore.c, line);
          }
          edit2.putLong(sampleStore.b, newCount);
          edit2.apply();
          return;
        }
        return;
      // Fields go back in constructor order: text as URL, code as status, arg2 as error, arg3 as
      // response and target as headers.
      default:
        ((CompletionCallback) this.arg1).onComplete(this.text, this.code, (IOException) this.arg2, (byte[]) this.arg3, (Map) this.target);
        return;
    }
  }

  public LogTask(String url, CompletionCallback completionCallback, int statusCode, IOException error, byte[] response, Map headers) {
    this.kind = 1;
    Preconditions.h(completionCallback);
    this.arg1 = completionCallback;
    this.code = statusCode;
    this.arg2 = error;
    this.arg3 = response;
    this.text = url;
    this.target = headers;
  }
}

/*
 * Implements zzlj by forwarding each call to a zzfb. The String getters and P1 share one pattern:
 * create a zzco receiver, post an o_2 carrying the api, the receiver and a selector number to
 * api.c, then pass the receiver's M0 result through zzco.r1 with String or Long. The other methods
 * either post a j_2, m_2 or k object to api.c, or call a zzfb method directly and return its
 * result.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.zzco;
import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppMeasurementBridge implements zzlj {
   public final zzfb measurementApi;

   public AppMeasurementBridge(zzfb measurementApi) {
      this.measurementApi = measurementApi;
   }

   @Override
   public final String I1() {
      zzfb api = this.measurementApi;
      zzco receiver = new zzco();
      // Each getter posts a distinct selector: 4 here, 3 in K1, 1 in M1, 0 in O1 and 2 in P1.
      api.c(new o_2(api, receiver, 4));
      return (String) zzco.r1(receiver.M0(500L), String.class);
   }

   @Override
   public final String K1() {
      zzfb api = this.measurementApi;
      zzco receiver = new zzco();
      api.c(new o_2(api, receiver, 3));
      return (String) zzco.r1(receiver.M0(500L), String.class);
   }

   @Override
   public final String M1() {
      zzfb api = this.measurementApi;
      zzco receiver = new zzco();
      api.c(new o_2(api, receiver, 1));
      // M1 passes 50 to M0, where the other getters pass 500.
      return (String) zzco.r1(receiver.M0(50L), String.class);
   }

   @Override
   public final String O1() {
      zzfb api = this.measurementApi;
      zzco receiver = new zzco();
      api.c(new o_2(api, receiver, 0));
      return (String) zzco.r1(receiver.M0(500L), String.class);
   }

   @Override
   public final long P1() {
      zzfb api = this.measurementApi;
      zzco receiver = new zzco();
      api.c(new o_2(api, receiver, 2));
      Long eventId = (Long) zzco.r1(receiver.M0(500L), Long.class);
      // Without an answer in time, a local id is made from the clocks and a counter.
      if (eventId == null) {
         long seed = System.nanoTime();
         api.a.getClass();
         seed ^= System.currentTimeMillis();
         Random random = new Random(seed);
         // The api's e field is pre-incremented and written back, so two fallbacks in a row add
         // consecutive values, such as 5 then 6, to their random longs. The sum wraps on long
         // overflow.
         long counter = ++api.e;
         eventId = random.nextLong() + counter;
      }

      // eventId is non-null here in both paths, so unboxing it to long cannot fail.
      return eventId;
   }

   @Override
   public final List R(String origin, String name) {
      return this.measurementApi.h(origin, name);
   }

   @Override
   public final int S(String name) {
      return this.measurementApi.b(name);
   }

   @Override
   public final void a(Bundle parameters) {
      zzfb api = this.measurementApi;
      api.c(new j_2(api, parameters));
   }

   @Override
   public final void b(String value) {
      zzfb api = this.measurementApi;
      // The trailing 1 here versus 0 in c is the only difference between b and c.
      api.c(new m_2(api, value, 1));
   }

   @Override
   public final void c(String value) {
      zzfb api = this.measurementApi;
      api.c(new m_2(api, value, 0));
   }

   @Override
   public final void d(String origin, String name, Bundle parameters) {
      // d calls the api's e directly with the bundle moved to the first argument and true
      // appended, while e posts a k object through api.c instead.
      this.measurementApi.e(parameters, origin, name, true);
   }

   @Override
   public final void e(String origin, String name, Bundle parameters) {
      zzfb api = this.measurementApi;
      api.c(new k(api, origin, name, parameters));
   }

   @Override
   public final Map f(String origin, String name, boolean include) {
      return this.measurementApi.a(origin, name, include);
   }
}

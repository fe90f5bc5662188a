/*
 * Packs a static call and its two operands into a Runnable so the call can be queued and executed
 * later. Each mode from 0 to 28 names one static method, and any other value, negatives included,
 * falls through to a_2.a with a LongSparseArray. Operands are stored as Object and cast only
 * inside run. A mode paired with operands of the wrong type therefore fails with
 * ClassCastException at execution, not at construction.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.util.LongSparseArray;
import android.view.WindowInsets;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.B1_2;
import com.inmobi.media.C8_2;
import com.inmobi.media.E0_2;
import com.inmobi.media.G6_2;
import com.inmobi.media.I0;
import com.inmobi.media.Ic;
import com.inmobi.media.Mc;
import com.inmobi.media.N3_2;
import com.inmobi.media.P7_2;
import com.inmobi.media.Q0_2;
import com.inmobi.media.Q5_2;
import com.inmobi.media.Q7_2;
import com.inmobi.media.Ya_2;
import com.inmobi.media.a1_2;
import com.inmobi.media.ac;
import com.inmobi.media.b2_2;
import com.inmobi.media.b6_2;
import com.inmobi.media.d2_2;
import com.inmobi.media.d9_2;
import com.inmobi.media.f5_2;
import com.inmobi.media.g6_2;
import com.inmobi.media.h1_2;
import com.inmobi.media.h6;
import com.inmobi.media.h7_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.l6_2;
import com.inmobi.media.pa_2;
import com.inmobi.media.pb;
import com.inmobi.media.q8_2;
import com.inmobi.media.qa_2;
import com.inmobi.media.qb;
import com.inmobi.media.r1_2;
import com.inmobi.media.rc;
import com.inmobi.media.t8;
import com.inmobi.media.u2_2;

import j0.a_2;

import java.util.LinkedHashMap;

import org.json.JSONObject;

// Runs one of several callbacks, chosen by mode, with target and argument.
public final class MultiActionRunnable implements Runnable {
    /**
     * Fixed at construction, and nothing checks its range. Renumbering a case means every caller
     * that passes that number must change too.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * Used when neither operand is statically typed as Context. It stores both exactly as given.
     */
    public MultiActionRunnable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Overload resolution selects this constructor whenever the second parameter's static type is
     * Context, or it is a bare null, and it puts that value into argument, not target. Cases 0, 8,
     * 9, 10, 13, 18 and 22 read the Context from argument. For example, new MultiActionRunnable(0,
     * context, g6) yields target g6 and argument context, which is what case 0 expects.
     */
    public MultiActionRunnable(int mode, Context argument, Object target) {
        this.mode = mode;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases 13 and 22 pass the operands to their callee in reversed order, argument first.
        // Case 2 passes argument uncast and case 15 passes target uncast.
        switch (mode) {
            case 0:
            G6_2.a((G6_2) target, (Context) argument);
            return;
            case 1:
            I0.a((P7_2) target, (Q0_2) argument);
            return;
            case 2:
            Ic.a((Ic) target, argument);
            return;
            case 3:
            Mc.a((Mc) target, (String) argument);
            return;
            case 4:
            Mc.a((Mc) target, (B1_2) argument);
            return;
            case 5:
            Mc.a((Mc) target, (byte[]) argument);
            return;
            case 6:
            Mc.a((Mc) target, (AdMetaInfo) argument);
            return;
            case 7:
            Mc.a((Mc) target, (rc) argument);
            return;
            case 8: {
            N3_2.a((LinkedHashMap) target, (Context) argument);
            return;
            }
            case 9:
            N3_2.b((WindowInsets) target, (Context) argument);
            return;
            case 10:
            N3_2.a((Integer) target, (Context) argument);
            return;
            case 11:
            Q0_2.a((Q0_2) target, (rc) argument);
            return;
            case 12:
            Q0_2.a((Q0_2) target, (JSONObject) argument);
            return;
            case 13:
            Q0_2.a((Context) argument, (Q0_2) target);
            return;
            case 14:

            Q5_2.a((Q5_2) target, (E0_2) argument);
            return;
            case 15:
            Q7_2.a(target, (Q7_2) argument);
            return;
            case 16:
            Ya_2.a((Ya_2) target, (String) argument);
            return;
            case 17:
            a1_2.a((a1_2) target, (ApplicationExitInfo) argument);
            return;
            case 18:
            ac.a((Intent) target, (Context) argument);
            return;
            case 19:
            b6_2.a((b6_2) target, (C8_2) argument);
            return;
            case 20:
            d9_2.a((q8_2) target, (t8) argument);
            return;
            case 21:
            g6_2.a((g6_2) target, (d2_2) argument);
            return;
            case 22:
            h1_2.a((Context) argument, (h1_2) target);
            return;
            case 23:
            h7_2.a((b2_2) target, (h7_2) argument);
            return;
            case 24:
            l6_2.a((LinkedHashMap) target, (h6) argument);
            return;
            case 25:
            pb.a((pb) target, (qb) argument);
            return;
            case 26:
            qa_2.a((u9.c_2) target, (pa_2) argument);
            return;
            case 27:
            r1_2.b((com.inmobi.media.k) target, (String) argument);
            return;
            case 28:
            u2_2.a((i2_2) target, (f5_2) argument);
            return;
            // Reached for any mode outside 0 to 28, so an unexpected mode value runs this call
            // rather than throwing.
            default:
            a_2.a((j0.c_2) target, (LongSparseArray) argument);
        }
    }
}

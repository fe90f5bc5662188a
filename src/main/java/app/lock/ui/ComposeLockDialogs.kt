// App composables of ComposeLockUtils that nothing calls yet and that wait on missing pieces (the premium dialog's view-model state and effects, the lock screen's native-ad content); not yet in the build.
package app.lock.ui
import A8.l0_2
import C.P
import C.Y_2
import C.a0_2
import C.b0_2
import C.q_2
import C.u_2
import C.w_2
import E0.F_2
import Ja.A_2
import Ja.B_2
import Ja.K_2
import P0.H_2
import S.E_2
import S.j0_2
import V.O0_2
import V.Q
import V.X_2
import V.d0_2
import V.g0_2
import V.h0_2
import V.p_2
import V.x_2
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.e0_2
import com.facebook.appevents.n_2
import e.y_2
import androidx.navigation.NavController
import app.di.NavigateOptions
import g9.C_2
import app.helpers.m_2
import java.text.DateFormatSymbols
import java.time.DayOfWeek
import java.util.Collections
import nb.s_2
import o0.t_2
import org.json.JSONException
import org.json.JSONObject
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo

/**
 * Abstract and holding only a companion, so lockScreenContent is called statically and no instance
 * is ever made.
 */
abstract class ComposeLockDialogs {
    companion object {
        // Full screen column with a close icon, the time text, an image and optional extra content.
        @JvmStatic
        fun lockScreenContent(extra: Na.e_2?, time: Long, onClose: () -> Unit, composer: p_2, changed: Int) {
            composer.S(1448885576)
            // In extra's slot, 4 means composer.h saw a different value and 2 means the same; when
            // the caller's bits under 6 are non-zero, the check is bypassed.
            var dirty = if ((changed and 6) == 0) (if (composer.h(extra)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // time is a Long, so composer.e is used instead of h; 32 marks a change and 16
                // marks none.
                dirty = dirty or (if (composer.e(time)) 32 else 16)
            }
            // Skip requires all three parameter pairs unchanged (146 under 0x93).
            val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.h(onClose)) 256 else 128) else dirty
            // Example: with time changed and the others the same, the mask is 2|32|128 = 162, and
            // 162 and 0x93 = 130, so the body runs.
            if ((fullDirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val baseModifier = h0.l_2.a
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val centerHorizontally: h0.e_2 = h0.b_2.n
                val measurePolicy: w_2 = u_2.a(C.j_2.c, centerHorizontally, composer, 48)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                // The node itself gets the fill element; baseModifier only starts the image and
                // extra modifiers further down.
                val materialized: h0.o_2 = h0.a_2.d(composer, fillMaxSize)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                // A new node is built from factory when O is set; otherwise the existing node is
                // reused through d0().
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                // The hash is pushed only on creation or when the stored value differs from
                // compositeKeyHash.
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val closeIcon: u0.g_2 = a.a_2.c0(2131165482, composer, 6)
                val iconTint: Long = Ka.a_2.a
                val alignEnd: h0.e_2 = h0.b_2.o
                // Wraps h0.b_2.o, so the icon's click modifier starts from this element rather
                // than from baseModifier.
                val element = HorizontalAlignElement(alignEnd)
                composer.Q(733107396)
                // 0x380 is onClose's slot. For example, fullDirty 0x112 (extra and time the same,
                // onClose changed) gives 256 and a new click action.
                val closeChanged = (fullDirty and 0x380) == 256
                var closeSlot = composer.G()
                if (closeChanged || closeSlot == V.l_2.a) {
                    // Stored per onClose value, so the same click action object is reused for as
                    // long as onClose compares equal.
                    closeSlot = bb.e_2(15, onClose)
                    composer.a0(closeSlot)
                }
                val onCloseClick = closeSlot as () -> Unit
                composer.p(false)
                // The icon is tinted with Ka.a_2.a, and its click modifier is wrapped with 12f and
                // then 24f; the flags are 48 and 0.
                E_2.b(
                    closeIcon,
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.a_2.d(7, element, null, onCloseClick, false), 12f
                        ), 24f
                    ),
                    iconTint, composer, 48, 0
                )
                // Shifting right by 3 moves the `time` bits (0x70) into the first-parameter slot.
                android.support.v4.media.session.a_2.m(time, null, composer, (fullDirty shr 3) and 0xe)
                val painter: t0.b_2 = E4.b_2.y0(2131165538, composer, 0)
                // One value feeds both the image and the extra content, so the two share the same
                // 32f argument.
                val horizontalPadding = 32f
                // The image modifier starts from baseModifier with 32f, then chains c_2.a and is
                // wrapped by a_2.c, with scale E0.i.c and flags 25008 and 104.
                m_2.l(
                    painter,
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.a_2.l(baseModifier, horizontalPadding, 0.0f, 2)
                            .j(androidx.compose.foundation.layout.c_2.a)
                    ),
                    null, E0.i.c, 0.0f, null, composer, 25008, 104
                )
                composer.Q(733120116)
                // Extra content is emitted only when `extra` is non-null. The surrounding `Q`/`p`
                // group is always opened, so the group structure stays the same either way.
                if (extra != null) {
                    // extra's own bits are forwarded in the first slot and 0x30 fills the second;
                    // for example, an unchanged extra gives 2 or 0x30 = 50.
                    n_2.q(extra, androidx.compose.foundation.layout.a_2.l(baseModifier, horizontalPadding, 0.0f, 2), composer, (fullDirty and 0xe) or 0x30)
                }
                composer.p(false)
                // Closes the node opened by the U() call above.
                composer.p(true)
            }
            // This is set on every call, skipped or not, with the caller's original changed;
            // bb.c_2 captures all three arguments, so the same values are passed again.
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = bb.c_2(extra, time, onClose, changed)
            }
        }

    }
}

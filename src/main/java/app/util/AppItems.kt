// An app's row in the app-lock picker (icon, name, check box; a tap toggles it), moved unchanged
// out of AppUtils.kt (a catch-all not in the build). Only names were mended by the imports:
// LocalContext (`AndroidCompositionLocals_androidKt.b`), the palette, and the restart block and
// click handlers, whose classes were in no file (app/applist/AppItemRecompose.kt).
package app.util

import C.Y_2
import C.b0_2
import C.q_2
import J6.u0_2
import V.Q
import V.p_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.applist.AppItemRecompose
import app.applist.InvokeCallback
import app.applist.ToggleCallback
import app.main.UiHelpers
import app.ui.theme.ColorPalette as AppColors
import contexts.CompositionLocals as AndroidCompositionLocals_androidKt
import pony.tothemoon.core.model.AppInfo

abstract class AppItems {
    companion object {
        @JvmStatic
        fun AppItem(
            app: AppInfo,
            isOff: Boolean,
            onClick: u9.a_2,
            modifier: h0.o_2?,
            composer: p_2,
            i2: Int
        ) {
            composer.S(-473173433)
            // Each parameter owns a three-bit slot of the flags: app bits 0-2, isOff 3-5, onClick
            // 6-8. A slot the caller left clear is filled with 4 when the call on that argument
            // returns true and 2 when it returns false. A slot the caller set is kept.
            var dirty = if ((i2 and 6) == 0) (if (composer.h(app)) 4 else 2) or i2 else i2
            if ((i2 and 0x30) == 0) {
                dirty = dirty or if (composer.g(isOff)) 32 else 16
            }
            // The constant 0xc00 sets both upper bits of the fourth slot (modifier), so that slot
            // never holds the skip test back.
            val i3 = (if ((i2 and 0x180) == 0) dirty or (if (composer.h(onClick)) 256 else 128) else dirty) or 0xc00
            // resultModifier is modifier on the skip path and companion after the body runs, and
            // it is what AppItemRecompose receives below. The skip path is taken only when the
            // masked flags equal 1170 and composer.x() returns true. For example, i2 = 0 with all
            // three calls false gives 2 | 16 | 128 | 0xc00 = 0xc92, masked to 0x492 = 1170. A true
            // call on app puts 4 in place of 2 and forces the body.
            val resultModifier: h0.o_2?
            if ((i3 and 0x493) == 1170 && composer.x()) {
                composer.L()
                resultModifier = modifier
            } else {
                val companion = h0.l_2.a
                composer.Q(-709074863)
                val onClickBits = i3 and 0x380
                // onClickBits equals 256 only when onClick's slot holds 4. The handler is rebuilt
                // in that case or when the stored value equals empty; otherwise the stored
                // InvokeCallback is reused. The check-box handler below tests the same bits.
                val onClickChanged = onClickBits == 256
                var clickHandler = composer.G()
                val empty = V.l_2.a
                if (onClickChanged || clickHandler == empty) {
                    clickHandler = InvokeCallback(20, onClick)
                    composer.a0(clickHandler)
                }
                val onItemClick = clickHandler as u9.a_2
                composer.p(false)
                val rowModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.d(7, companion, null, onItemClick, false),
                    0.0f, 0.0f, 8f, 0.0f, 11
                )
                // One 16f value is both the spacing argument of the row and the corner size of the
                // icon and its placeholder.
                val cornerRadius = 16f
                val rowPolicy = Y_2.a(C.j_2.g(cornerRadius), h0.b_2.k, composer, 54)
                val hash = composer.P
                val locals = composer.m()
                val materialized = h0.a_2.d(composer, rowModifier)
                val factory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, rowPolicy, G0.i.e)
                V.d_2.U(composer, locals, G0.i.d)
                val setHash = G0.i.f
                if (composer.O || composer.G() != hash) {
                    t.o_2.m(hash, composer, hash, setHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val rowScope = b0_2.a_4
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.Q(119199684)
                val packageName = app.packageName
                val packageChanged = composer.f(packageName)
                var iconHolder = composer.G()
                // loadAppIcon runs only when the call on packageName returns true or the stored
                // value equals empty. Otherwise the stored Drawable, which may be null, is read
                // back.
                if (packageChanged || iconHolder == empty) {
                    iconHolder = UiHelpers.loadAppIcon(context, packageName)
                    composer.a0(iconHolder)
                }
                val drawable = iconHolder as Drawable?
                composer.p(false)
                // A null icon draws a box in AppColors.placeholderBackground instead. Both
                // branches use the 40f size and 16f corners, so the name and check box sit in the
                // same place either way.
                if (drawable != null) {
                    composer.Q(119203292)
                    val bitmap: Bitmap = u0_2.d0(drawable)
                    h9.m_2.m(
                        o0.g_2(bitmap),
                        o4.s_2.A(androidx.compose.foundation.layout.c_2.h(companion, 40f), I.e_2.a(cornerRadius)),
                        composer
                    )
                    composer.p(false)
                } else {
                    composer.Q(119211659)
                    q_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.h(companion, 40f),
                            AppColors.placeholderBackground,
                            I.e_2.a(cornerRadius)
                        ),
                        composer,
                        0
                    )
                    composer.p(false)
                }
                val nameModifier = b0_2.a(rowScope, companion)
                h9.m_2.a(app.name, nameModifier, 0L, null, 0, 0, composer, 0, 60)
                val checkModifier = androidx.compose.foundation.layout.c_2.h(companion, 24f)
                composer.Q(119220496)
                val toggleChanged = onClickBits == 256
                var toggleHandler = composer.G()
                if (toggleChanged || toggleHandler == empty) {
                    toggleHandler = ToggleCallback(1, onClick)
                    composer.a0(toggleHandler)
                }
                val onCheckedChange = toggleHandler as u9.c_2
                composer.p(false)
                // The shift moves isOff's slot from bits 3-5 down to the first slot, and 0x30
                // fills the second. For example, isOff's slot at 32 gives (32 shr 3) and 0xe = 4,
                // then 4 or 0x30 = 0x34.
                UiHelpers.CheckableItem(isOff, checkModifier, onCheckedChange, composer, ((i3 shr 3) and 0xe) or 0x30, 0)
                composer.p(true)
                resultModifier = companion
            }

            // AppItemRecompose receives the same arguments with the original i2, not the computed
            // flags.
            composer.r()?.d = AppItemRecompose(app, isOff, onClick, resultModifier, i2, 4)
        }
    }
}

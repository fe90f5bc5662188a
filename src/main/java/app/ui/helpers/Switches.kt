/*
 * Builds three composable pieces: a switch whose on colors depend on an active flag, the colored
 * switch it hands off to, and a clickable bordered card with a title and a subtitle. AppSwitch
 * fills in omitted arguments from the defaults bit mask, dims its two on colors, and passes its
 * first four parameter slots to ColoredSwitch. ColoredSwitch builds every remaining switch color
 * and calls androidx.compose.material3.a_2.a. Each function packs per-parameter slots into a dirty
 * mask from the caller's changed flags and skips its body only when that mask and composer.x()
 * allow. At the end, when composer.r() is non-null, each function stores an object built from its
 * arguments on scope.d.
 */
package app.ui.helpers

import Ja.Z_2
import S.g0_2
import V.p_2

abstract class Switches {
    companion object {
        @JvmStatic
        fun AppSwitch(
            checked: Boolean,
            onCheckedChange: u9.c_2?,
            enabled: Boolean,
            active: Boolean,
            composer: p_2,
            changed: Int,
            defaults: Int
        ) {
            composer.S(-1603298559)
            // The caller's bits for checked (mask 6) are kept when present. Otherwise the slot
            // becomes 4 when composer.g(checked) is true and 2 when it is false. The later slots
            // follow the same pattern, three bits higher each: 0x30, 0x180 and 0xc00.
            var dirty = if ((changed and 6) == 0) (if (composer.g(checked)) 4 else 2) or changed else changed
            // Bits 2, 4 and 8 of defaults mark onCheckedChange, enabled and active as omitted. Bit
            // 1 is never read, so checked always comes from the caller.
            val defaultOnChange = defaults and 2
            var onChange = onCheckedChange
            // A parameter whose defaults bit is set gets both bits of its slot (0x30, 0x180 or
            // 0xc00). Its value is then replaced below, regardless of what the caller passed.
            if (defaultOnChange != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onCheckedChange)) 32 else 16)
            }
            val defaultEnabled = defaults and 4
            var isEnabled = enabled
            if (defaultEnabled != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            val defaultActive = defaults and 8
            var isActive = active
            if (defaultActive != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(active)) 2048 else 1024)
            }
            // Bit 0 must be clear and the low bit of each slot must be set. For example, if
            // checked reads 2 and the other three are defaulted, dirty is 0xdb2, and 0xdb2 and
            // 0x493 gives 0x492, which is 1170, so the body is skipped when composer.x() is also
            // true. A slot reading 4, 32, 256 or 2048 fails the test.
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                // The default onCheckedChange is created by C9.j_2(22) only when G() returns
                // V.l_2.a. Omitted enabled and active both become true.
                if (defaultOnChange != 0) {
                    composer.Q(82314401)
                    var value = composer.G()
                    if (value == V.l_2.a) {
                        value = C9.j_2(22)
                        composer.a0(value)
                    }
                    onChange = value as u9.c_2
                    composer.p(false)
                }
                if (defaultEnabled != 0) {
                    isEnabled = true
                }
                if (defaultActive != 0) {
                    isActive = true
                }
                // An inactive switch uses 0.4 alpha for the on colors, and an active one uses 1.0.
                ColoredSwitch(
                    checked, onChange, isEnabled, isActive,
                    o0.t_2.b(if (isActive) 1.0f else 0.4f, Ka.a_2.u),
                    o0.t_2.b(if (isActive) 1.0f else 0.4f, Ka.a_2.n),
                    composer, dirty and 0x1ffe
                )
            }
            // The stored object holds the resolved onChange, isEnabled and isActive, together with
            // the caller's original changed and defaults rather than dirty.
            val scope = composer.r()
            if (scope != null) {
                scope.d = Z_2(checked, onChange, isEnabled, isActive, changed, defaults)
            }
        }

        /**
         * thumbColor and trackColor are used only for the checked state, enabled or disabled. The
         * off colors are chosen inside, so a caller affects them only through active.
         */
        @JvmStatic
        fun ColoredSwitch(
            checked: Boolean,
            onCheckedChange: u9.c_2?,
            enabled: Boolean,
            active: Boolean,
            thumbColor: Long,
            trackColor: Long,
            composer: p_2,
            changed: Int
        ) {
            composer.S(1479937531)
            var dirty = if ((changed and 6) == 0) (if (composer.g(checked)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onCheckedChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(active)) 2048 else 1024)
            }
            // AppSwitch passes dirty and 0x1ffe, which clears 0x6000 and 0x30000, so from there
            // the two color slots are always computed here with composer.e.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.e(thumbColor)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.e(trackColor)) 131072 else 65536)
            }
            // 0x12493 against 74898 is the same test for the six slots of this function.
            if ((dirty and 0x12493) == 74898 && composer.x()) {
                composer.L()
            } else {
                val switchModifier = androidx.compose.foundation.layout.c_2.i(h0.l_2.a, 52f, 28f)
                // The same active/inactive alpha is applied to the off-state colors built below.
                val alpha = if (active) 1.0f else 0.4f
                val thumbBase = Ka.a_2.e
                val offThumb = o0.t_2.b(alpha, thumbBase)
                val trackBase = Ka.a_2.d
                val offTrack = o0.t_2.b(alpha, trackBase)
                val offBorder = o0.t_2.b(alpha, trackBase)
                // The disabled off colors repeat the enabled off colors exactly, so enabled does
                // not change the off thumb, track or border values given to g0_2.
                val disabledOffThumb = o0.t_2.b(alpha, thumbBase)
                val disabledOffTrack = o0.t_2.b(alpha, trackBase)
                val disabledOffBorder = o0.t_2.b(alpha, trackBase)
                U.m_2.a
                val checkedIcon = S.u_2.d(11, composer)
                val offIcon = S.u_2.d(39, composer)
                val dimmedIcon = o0.t_2.b(0.38f, S.u_2.d(18, composer))
                val localColors = S.u_2.a
                // The disabled icons use 0.38 alpha and are merged by o0.o_2.m with a color from
                // the S.u_2.a local.
                val disabledCheckedIcon = o0.o_2.m(dimmedIcon, (composer.k(localColors) as S.s_2).p)
                // The disabled off icon is built like the disabled checked one, from S.u_2.d(39,
                // composer) at 0.38 alpha. In the flags of the call below, checked (0xe) and
                // onCheckedChange (0x70) keep their slots, and the switchModifier slot is fixed at
                // 0x180. Enabled moves from 0x380 to 0xe000 through the 6-bit shift, which matches
                // its fifth argument position.
                val disabledOffIcon = o0.o_2.m(
                    o0.t_2.b(0.38f, S.u_2.d(39, composer)), (composer.k(localColors) as S.s_2).p
                )
                // The disabled on-state colors repeat thumbColor and trackColor, so a disabled
                // checked switch keeps the caller's colors.
                androidx.compose.material3.a_2.a(
                    checked, onCheckedChange, switchModifier, null, enabled,
                    g0_2(
                        thumbColor, trackColor, trackColor, checkedIcon, offThumb, offTrack, offBorder, offIcon,
                        thumbColor, trackColor, trackColor, disabledCheckedIcon, disabledOffThumb,
                        disabledOffTrack, disabledOffBorder, disabledOffIcon
                    ),
                    null, composer,
                    ((dirty shl 6) and 0xe000) or ((dirty and 0xe) or 0x180 or (dirty and 0x70))
                )
            }
            // Unlike AppSwitch, this function gives the stored object every argument unchanged,
            // including the caller's changed.
            val scope = composer.r()
            if (scope != null) {
                scope.d = Ja.a0_2(checked, onCheckedChange, enabled, active, thumbColor, trackColor, changed)
            }
        }

        @JvmStatic
        fun OptionCard(
            text: String,
            subtitle: String?,
            selected: Boolean,
            modifier: h0.o_2,
            onClick: u9.a_2,
            composer: p_2,
            changed: Int
        ) {
            composer.S(-1997332501)
            var dirty = if ((changed and 6) == 0) (if (composer.f(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(subtitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(selected)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.h(onClick)) 16384 else 8192) else dirty
            // 0x2493 against 9362 is the same test for five slots: bit 0 clear and the low bit set
            // in each slot.
            if ((dirtyAll and 0x2493) == 9362 && composer.x()) {
                composer.L()
            } else {
                val empty = V.l_2.a
                composer.Q(-647345161)
                // 0xe000 is the onClick slot, and the value 16384 means it changed.
                val clickChanged = (0xe000 and dirtyAll) == 16384
                var value = composer.G()
                // The Ja.d_2(19, onClick) object is built again only in these two cases. Otherwise
                // the value read from G() is cast and used as it is.
                if (clickChanged || value == empty) {
                    value = Ja.d_2(19, onClick)
                    composer.a0(value)
                }
                val onCardClick = value as u9.a_2
                composer.p(false)
                // The click modifier is made from the caller's modifier first, so the a_2.b,
                // q4.d_2.h and layout.a_2.j calls below are applied on top of it.
                val clickable = androidx.compose.foundation.a_2.d(7, modifier, null, onCardClick, false)
                val cardColor = Ka.a_2.i
                val corner = 12f
                // The border is 2 wide, and its color is Ka.a_2.a when selected and Ka.a_2.d
                // otherwise.
                val padded = androidx.compose.foundation.layout.a_2.j(
                    q4.d_2.h(
                        androidx.compose.foundation.a_2.b(clickable, cardColor, I.e_2.a(corner)), 2f,
                        if (selected) Ka.a_2.a else Ka.a_2.d, I.e_2.a(corner)
                    ), 24f
                )
                val columnPolicy = C.u_2.a(C.j_2.g(4f), h0.b_2.n, composer, 54)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = h0.a_2.d(composer, padded)
                val constructor = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash = G0.i.f
                // The hash setter runs only when composer.O is set or G() differs from the
                // compositeKeyHash read before U(). V.d_2.U is called for the other three values
                // on every pass.
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                // dirtyAll and 0xe hands text's own slot to h9.m_2.b, since text is the first
                // argument of both functions.
                h9.m_2.b(text, null, Ka.a_2.q, null, 0, 0, composer, dirtyAll and 0xe, 58)
                // Shifting right by 3 moves subtitle's slot from 0x70 down to 0xe, its place as
                // the first argument of h9.m_2.w. For example, 32 becomes 4 and 16 becomes 2.
                h9.m_2.w(subtitle, null, 0L, null, 0, 0, composer, (dirtyAll shr 3) and 0xe, 62)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Va.i(text, subtitle, selected, modifier, onClick, changed)
            }
        }

    }
}

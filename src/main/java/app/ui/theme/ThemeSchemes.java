/*
 * ThemeContent picks darkScheme or lightScheme, both built once at class load. It passes the
 * chosen scheme, ThemeDefaults.defaultStyle and content to H_2.a. It then stores a
 * ThemeContentLambda holding darkTheme, after any override, together with content and changed, in
 * the h0_2 returned by composer.r(), when there is one.
 */
package app.ui.theme;

import S.H_2;
import S.s_2;
import S.u_2;

import V.P0_2;
import V.h0_2;
import V.p_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeSchemes {
	public static final s_2 darkScheme;
	public static final s_2 lightScheme;

	public ThemeSchemes() {
	}

	public static final void ThemeContent(boolean darkTheme, d0.a_2 content, p_2 composer, int changed) {
		composer.S(-1813364260);
		int changedMsk = changed;
		if ((changed & 6) == 0) {
			changedMsk |= 2;
		}

		if ((changed & 48) == 0) {
			changedMsk |= composer.h(content) ? 32 : 16;
		}

		if ((changedMsk & 19) == 18 && composer.x()) {
			composer.L();
		} else {
			composer.N();
			if ((changed & 1) != 0 && !composer.w()) {
				composer.L();
			} else if ((((Configuration) composer.k(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32) {
				darkTheme = true;
			} else {
				darkTheme = false;
			}

			int contentChanged = changedMsk & -15;
			composer.q();
			s_2 scheme;

			if (darkTheme) {
				scheme = darkScheme;
			} else {
				scheme = lightScheme;
			}

			// By operator precedence this is 48 | ((contentChanged << 6) & 7168). For example,
			// with changed 0 and composer.h true, changedMsk is 34, contentChanged is 32, the
			// shift gives 2048, and the word passed is 2096.
			H_2.a(scheme, ThemeDefaults.defaultStyle, null, content, composer, 48 | contentChanged << 6 & 7168);
		}

		h0_2 scope = composer.r();
		if (scope != null) {
			scope.d = new ThemeContentLambda(darkTheme, content, changed);
		}

	}

	static {
		long background = ColorPalette.background;
		P0_2 local = u_2.a;
		darkScheme = new s_2(U.b_2.s, U.b_2.i, U.b_2.t, U.b_2.j, U.b_2.d, U.b_2.v, U.b_2.k, U.b_2.w, U.b_2.l, U.b_2.G,
				U.b_2.o, U.b_2.H, U.b_2.p, background, U.b_2.f, U.b_2.x, U.b_2.m, U.b_2.F, U.b_2.n, U.b_2.s, U.b_2.e,
				U.b_2.c, U.b_2.a, U.b_2.g, U.b_2.b, U.b_2.h, U.b_2.q, U.b_2.r, U.b_2.u, U.b_2.y, U.b_2.E, U.b_2.z,
				U.b_2.A, U.b_2.B, U.b_2.C, U.b_2.D);
		// -8193 has every bit set except bit 13.
		lightScheme = u_2.e(-8193, background);
	}
}

/*
 * Holds one b0_2 built at class load, which ThemeSchemes.ThemeContent passes to H_2.a.
 */
package app.ui.theme;

import S.b0_2;

public abstract class ThemeDefaults {
	public static final b0_2 defaultStyle;

	public ThemeDefaults() {
	}

	static {
		defaultStyle = new b0_2(I.e_2.a(4f), I.e_2.a(4f), I.e_2.a(0f), 17);
	}
}

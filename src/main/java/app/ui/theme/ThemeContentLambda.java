/*
 * Replays one of two calls through u9.e_2's invoke. Kind 0 re-enters ThemeSchemes.ThemeContent
 * with the stored darkTheme and content. Kind 1 calls UiHelpers.DaysSummary with a stored Set and
 * flag. The enabled and payload fields serve both kinds.
 */
package app.ui.theme;

import V.d_2;
import V.p_2;

import app.main.UiHelpers;

import g9.C_2;

import java.util.Set;

public final class ThemeContentLambda implements u9.e_2 {
	public final int kind;
	public final boolean enabled;
	public final Object payload;
	public final int changedBits;

	public ThemeContentLambda(boolean darkTheme, d0.a_2 content, int changedMsk) {
		this.kind = 0;
		this.enabled = darkTheme;
		this.payload = content;
		this.changedBits = changedMsk;
	}

	public ThemeContentLambda(Set values, boolean isEdit, int changedMsk) {
		this.kind = 1;
		this.payload = values;
		this.enabled = isEdit;
		this.changedBits = changedMsk;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		p_2 composer = (p_2) composerArg;
		// Unboxing throws on null, but both branches then replace this value with d_2.Y of the
		// stored bits with bit 0 set.
		int changed = (Integer) changedArg;
		switch (kind) {
			case 0: {
				changed = d_2.Y(this.changedBits | 1);
				d0.a_2 content = (d0.a_2) this.payload;
				ThemeSchemes.ThemeContent(this.enabled, content, composer, changed);
				return C_2.a;
			}
			default: {
				changed = d_2.Y(this.changedBits | 1);
				UiHelpers.DaysSummary((Set) this.payload, this.enabled, composer, changed);
				return C_2.a;
			}
		}
	}
}

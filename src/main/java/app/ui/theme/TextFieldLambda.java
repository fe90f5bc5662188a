/*
 * Captures one text call's arguments and replays it through u9.e_2's invoke. Kind 0 goes to
 * SharedHelpersKt.showPrimaryText and any other kind goes to showHelperText. Both helpers receive
 * the same eight values in the same order, ending with the p_2 taken from invoke's first argument
 * and d_2.Y of changedBits with bit 0 set.
 */
package app.ui.theme;

import V.d_2;
import V.p_2;

import app.helpers.SharedHelpersKt;

import g9.C_2;

public final class TextFieldLambda implements u9.e_2 {
	public final int kind;
	public final String text;
	public final h0.o_2 modifier;
	public final long fontSize;
	public final a1.g_2 textStyle;
	public final int flagsA;
	public final int flagsB;
	public final int changedBits;

	/**
	 * kind is last in the parameter list, and passing 1 or any other non-zero value selects
	 * showHelperText. Unlike ComposeTextLambda, there is no extra trailing flag.
	 */
	public TextFieldLambda(String text, h0.o_2 modifier, long fontSize, a1.g_2 textStyle, int flagsA, int flagsB, int changedBits, int kind) {
		this.kind = kind;
		this.text = text;
		this.modifier = modifier;
		this.fontSize = fontSize;
		this.textStyle = textStyle;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		p_2 composer;
		switch (this.kind) {
			case 0: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				// With changedBits 2, the helper receives d_2.Y(3).
				int changed = d_2.Y(this.changedBits | 1);
				int flagsA = this.flagsA;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsB = this.flagsB;
				SharedHelpersKt.showPrimaryText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed);
				return C_2.a;
			}
			default: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				int changed = d_2.Y(this.changedBits | 1);
				int flagsA = this.flagsA;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsB = this.flagsB;
				SharedHelpersKt.showHelperText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed);
				return C_2.a;
			}
		}
	}
}

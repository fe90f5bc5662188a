/*
 * Captures the arguments of one text-drawing call so it can be replayed later through u9.e_2's
 * invoke. The kind chosen at construction picks one of fourteen SharedHelpersKt helpers. Kinds 0
 * to 12 each have their own case, and every other value, including negatives, falls through to
 * showTextLarge. All branches pass the same nine values in the same order, with the stored flag
 * word rewritten through d_2.Y just before the call.
 */
package app.ui.theme;

import V.d_2;
import V.p_2;

import app.helpers.SharedHelpersKt;

import g9.C_2;

public final class ComposeTextLambda implements u9.e_2 {
	/**
	 * This is read only by invoke's switch. Nothing in this class checks its range, so an
	 * unexpected number silently selects showTextLarge.
	 */
	public final int kind;
	public final String text;
	public final h0.o_2 modifier;
	public final long fontSize;
	public final a1.g_2 textStyle;
	public final int flagsA;
	public final int flagsB;
	/**
	 * This is filled from the constructor's changedMsk. Only its value with bit 0 forced on
	 * reaches a helper: for example, 4 becomes d_2.Y(5), and 5 also stays d_2.Y(5).
	 */
	public final int changedBits;
	/**
	 * This is passed unchanged as the last argument, after the composer and the flag word.
	 */
	public final int extraFlags;

	/**
	 * kind is the last parameter but the first field set. Callers must supply the kind that
	 * matches the helper they want, because a wrong number reaches another helper with identical
	 * arguments and raises no error.
	 */
	public ComposeTextLambda(String text, h0.o_2 modifier, long fontSize, a1.g_2 textStyle, int flagsA, int flagsB, int changedMsk, int extraFlags, int kind) {
		this.kind = kind;
		this.text = text;
		this.modifier = modifier;
		this.fontSize = fontSize;
		this.textStyle = textStyle;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
		this.changedBits = changedMsk;
		this.extraFlags = extraFlags;
	}

	/**
	 * The first argument is cast to p_2. The second must be an Integer: another type throws
	 * ClassCastException and null throws NullPointerException, although its value is never used.
	 * Every branch returns C_2.a.
	 */
	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int changed;
		int flagsB;
		p_2 composer;
		switch (kind) {
			// This case is reached for kind 0. The locals only copy fields, so their order does
			// not matter. What matters is the call's argument order: text, modifier, fontSize,
			// textStyle, flagsA, flagsB, composer, flag word, extraFlags.
			case 0: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				// The bits come from changedBits, not from the second argument. OR-ing in 1 makes
				// the result the same whether or not bit 0 was already set.
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				// The composer goes seventh and the rewritten flags go eighth, between flagsB and
				// extraFlags. Swapping two int positions in this call would still compile but
				// would feed the wrong bits.
				SharedHelpersKt.showCaptionText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 1: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showOverlineText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 2: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showSubtitleText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 3: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showIconText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			// This case is reached for kind 4. Like every other case it repeats the whole body, so
			// any change to the argument list has to be repeated in all fourteen branches.
			case 4: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showBodyLarge(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 5: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showLinkText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 6: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showHeadlineText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 7: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showTitle(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 8: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showBodyText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 9: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showSubheading(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			// This case is reached for kind 10. A new kind number needs its own case above
			// default; otherwise it lands on showTextLarge.
			case 10: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showButtonText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 11: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showLabel(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			case 12: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showDisplayText(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
			// This branch is reached for any kind outside 0 to 12, such as 13 or -1, so a mistyped
			// kind also ends up calling showTextLarge.
			default: {
				composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				changed = d_2.Y(this.changedBits | 1);
				flagsB = this.flagsB;
				int extraFlags = this.extraFlags;
				String text = this.text;
				h0.o_2 modifier = this.modifier;
				long fontSize = this.fontSize;
				a1.g_2 textStyle = this.textStyle;
				int flagsA = this.flagsA;
				SharedHelpersKt.showTextLarge(text, modifier, fontSize, textStyle, flagsA, flagsB, composer, changed, extraFlags);
				return C_2.a;
			}
		}
	}
}

/*
 * Holds the twelve arguments of one SharedHelpersKt.showStyledText call and replays that call when
 * u9.e_2's invoke runs. Invoke adds the p_2 taken from its first argument and a flag word derived
 * from changedBits. There is only one behaviour, so the class has no kind field.
 */
package app.ui.theme;

import U0.y_2;

import V.d_2;
import V.p_2;

import app.helpers.SharedHelpersKt;

import g9.C_2;

public final class IconLambda implements u9.e_2 {
	public final String label;
	public final h0.o_2 modifier;
	public final long tint;
	public final long backgroundColor;
	public final y_2 shape;
	public final a1.g_2 borderStyle;
	public final long elevation;
	public final int flagsA;
	public final int flagsB;
	public final int flagsC;
	public final int changedBits;
	public final int extraFlags;

	public IconLambda(String label, h0.o_2 modifier, long tint, long backgroundColor, y_2 shape,
			a1.g_2 borderStyle, long elevation, int flagsA, int flagsB, int flagsC, int changedBits, int extraFlags) {
		this.label = label;
		this.modifier = modifier;
		this.tint = tint;
		this.backgroundColor = backgroundColor;
		this.shape = shape;
		this.borderStyle = borderStyle;
		this.elevation = elevation;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
		this.flagsC = flagsC;
		this.changedBits = changedBits;
		this.extraFlags = extraFlags;
	}

	/**
	 * The second argument is only cast to Integer, which fails on other types or null. The call
	 * order is label, modifier, tint, backgroundColor, shape, borderStyle, elevation, flagsA,
	 * flagsB, flagsC, composer, d_2.Y(changedBits | 1), extraFlags. For example, changedBits 8 is
	 * passed as d_2.Y(9).
	 */
	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		p_2 composer = (p_2) composerArg;
		((Integer) changedArg).getClass();
		int changed = d_2.Y(this.changedBits | 1);
		int flagGroup = this.flagsB;
		int flagGroupC = this.flagsC;
		int extraFlags = this.extraFlags;
		String label = this.label;
		h0.o_2 modifier = this.modifier;
		long tint = this.tint;
		long backgroundColor = this.backgroundColor;
		y_2 shape = this.shape;
		a1.g_2 borderStyle = this.borderStyle;
		long elevation = this.elevation;
		int flagA = this.flagsA;
		SharedHelpersKt.showStyledText(label, modifier, tint, backgroundColor, shape, borderStyle, elevation, flagA, flagGroup, flagGroupC, composer, changed, extraFlags);
		return C_2.a;
	}
}

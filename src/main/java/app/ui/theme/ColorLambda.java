/*
 * Packs the arguments of one of two calls so they can be replayed through u9.e_2's two-argument
 * invoke. Kind 0 comes from the first constructor and replays SharedHelpersKt.showVersionText.
 * Kind 1 comes from the second constructor and replays IconButtons.iconButton. Both kinds share
 * the same fields, so payload, code, flags and changedBits mean different things depending on
 * which constructor filled them, and invoke must read them the same way the constructor wrote
 * them.
 */
package app.ui.theme;

import V.d_2;
import V.p_2;

import app.components.IconButtons;
import app.helpers.SharedHelpersKt;

import g9.C_2;

public final class ColorLambda implements u9.e_2 {
	public final int kind;
	public final int code;
	public final Object payload;
	public final h0.o_2 modifier;
	public final long amount;
	public final int flags;
	public final int changedBits;

	public ColorLambda(h0.o_2 modifier, long amount, a1.g_2 shape, int elevation, int label, int changedBits) {
		this.kind = 0;
		this.modifier = modifier;
		this.amount = amount;
		this.payload = shape;
		this.code = elevation;
		this.flags = label;
		this.changedBits = changedBits;
	}

	public ColorLambda(int elevation, u9.a_2 value, h0.o_2 modifier, long amount, int flags, int label) {
		this.kind = 1;
		this.code = elevation;
		this.payload = value;
		this.modifier = modifier;
		this.amount = amount;
		this.flags = flags;
		this.changedBits = label;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.kind) {
			case 0: {
				p_2 composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				int changed = d_2.Y(this.changedBits | 1);
				int flags = this.flags;
				long amount = this.amount;
				h0.o_2 modifier = this.modifier;
				Object shape = this.payload;
				SharedHelpersKt.showVersionText(modifier, amount, (a1.g_2) shape, this.code, flags, composer, changed);
				return C_2.a;
			}
			default: {
				p_2 composer = (p_2) composerArg;
				((Integer) changedArg).getClass();
				// In kind 1 the field roles swap: flags is the word fed to d_2.Y after bit 0 is
				// set (flags 4 gives d_2.Y(5)), while changedBits, filled from label, is passed
				// unchanged as the last argument.
				int changed = d_2.Y(this.flags | 1);
				long amount = this.amount;
				IconButtons.iconButton(this.code, (u9.a_2) this.payload, this.modifier, amount, composer, changed, this.changedBits);
				return C_2.a;
			}
		}
	}
}

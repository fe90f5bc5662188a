/*
 * Effect observer that runs its block on enter, passing the composition's shared effect scope, and
 * keeps the Disposable it returns until leave.
 */
package app.compose.state2;

import kotlin.jvm.functions.Function1;

public final class RememberedEffect implements EffectObserver {
    public Disposable handle;
    public final Function1<Object, Object> block;

    public RememberedEffect(Function1<Object, Object> block) {
        this.block = block;
    }

    /**
     * Discard releases nothing; only leave disposes the handle and clears it.
     */
    @Override
    public final void onDiscard() {
    }

    @Override
    public final void onLeave() {
        Disposable disposable = this.handle;
        if (disposable != null) {
            disposable.dispose();
        }
        this.handle = null;
    }

    @Override
    public final void onEnter() {
        EffectScope key = ComposeComposition.effectScope;
        // The block must return a Disposable or null; any other type throws ClassCastException.
        this.handle = (Disposable) this.block.invoke(key);
    }
}

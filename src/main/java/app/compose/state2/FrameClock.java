package app.compose.state2;

import app.context.ContextElement;

import app.context.ContextKey;

import app.context.Continuation2;

import kotlin.jvm.functions.Function1;

// Context element that runs a block on the next frame.
public interface FrameClock extends ContextElement {

    Object withFrame(Continuation2 continuation, Function1<Object, Object> block);

    /**
     * Every clock returns ComposeDefaults.frameClockKey unless it overrides this.
     */
    @Override
    default ContextKey getKey() {
        return ComposeDefaults.frameClockKey;
    }
}

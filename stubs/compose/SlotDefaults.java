// An invented name for Composer.Empty, the "no value yet" marker of remembered slots: an alias.
package compose;

public final class SlotDefaults {
    public static final Object EMPTY = runtime.Slots.EMPTY;
}

package app.onboarding;

/**
 * The array length equals the number of LockFrequency constants. Entries left at 0 fall to the
 * default branch.
 */
public abstract class LockKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LockFrequency.values().length];
        try {
            // Touching START lets a missing constant be caught below.
            LockFrequency start = LockFrequency.START;
            // Slot 0 maps to case 1.
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

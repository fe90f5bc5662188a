/*
 * Static argument checks that throw when a value is null or not positive, kept beside shared
 * constants built from session job and task types with fixed numeric arguments. The checks hold no
 * state and can be called in any order.
 */
package app.log;

import app.session.IndexedJob;
import app.session.IndexedTask;
import app.session.MiscTask;
import app.session.RequestJob;

public abstract class Preconditions2 {

    public static final RequestJob primaryKindSmall = new RequestJob(29);

    // Validations.

    public static void requireNonNull(Object value, String reason) {
        // Only null fails, and the given reason becomes the exception message unchanged.
        if (value == null) {
            throw new NullPointerException(reason);
        }
    }


    public static final MiscTask zeroOneKind = new MiscTask(1);


    public static final IndexedJob defaultKindMedium = new IndexedJob(28);

    public static void requirePositive(int value, String reason) {
        // Zero fails as well as negatives, so with reason "count" and value 0 the message reads
        // "count > 0 required but it was 0".
        if (0 >= value) {
            throw new IllegalArgumentException(reason + " > 0 required but it was " + value);
        }
    }

    public static final IndexedTask secondaryKindLarge = new IndexedTask(28);

    public static final IndexedJob defaultKindLarge = new IndexedJob(29);
}

/*
 * Provides two LazyValues for a name field, an all-null FieldState, and a check that rejects a
 * missing required field.
 */
package app.compose.state;

import core.LazyValue;

public abstract class RequiredFields {

    public static final LazyValue nameField;
    public static final LazyValue nameStatus;
    public static final FieldState emptyState;

    static {
        nameField = com.facebook.appevents.j_2.I(LazyInitializers.NAME_FIELD);
        nameStatus = com.facebook.appevents.j_2.I(LazyInitializers.NAME_STATUS);

        emptyState = new FieldState(
                null,
                null,
                null,
                null
        );
    }

    /**
     * Returns normally for any non-null value and returns nothing; for null it throws
     * parsing.PersistentIteratorBase with a message made from fixed text pieces and the field name
     * passed twice.
     */
    public static final void requireNotNull(Object value, String fieldName) {
        if (value == null) {
            throw new parsing.PersistentIteratorBase(com.facebook.appevents.o_2.h("Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"));
        }
    }

}

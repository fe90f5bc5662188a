/*
 * Holds constants for an edit form: three LazyValues, each made from its own LazyInitializers
 * entry, and an EditState whose four fields are all null.
 */
package app.compose.state;

import core.LazyValue;

public abstract class EditFields {

    public static final LazyValue titleField;
    public static final LazyValue valueField;
    public static final LazyValue stateField;
    public static final EditState emptyEdit;

    static {
        titleField = com.facebook.appevents.j_2.I(LazyInitializers.TITLE_FIELD);
        valueField = com.facebook.appevents.j_2.I(LazyInitializers.VALUE_FIELD);
        stateField = com.facebook.appevents.j_2.I(LazyInitializers.STATE_FIELD);

        // Created once when the class loads and shared by every reader.
        emptyEdit = new EditState(
                null,
                null,
                null,
                null
        );
    }

}

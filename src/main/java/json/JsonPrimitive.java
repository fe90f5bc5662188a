/*
 * Abstract JSON primitive whose subclasses supply their text through c(). toString delegates to
 * c(), so both always return the same string.
 */
package json;

import json.B_2;
import json.z_2;

@X9.g_2(with = B_2.class)
public abstract class JsonPrimitive extends JsonElement {
    public static final z_2 Companion = new z_2();

    public abstract String c();

    @Override
    public String toString() {
        return c();
    }
}

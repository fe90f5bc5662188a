/*
 * Singleton JsonPrimitive whose c() text is "null", so toString also yields "null". serializer()
 * returns u_2.a.
 */
package json;

import json.u_2;

@X9.g_2(with = u_2.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();

    public final X9.a_2 serializer() {
        return u_2.a;
    }

    @Override
    public final String c() {
        return "null";
    }
}

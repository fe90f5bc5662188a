/*
 * Abstract root of the JSON element types, annotated with n_2 as its X9.g_2 class and holding a k
 * instance as Companion.
 */
package json;

import json.k;
import json.n_2;

@X9.g_2(with = n_2.class)
public abstract class JsonElement {
    public static final k Companion = new k();
}

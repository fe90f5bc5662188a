/*
 * Interface combining aa.b_2 and aa.a_2 that adds j(), which returns a JsonElement.
 */
package ca;

import json.JsonElement;

public interface j_2 extends aa.b_2, aa.a_2 {
    JsonElement j();
}

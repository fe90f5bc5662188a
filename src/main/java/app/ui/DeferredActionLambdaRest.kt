/*
 * Returns, by kind, the value of a deferred action: each branch casts first and second to the
 * types its kind expects, so a caller that pairs them wrongly gets a ClassCastException, and any
 * kind not listed returns Unit without touching either argument.
 */
package app.ui

import E7.K_2
import G9.A_2
import G9.I_2
import Ma.LockKind
import Wa.EditorViewModel
import Z9.k
import ba.v_2
import gb.SettingSaveTask
import gb.SettingViewModel
import json.s_2
import java.util.Locale

/**
 * Kinds of DeferredActionLambda kept out of the build (README): 9, 14 and 20 are
 * kotlinx.serialization internals that R8 merged into the group (a sealed class's descriptor
 * builder, the enum serializer's descriptor, JsonNames' name map); 7 and 25 need E7.K_2,
 * Wa.EditorViewModel.uiState and gb.SettingSaveTask, which no file holds, and nothing calls them.
 */
class DeferredActionLambdaRest(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Wraps the editor's uiState with the chosen lock kind; 7 is passed on as the
            // wrapper's own kind.
            7 -> {
                val viewModel = first as EditorViewModel
                val lockKind = second as LockKind
                K_2(7, viewModel.uiState, lockKind)
            }
            9 -> {
                android.support.v4.media.session.a_2.A(
                    first as String,
                    Z9.c_2.e,
                    arrayOf<Z9.g_2>(),
                    X9.e_2(second as X9.f_2, 0),
                )
            }
            // Uses the descriptor the serializer already holds; only when it has none is one built
            // from second's name and sized to the values, adding each value's name in order.
            14 -> {
                val serializer = first as ba.w_2
                var descriptor: ba.X_2? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    descriptor = v_2(second as String, values.size)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            20 -> {
                val map = LinkedHashMap<String, Int>()
                val json = second as ca.c_2
                val descriptor = first as Z9.g_2
                // Both conditions must hold; only then are all keys, annotation names and element
                // names alike, lowered with Locale.ROOT, so "Name" and "NAME" both become "name".
                val lowercase = json.a.m && descriptor.e() == k.d
                da.l_2.p(descriptor, json)
                val count = descriptor.f()
                for (index in 0 until count) {
                    val annotations: Iterable<*> = descriptor.h(index)
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is s_2) {
                            matching.add(annotation)
                        }
                    }
                    // An element contributes extra names only when exactly one of its annotations
                    // matches; zero or several matches add nothing for that element.
                    val jsonNames = (if (matching.size == 1) matching[0] else null) as s_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                var key = name
                                if (lowercase) {
                                    key = key.lowercase(Locale.ROOT)
                                }
                                da.l_2.g(map, descriptor, key, index)
                            }
                        }
                    }
                    // Element names are added only in lowercase mode; otherwise the map holds
                    // annotation names alone.
                    val elementKey = if (lowercase) {
                        descriptor.g(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (elementKey != null) {
                        da.l_2.g(map, descriptor, elementKey, index)
                    }
                }
                // With no key added, an empty map is returned in place of the LinkedHashMap.
                if (map.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    map
                }
            }
            // The save task goes to the call first, then second runs and the branch returns Unit.
            25 -> {
                val viewModel = first as SettingViewModel
                A_2.w(A_2.b(I_2.b), null, null, SettingSaveTask(viewModel, null), 3)
                (second as () -> Unit)()
                Unit
            }
            else -> Unit
        }
    }
}

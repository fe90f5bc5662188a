// An invented name for a Kotlin function of two arguments (`(Any?, Any?) -> Any?`, a composable
// lambda's composer and flags) in the decompiled files: an alias, so that their types stay as written.
package functions;

public interface BinaryLambda extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

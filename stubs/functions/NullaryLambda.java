// An invented name for a Kotlin function of no argument (`() -> Any?`) in the decompiled files: an
// alias, so that their types stay as written. Kotlin code makes one with `NullaryLambda { ... }`.
package functions;

public interface NullaryLambda extends kotlin.jvm.functions.Function0<Object> {
}

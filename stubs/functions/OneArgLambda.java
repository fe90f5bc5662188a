// An invented name for a Kotlin function of one argument (`(Any?) -> Any?`) in the decompiled
// files: an alias, so that their types stay as written.
package functions;

public interface OneArgLambda extends kotlin.jvm.functions.Function1<Object, Object> {
}

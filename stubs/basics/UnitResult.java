// An invented name for kotlin.Unit that the decompiled Java files return (`basics.UnitResult.INSTANCE`):
// an alias, so that their return lines stay as written.
package basics;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

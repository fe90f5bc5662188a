// An invented name for kotlin.Unit that the decompiled Java files return (`lang.UnitResult.INSTANCE`):
// an alias, so that their return lines stay as written.
package lang;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

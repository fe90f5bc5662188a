/*
 * Binds one fixed argument, chosen by type, to a Function1 and passes it each time the function
 * runs. Cases 0, 1, 2 and 8 pass strings, 3 passes Boolean.TRUE, and 4 to 7 and 9 to 12 pass enum
 * constants or singleton objects. Any other type passes null. The callback must accept whatever
 * argument its type produces, and every path returns Unit.
 */
package app.permission;

import app.lockscreen.LockStateDefault;
import app.lockscreen.ReservedStateObject;
import app.model.serial.LockMode;
import app.onboarding.LockFrequency;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements Function0<Object> {
    
    /**
     * 0 to 12 each pass a fixed value, and any other number passes null.
     */
    public final int type;
    public final Function1 callback;
    
    public ValueDispatcher(int i, Function1 callback) {
        this.type = i;
        this.callback = callback;
    }
    
    @Override
    public Object invoke() {
        // This is shared by the non-string cases so that each one assigns the value and then makes
        // the call.
        Object arg;
        
        switch (type) {
            case 0: {
                callback.invoke("");
                return Unit.INSTANCE;
            }
            
            case 1: {
                callback.invoke("prevent_edit_reserved_lock_editor");
                return Unit.INSTANCE;
            }
            
            case 2: {
                callback.invoke("home");
                return Unit.INSTANCE;
            }
            
            case 3: {
                arg = Boolean.TRUE;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }

            case 4: {
                arg = LockMode.PHONE;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }
            
            case 5: {
                arg = LockMode.APP;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }
            
            case 6: {
                arg = LockFrequency.START;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }
            
            case 7: {
                arg = LockFrequency.END;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }
            
            case 8: {
                callback.invoke("prevent_edit_reserved_lock_list");
                return Unit.INSTANCE;
            }

            // This passes the same value as case 4, and case 10 matches case 5 in the same way.
            case 9: {
                arg = LockMode.PHONE;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }
            
            case 10: {
                arg = LockMode.APP;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }
            
            case 11: {
                arg = LockStateDefault.INSTANCE;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }

            case 12: {
                arg = ReservedStateObject.INSTANCE;
                callback.invoke(arg);
                return Unit.INSTANCE;
            }

            // This passes null for negative types and for any type above 12, so the callback has
            // to accept null.
            default: {
                callback.invoke(null);
                return Unit.INSTANCE;
            }
        }
    }
}

package app.settings.lock;

public interface LockOption {

    /**
     * Lets callers reach LockOptions.INSTANCE through the interface.
     */
    LockOptions INSTANCE = LockOptions.INSTANCE;

    int getTitleRes();

    int getIconRes();

    String getKey();

}

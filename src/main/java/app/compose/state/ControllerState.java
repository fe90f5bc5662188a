/*
 * Mutable holder for a time split into hour, minute, second and millisecond values, plus a
 * StateMode and a formatter, each with its own getter and setter. The values are boxed Integers,
 * so null can be stored and returned.
 */
package app.compose.state;

public interface ControllerState {

    void setHourValue(Integer value);

    StateMode getState();

    void setMinuteValue(Integer value);

    void setState(StateMode value);

    Integer getHourValue();

    void setSecondValue(Integer value);

    formatting.PersistentIteratorBase getFormatter();

    Integer getSecondValue();

    void setFormatter(formatting.PersistentIteratorBase value);

    void setMillisValue(Integer value);

    Integer getMillisValue();

    Integer getMinuteValue();

}

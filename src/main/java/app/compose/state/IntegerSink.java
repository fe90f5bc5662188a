/*
 * Get/set pairs for minimum, maximum, current and step, all boxed Integers that may be null.
 */
package app.compose.state;

public interface IntegerSink {

    void setMinimum(Integer value);

    Integer getMinimum();

    void setMaximum(Integer value);

    Integer getMaximum();

    void setCurrent(Integer value);

    Integer getCurrent();

    Integer getStep();

    void setStep(Integer value);

}

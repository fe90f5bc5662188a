/*
 * Get/set pairs for hours, minutes, seconds and an enabled flag, all boxed and so nullable.
 */
package app.compose.state;

public interface TimeFields {

    void setHours(Integer value);

    void setMinutes(Integer value);

    Integer getHours();

    Integer getSeconds();

    Integer getMinutes();

    Boolean isEnabled();

    void setEnabled(Boolean value);

    void setSeconds(Integer value);

}

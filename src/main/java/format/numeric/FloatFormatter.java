/*
 * Declares a one-method contract that turns a float into its String form.
 */
package format.numeric;

public interface FloatFormatter {
  String format(float value);
}

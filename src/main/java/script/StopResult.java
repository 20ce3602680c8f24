package script;

/**
 * A result that ends the evaluation of a statement list, such as a return or a break.
 */
public class StopResult implements EvalResult {
}

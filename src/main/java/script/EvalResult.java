package script;

/**
 * A value of an evaluated script.
 */
public interface EvalResult {

    // the value of a statement that gives none
    EvalResult NONE = new EvalResult() {};
}

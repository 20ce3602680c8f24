package script;

import app.core.TaggedHolder;

/**
 * Evaluates an expression in a scope.
 */
public interface Evaluator {

    EvalResult evaluate(TaggedHolder scope, EvalResult expression);
}

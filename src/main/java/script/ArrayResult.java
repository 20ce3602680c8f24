package script;

import java.util.Iterator;

/**
 * An array value of a script.
 */
public interface ArrayResult extends EvalResult {

    // the indexes that hold elements, in order
    Iterator<Integer> indices();

    EvalResult get(int index);
}

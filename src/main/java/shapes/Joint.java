package shapes;

/**
 * A point where parts of a drawn outline meet.
 */
public class Joint {
}

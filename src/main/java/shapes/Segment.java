package shapes;

/**
 * A straight part of a drawn outline.
 */
public class Segment {
}

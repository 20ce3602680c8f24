package pool;

/**
 * A slot of the layout solver's variable table.
 */
public class PoolSlot {
}

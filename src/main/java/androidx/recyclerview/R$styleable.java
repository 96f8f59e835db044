/*
 * Exposes one constant int array named RecyclerView, holding twelve int values in a fixed order.
 */
package androidx.recyclerview;

public final class R$styleable {
    /**
     * The array reference is final but its elements are not, so any code that writes into it
     * changes what every reader sees.
     */
    public static final int[] RecyclerView = new int[]{16842948, 16842987, 16842993, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462, 2130903606, 2130903887, 2130903934, 2130903949};
}

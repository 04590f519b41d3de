// Stand-in for Play's holder of the created review client.
package holder;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

// Stand-in name: R8's short name for AndroidX's androidx.lifecycle.Observer; onChanged hands on to b.
package androidx.lifecycle;

public interface B_2 extends Observer {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}

// Stand-in name: R8's short name for AndroidX's MutableLiveData; the members hand on to it.
package androidx.lifecycle;

public class A_2 extends MutableLiveData {
    // LiveData's "no value yet" marker.
    public static final Object k = NOT_SET;
    // The value last set through f.
    public volatile Object e = k;

    public final void d(LifecycleOwner owner, B_2 observer) {
        observe(owner, observer);
    }

    public final void f(Object value) {
        this.e = value;
        setValue(value);
    }
}

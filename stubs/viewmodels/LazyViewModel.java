// Stand-in name for AndroidX's androidx.lifecycle.ViewModelLazy; hands on to it.
package viewmodels;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import runtime.TypeRef;

public final class LazyViewModel implements Lazy {
    private final ViewModelLazy lazy;

    public LazyViewModel(TypeRef viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy(viewModelClass.kotlinClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}

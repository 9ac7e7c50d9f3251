/*
 * Stand-in for the library's value-carrying binder: a Binder that hands one value to a receiver
 * in the same process.
 */
package wrapper;

import android.os.Binder;

public class ValueWrapper<T> extends Binder {
    private final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}

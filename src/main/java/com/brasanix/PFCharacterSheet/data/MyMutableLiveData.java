/*
 * LiveData subclass that dispatches a new value only when it differs from the current one by
 * equals, and records a caller-supplied flag with each set.
 */
package com.brasanix.PFCharacterSheet.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MyMutableLiveData<T> extends MutableLiveData<T> {
    /**
     * Flag from the most recent setValue call; it is updated even when the value is unchanged and
     * nothing is dispatched.
     */
    private boolean observableEvent = false;

    public boolean isObservableEvent() {
        return observableEvent;
    }

    public void setObservableEvent(boolean observableEvent) {
        this.observableEvent = observableEvent;
    }

    @Override
    public void setValue(T value) {
        setValue(value,true);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    /**
     * The value must be non-null because equals is called on it; setting 5 while 5 is held leaves
     * observers unnotified.
     */
    public void setValue(T value, boolean isObservableEvent) {
        setObservableEvent(isObservableEvent);
        if (!value.equals(getValue())) {
            super.setValue(value);
        }
    }

    MyMutableLiveData() {
    }

    public MyMutableLiveData(T value) {
        super(value);
    }

}

package com.pribevex.stockscanner.utils.baseutils;

import io.reactivex.observers.DisposableObserver;

/**
 * An Observer whose methods do nothing until a subclass overrides them; dispose() ends it.
 */
public class CommonOberver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}

package com.fenvora.qynovels.bean.base;

/**
 * An EventBus event: subscribers tell events apart by key.
 */
public class BaseEvent<T> {

    private final String key;
    private final T data;

    public BaseEvent(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}

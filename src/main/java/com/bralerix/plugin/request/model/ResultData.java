package com.bralerix.plugin.request.model;

/**
 * Envelope of every theme server response: {"data": ...}. The data is null when the body has
 * none.
 */
public final class ResultData<T> {
    /**
     * T is erased at runtime, so a mismatched payload fails only when read.
     */
    private T data;

    public T getData() {
        return data;
    }
}

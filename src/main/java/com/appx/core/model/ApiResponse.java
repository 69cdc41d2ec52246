/*
 * A generic envelope; Gson can fill data as T only when given the full parameterized type.
 */
package com.appx.core.model;

/** A server answer: {"status":..., "total":..., "data":...}. */
public class ApiResponse<T> {
    public int status;
    public int total;
    public T data;
}

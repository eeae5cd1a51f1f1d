/*
 * Immutable status plus payload. The private constructor leaves the three factories as the only
 * way to build one, so SUCCESS carries data and no message, ERROR a message and no data, and
 * LOADING neither.
 */
package com.microcloud.dt.vo;

/**
 * A value with the state of the request that loads it.
 */
public class Resource<T> {

	public enum Status { SUCCESS, ERROR, LOADING }

	public final Status status;

	public final T data;

	public final String message;

	private Resource(Status status, T data, String message) {
		this.status = status;
		this.data = data;
		this.message = message;
	}

	public static <T> Resource<T> success(T data) {
		return new Resource<>(Status.SUCCESS, data, null);
	}

	public static <T> Resource<T> error(String message) {
		return new Resource<>(Status.ERROR, null, message);
	}

	public static <T> Resource<T> loading() {
		return new Resource<>(Status.LOADING, null, null);
	}
}

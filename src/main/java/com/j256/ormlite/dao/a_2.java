package com.j256.ormlite.dao;

import java.util.Iterator;

/**
 * Returns the iterator of a {@link Dao}.
 */
public final class a_2<T, ID> {

	/**
	 * Unchecked raw-type helper: the element type of the returned iterator is whatever the given
	 * Dao yields.
	 */
	@SuppressWarnings("unchecked")
	public static Iterator a(Dao dao) {
		return dao.iterator_2();
	}
}

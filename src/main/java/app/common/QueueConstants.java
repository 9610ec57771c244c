/*
 * Defines a zero default index and, when the class loads, builds a bounded queue and a linked list
 * without keeping either.
 */
package app.common;

import com.chase.payments.sdk.util.LimitedQueue;

import java.util.LinkedList;

public final class QueueConstants {
	public static final int DEFAULT_INDEX = Integer.valueOf(0);

	static {
		new LimitedQueue<>(500);
		new LinkedList<>();
	}
}

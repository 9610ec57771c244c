/*
 * Supplies a shared single-thread executor whose one worker thread carries a fixed name, so
 * submitted tasks run one at a time, in submission order.
 */
package com.applause.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ApplauseThreadFactory implements ThreadFactory {

	public static ExecutorService applauseExecutor = Executors.newSingleThreadExecutor(new ApplauseThreadFactory());

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, "APPLAUSE");
		return thread;
	}
}

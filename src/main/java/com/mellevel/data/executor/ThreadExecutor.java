/*
 * Adds no methods to Executor; it only gives executors a distinct type.
 */
package com.mellevel.data.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {}

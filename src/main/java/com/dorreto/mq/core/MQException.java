/*
 * Checked exception that only wraps a cause; receive rethrows JMSException as it.
 */
package com.dorreto.mq.core;

public class MQException extends Exception {
	
	public MQException(Throwable cause) {
		super(cause);
	}
}

/*
 * Holds one send's JMS delivery mode, priority, time-to-live in minutes and payload object; the
 * fields are set only by the constructor and have no setters.
 */
package com.dorreto.mq.request;

public class MQRequest {
	
	private int deliveryMode;
	
	private int priority;
	
	private int validMinutes;
	
	private Object message;
	
	public MQRequest(int deliveryMode, int priority, int validMinutes, Object message) {
		this.deliveryMode = deliveryMode;
		this.priority = priority;
		this.validMinutes = validMinutes;
		this.message = message;
	}

	public int getDeliveryMode() {
		return deliveryMode;
	}

	public int getPriority() {
		return priority;
	}

	public int getValidMinutes() {
		return validMinutes;
	}

	public Object getMessage() {
		return message;
	}
}

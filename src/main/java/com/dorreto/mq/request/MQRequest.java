package com.dorreto.mq.request;

public class MQRequest {
	
	private int deliveryMode;
	
	private int dutyLevel;
	
	private int validMinutes;
	
	private Object message;
	
	public MQRequest(int deliveryMode, int dutyLevel, int validMinutes, Object message) {
		this.deliveryMode = deliveryMode;
		this.dutyLevel = dutyLevel;
		this.validMinutes = validMinutes;
		this.message = message;
	}

	public int getDeliveryMode() {
		return deliveryMode;
	}

	public int getDutyLevel() {
		return dutyLevel;
	}

	public int getValidMinutes() {
		return validMinutes;
	}

	public Object getMessage() {
		return message;
	}
}

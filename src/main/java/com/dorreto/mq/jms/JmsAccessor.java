/*
 * Extends MQAccessor with JMS sends and receives addressed by destination name. One send takes
 * delivery mode, priority, validity minutes and a wait in milliseconds; the other takes a type and
 * an MQRequest. One receive takes only the name, the other adds a wait, a subscription and a
 * message selector.
 */
package com.dorreto.mq.jms;

import com.dorreto.mq.core.MQAccessor;
import com.dorreto.mq.core.MQException;
import com.dorreto.mq.request.MQRequest;

import javax.jms.JMSException;

public interface JmsAccessor extends MQAccessor {
	
	void sendMessage(String destinationName, int deliveryMode, int priority, boolean publishSubcribe, int validMinutes,
			int waitingMillseconds, Object message) throws JMSException;

	void sendMessage(String destinationName, int destinationType, MQRequest request) throws JMSException;
	
	Object receiveMessage(String destinationName) throws MQException;

	Object receiveMessage(String destinationName, int waitingMillseconds, boolean publishSubcribe,
			int durableSubscription, String messageSelector) throws MQException;
	
}

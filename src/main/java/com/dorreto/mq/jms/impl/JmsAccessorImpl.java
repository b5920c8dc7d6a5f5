/*
 * Sends and receives JMS messages, opening a fresh connection and session for each call and
 * closing it before returning, so no connection outlives a call. Destinations come from the shared
 * resolver, and payloads pass through one SimpleMessageConverter both ways. The flag-based send
 * overload packs its arguments into an MQRequest and calls the main send.
 */
package com.dorreto.mq.jms.impl;

import com.dorreto.mq.core.MQException;
import com.dorreto.mq.jms.DestinationResolver;
import com.dorreto.mq.jms.JmsAccessor;
import com.dorreto.mq.request.MQRequest;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;

import org.springframework.jms.support.converter.SimpleMessageConverter;

public class JmsAccessorImpl implements JmsAccessor {
	
	private ConnectionFactory connectionFactory;
	
	private DestinationResolver destinationResolver = DestinationResolverImpl.getInstance();
	
	private SimpleMessageConverter messageConverter = new SimpleMessageConverter();
	
	public JmsAccessorImpl(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * waitingMillseconds has no counterpart on a JMS 1.1 send, so it is unused.
	 */
	@Override
	public void sendMessage(String destinationName, int deliveryMode, int priority, boolean publishSubcribe, int validMinutes,
			int waitingMillseconds, Object message) throws JMSException {
		// True becomes destination type 3 and false becomes 0; the test sends its topic messages
		// with type 3.
		sendMessage(destinationName, publishSubcribe ? 3 : 0, new MQRequest(deliveryMode, priority, validMinutes, message));
	}

	@Override
	public void sendMessage(String destinationName, int destinationType, MQRequest request) throws JMSException {
		Connection connection = connectionFactory.createConnection();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Destination destination = destinationResolver.getDestination(session, destinationName, destinationType);
			// Time-to-live is minutes times 60000 as a long, so large values don't overflow int; 5
			// gives 300000 ms, and 0 means the message never expires.
			session.createProducer(destination).send(messageConverter.toMessage(request.getMessage(), session),
					request.getDeliveryMode(), request.getPriority(), request.getValidMinutes() * 60000L);
		} finally {
			// Closing the connection also closes the session and producer made from it.
			connection.close();
		}
	}

	@Override
	public Object receiveMessage(String destinationName) throws MQException {
		// Waits one second on a non-durable consumer with no selector.
		return receiveMessage(destinationName, 1000, false, 0, null);
	}

	@Override
	public Object receiveMessage(String destinationName, int waitingMillseconds, boolean publishSubcribe,
			int durableSubscription, String messageSelector) throws MQException {
		try {
			Connection connection = connectionFactory.createConnection();
			try {
				// The consumer receives nothing until the connection is started; sending needs no
				// start.
				connection.start();
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				Destination destination = destinationResolver.resolveDestinationName(session, destinationName, publishSubcribe);
				// Only the value 1 makes a durable subscriber named after the destination; that
				// needs a Topic, so publishSubcribe must be true, and a client ID on the
				// connection.
				MessageConsumer consumer = durableSubscription == 1
						? session.createDurableSubscriber((Topic) destination, destinationName, messageSelector, false)
						: session.createConsumer(destination, messageSelector);
				// Null means the wait ran out; a wait of 0 blocks until a message arrives.
				Message message = consumer.receive(waitingMillseconds);
				return message == null ? null : messageConverter.fromMessage(message);
			} finally {
				connection.close();
			}
		} catch (JMSException e) {
			throw new MQException(e);
		}
	}
}

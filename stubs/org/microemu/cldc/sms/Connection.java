/*
 * Stand-in for the SMS billing gateway: MicroEmulator opens "sms://" through this class.
 * It answers unpaid: send fails, so no purchase goes through. Only a test's own call to
 * deliver(true) lets it take the message; it then keeps the address and text for that test.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    private static boolean delivering;

    public static String sentAddress;

    public static String sentText;

    public static void deliver(boolean on) {
        delivering = on;
    }

    public javax.microedition.io.Connection open(String name) {
        return new Connection();
    }

    public Message newMessage(String type) {
        return new Sms();
    }

    public void send(Message message) throws IOException {
        if (!delivering) {
            throw new IOException("message not sent: no billing gateway");
        }
        sentAddress = ((Sms) message).address;
        sentText = ((Sms) message).text;
    }

    public void close() {
    }

    static class Sms implements TextMessage {
        String address;
        String text;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}

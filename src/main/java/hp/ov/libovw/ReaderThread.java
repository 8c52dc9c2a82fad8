package hp.ov.libovw;

//
//	Daemon thread that reads messages from an event channel and
//	dispatches replies and events.
//

class ReaderThread extends Thread {

    private EventChannel channel;


    ReaderThread(EventChannel eventchannel) {
        channel = eventchannel;
        setDaemon(true);
    }

    // Peeks at each incoming message id: replies go to the waiting caller,
    // everything else is read as an event. No message has id 0: peekInt gives
    // it when the channel is closed or at its end, which ends the thread (a
    // stop() does not reach a thread blocked in a socket read).
    public void run() {
        do {
            int i = channel.peekInt();

            if (i == 0)
                return;
            if (i == 290816)
                channel.readReply();
            else
                channel.readEvent();
        } while (true);
    }

}

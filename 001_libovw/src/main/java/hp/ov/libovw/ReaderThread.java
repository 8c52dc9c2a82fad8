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
    // everything else is read as an event.
    public void run() {
        do {
            int i = channel.peekInt();

            if (i == 290816)
                channel.readReply();
            else
                channel.readEvent();
        } while (true);
    }

}

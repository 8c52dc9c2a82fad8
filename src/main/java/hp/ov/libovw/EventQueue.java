/*
 * Blocking first-in-first-out handoff between threads: put appends and wakes one waiter, and take
 * waits while the list is empty and then removes its head, since the list's cursor is never moved.
 */
package hp.ov.libovw;

class EventQueue {
    private NodeList queue;

    EventQueue() {
        queue = new NodeList();
    }

    synchronized void put(Object o) {
        queue.append(o);
        notify();
    }

    synchronized Object take()
            throws InterruptedException {
        while (queue.size() == 0) {
            this.wait();
        }
        return (queue.remove());
    }
}

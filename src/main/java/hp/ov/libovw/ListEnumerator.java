/*
 * Walks a chain of ListNode links from the node it is given and returns each element once. It
 * keeps its own position, so it leaves a NodeList's cursor untouched.
 */
package hp.ov.libovw;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class ListEnumerator
        implements Enumeration {
    private ListNode next;

    public ListEnumerator(ListNode listnode) {
        next = listnode;
    }

    public boolean hasMoreElements() {
        if (next == null) {
            return false;
        }
        return true;
    }

    public Object nextElement() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        Object obj = next.element;
        next = next.link;
        return obj;
    }
}

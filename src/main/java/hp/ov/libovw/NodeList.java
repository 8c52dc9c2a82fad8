/*
 * Singly linked list with a position marker, used by EventQueue as a queue. cursor is the node
 * before the current position, or null when the position is at the head, and peekCursor turns that
 * into the current node. nextElement advances the position. insert adds a node after the cursor
 * and moves onto it. remove unlinks the current node in place. append adds at the tail without
 * moving the cursor. count follows every add and remove.
 */
package hp.ov.libovw;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class NodeList {
    private ListNode head;
    private ListNode tail;
    private ListNode cursor;
    private int count;

    public void reset() {
        cursor = null;
    }

    public boolean hasMoreElements() {
        if (peekCursor() == null) {
            return false;
        }
        return true;
    }

    public Object nextElement() {
        if (cursor == null) {
            cursor = head;
        } else {
            cursor = cursor.link;
        }
        // Past the last node the cursor becomes null and NoSuchElementException is thrown, so the
        // next call starts again from the head.
        if (cursor == null) {
            throw new NoSuchElementException();
        } else {
            return cursor.element;
        }
    }

    public Object currentElement() {
        ListNode listnode = peekCursor();
        if (listnode == null) {
            throw new NoSuchElementException();
        } else {
            return listnode.element;
        }
    }

    public void insert(Object obj) {
        // The new node takes the current node as its successor, so it lands just before it.
        ListNode listnode = new ListNode(obj, peekCursor());
        if (cursor != null) {
            cursor.link = listnode;
            if (cursor == tail) {
                tail = listnode;
            }
        } else {
            if (head == null) {
                tail = listnode;
            }
            head = listnode;
        }
        cursor = listnode;
        count++;
    }

    public void append(Object obj) {
        ListNode listnode = new ListNode(obj, null);
        if (head == null) {
            tail = listnode;
            head = listnode;
        } else {
            tail.link = listnode;
            tail = listnode;
        }
        count++;
    }

    public Object remove() {
        ListNode listnode = peekCursor();
        if (listnode == null) {
            throw new NoSuchElementException();
        }
        // Removing the last node makes the node before it the new tail: the cursor, or null when
        // the list empties.
        if (tail == listnode) {
            tail = cursor;
        }
        if (cursor != null) {
            cursor.link = listnode.link;
        } else {
            head = listnode.link;
        }
        count--;
        return listnode.element;
    }

    public int size() {
        return count;
    }

    public Enumeration elements() {
        return new ListEnumerator(head);
    }

    private ListNode peekCursor() {
        if (cursor == null) {
            return head;
        } else {
            return cursor.link;
        }
    }

    /**
     * Demonstration: inserts 1 to 10 in order and prints them. Then it removes every other
     * element, starting with 1, by alternating remove and nextElement, and prints what remains: 2
     * 4 6 8 10.
     */
    public static void main(String args[]) {
        NodeList nodelist = new NodeList();
        for (int i = 1; i <= 10; i++) {
            nodelist.insert(i);
        }

        for (Enumeration enumeration = nodelist.elements(); enumeration.hasMoreElements(); System.out.println(enumeration.nextElement())) {
            ;
        }
        nodelist.reset();
        do {
            if (!nodelist.hasMoreElements()) {
                break;
            }
            nodelist.remove();
            nodelist.nextElement();
        } while (true);
        nodelist.reset();
        do {
            if (!nodelist.hasMoreElements()) {
                break;
            }
            System.out.println(nodelist.nextElement());
        } while (true);
    }
}

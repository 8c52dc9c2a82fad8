/*
 * One element of a singly linked chain; link is null on the last node.
 */
package hp.ov.libovw;

class ListNode {
    Object element;
    ListNode link;

    ListNode(Object obj, ListNode listnode) {
        element = obj;
        link = listnode;
    }
}

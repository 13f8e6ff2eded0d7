package game;

import java.util.Vector;

public class NodePriorityQueue {


    /**
     * Kept sorted by ascending heuristic, so index 0 is always the best node.
     */
    Vector<Node> elements = new Vector<Node>(20, 5);// starts as empty vector

    /**
     * Inserts the node sorted by heuristic; if the same hex is already queued, the worse of the two is dropped.
     *
     * @param n a <code>Node</code> value
     */
    public void add(Node n) {
        boolean added = false;
        for (int i = 0; i < elements.size(); i++) {
            // Strict <, so a node with an equal heuristic goes behind those already queued.
            if (n.getHeuristic() < elements.get(i).getHeuristic())// shift in element at front, bigger values will be farther back and at the end!
            {
                elements.add(i, n);
                added = true;
                break;
            }
        }

        if (!added) {
            elements.add(n);
        }

        // delete old variant or do not keep the new one
        for (int i = 0; i < elements.size(); i++) {
            Node tmp = elements.get(i);
            if (n.equals(tmp))// same node does already exist in list!
            {
                if (n.getHeuristic() < tmp.getHeuristic()) {
                    elements.remove(i);
                    break;
                } else if (n.getHeuristic() > tmp.getHeuristic()) {
                    remove(n);
                    break;
                }
            }
        }
    }

    /**
     * Matches by hex, returning the first index found.
     */
    public int existIn(Node n)// checks if this node is part of this list and return the index of it!
    {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).equals(n)) {
                return i;
            }
        }
        return -1; // indicates node not in list!
    }

    public Node getNode(int i) {
        return elements.get(i);
    }


    /**
     * Removes and returns the node with the lowest heuristic.
     *
     * @return a <code>Node</code> value
     */
    public Node poll() {
        // Throws ArrayIndexOutOfBoundsException on an empty queue.
        return elements.remove(0);
    }


    /**
     * Removes exactly the given instance (identity, not equality).
     *
     * @param o an <code>Object</code> value
     */
    public void remove(Object o) {
        // Identity is needed here because equals matches any node on the same hex.
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) == o) {
                elements.remove(i);
                break;
            }
        }
    }

    public void remove(int i) {
        elements.remove(i);
    }


    public int size() {
        return elements.size();
    }

}

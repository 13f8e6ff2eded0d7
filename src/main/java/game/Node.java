package game;

import java.util.Comparator;

/**
 * Node element of the priority queue used by the shortest route search.
 */
public class Node implements Comparator<Object> {

    /**
     * heuristic = cost + distance to target. For example, a cost of 4 and a distance of 3 give 7.
     */
    int hex, cost, heuristic;
    Node parent;

    // heuristic: path value plus heuristic value    

    public Node(int hexIndex, int moveCost, int distanceToTarget) {
        hex = hexIndex;
        cost = moveCost;
        heuristic = cost + distanceToTarget;
    }

    /**
     * Compares two nodes by their heuristic value.
     *
     * @param a an <code>Object</code> value
     * @param b an <code>Object</code> value
     * @return an <code>int</code> value
     */
    @Override
    public int compare(Object a, Object b) {
        // Ascending order, so the lowest heuristic sorts first. Ties return 0.
        if (((Node) a).heuristic < ((Node) b).heuristic) {
            return (-1);
        }
        if (((Node) a).heuristic > ((Node) b).heuristic) {
            return (1);
        }
        return 0;
    }

    public void setParent(Node n) {
        parent = n;
    }

    public Node getParent() {
        return parent;
    }

    public int getHex() {
        return hex;
    }

    public int getCost() {
        return cost;
    }

    public int getHeuristic() {
        return heuristic;
    }

    /**
     * Two nodes are equal if they stand for the same hex.
     *
     * @param o an <code>Object</code> value
     * @return a <code>boolean</code> value
     */
    @Override
    public boolean equals(Object o) {
        // Only the hex counts, so cost and parent are ignored. A non-Node argument throws
        // ClassCastException.
        if (((Node) o).hex == hex) {
            return true;
        } else {
            return false;
        }
    }
}

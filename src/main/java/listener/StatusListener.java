package listener;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/** Visits the nodes of a parsed HTML tree: head on entering a node, tail on leaving it (a jsoup NodeVisitor). */
public interface StatusListener extends NodeVisitor {
    void head(int depth, Node node);

    void tail(int depth, Node node);

    @Override
    default void head(Node node, int depth) {
        head(depth, node);
    }

    @Override
    default void tail(Node node, int depth) {
        tail(depth, node);
    }
}

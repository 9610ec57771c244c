/*
 * Walks a jsoup node tree depth-first without recursion, calling the stored visitor's head and
 * tail with each node's depth relative to the starting node. The visitor is held as an Object and
 * cast to NodeVisitor on every call. It must therefore be a non-null NodeVisitor whenever traverse
 * runs, and after clear a traversal throws.
 */
package com.cynovia.common.util;

import org.jsoup.nodes.Node;

import org.jsoup.select.NodeVisitor;

public final class NodeTraverser {
    private Object visitor;

    // Depth-first walk that notifies the visitor when entering and leaving each node
    public final void traverse(Node root) {
        int depth = 0;
        Node node = root;
        while (true) {
            if (node == null) {
                return;
            }
            ((NodeVisitor)this.visitor).head(node, depth);
            // Descends into the first child when the node has children, one level deeper.
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                ++depth;
                continue;
            }
            // After a leaf, climb while the node is the last sibling, calling tail at each level.
            // For a root R with children A (holding B) and C, the calls are: head R0, head A1,
            // head B2, tail B2, tail A1, head C1, tail C1, tail R0.
            while (node.nextSibling() == null && depth > 0) {
                ((NodeVisitor)this.visitor).tail(node, depth);
                node = node.parentNode();
                --depth;
            }
            ((NodeVisitor)this.visitor).tail(node, depth);
            // Stops at the starting node even if it has siblings, so only its subtree is walked.
            if (node == root) {
                return;
            }
            node = node.nextSibling();
        }
    }

    public NodeTraverser(Object object) {
        this.visitor = object;
    }

    public final void clear() {
        this.visitor = null;
    }

    public final Object getVisitor() {
        return this.visitor;
    }

    public final boolean hasVisitor() {
        return this.visitor != null;
    }
}

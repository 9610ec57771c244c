package com.cynovia.common.util;

import org.jsoup.nodes.g_2;

import html.NodeVisitor;

/**
 * Non-recursive tree walk; the visitor is held as Object and cast to NodeVisitor when used.
 */
public final class NodeTraverser {
    private Object visitor;

    // Depth-first walk that notifies the visitor when entering and leaving each node
    public final void traverse(g_2 root) {
        int depth = 0;
        g_2 node = root;
        while (true) {
            if (node == null) {
                return;
            }
            ((NodeVisitor)this.visitor).enterNode(node, depth);
            // Descends into the first child when l() is positive, one level deeper.
            if (node.l() > 0) {
                node = node.k();
                ++depth;
                continue;
            }
            // Climbs while there is no next sibling, exiting each finished node; at depth 0 the
            // climb stops at the root.
            while (node.r() == null && depth > 0) {
                ((NodeVisitor)this.visitor).exitNode(node, depth);
                node = node.x();
                --depth;
            }
            ((NodeVisitor)this.visitor).exitNode(node, depth);
            // Stops at the root, so a root's own siblings are never visited.
            if (node == root) {
                return;
            }
            node = node.r();
        }
    }

    public NodeTraverser(Object object) {
        this.visitor = object;
    }

    /**
     * After clear, traverse throws if called on a non-null root.
     */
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

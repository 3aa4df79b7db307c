/*
 * Event object whose only content is an int status, fixed at construction.
 */
package com.soltevel.customer.event;

/**
 * Posted after a comment is sent; the order lists reload on it.
 */
public class CommentSubmittedEvent {
    private final int status;

    public CommentSubmittedEvent(int status) {
        this.status = status;
    }
}

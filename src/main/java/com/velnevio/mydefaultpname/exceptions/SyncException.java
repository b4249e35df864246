package com.velnevio.mydefaultpname.exceptions;

/**
 * Thrown when a sync fails.
 */
public class SyncException extends Exception {

    private static final long serialVersionUID = 8311072384619113464L;

    /**
     * Constructor.
     * @param message The message accompanying this exception.
     */
    public SyncException(final String message) {
        super(message);
    }

}

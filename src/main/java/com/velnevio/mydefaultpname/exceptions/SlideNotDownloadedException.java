package com.velnevio.mydefaultpname.exceptions;

/**
 * Thrown when a slide is referenced that has not been downloaded.
 */
public class SlideNotDownloadedException extends Exception {

    private static final long serialVersionUID = 8311072384619113464L;

    /**
     * Default Constructor.
     */
    public SlideNotDownloadedException() {
    }

    /**
     * Constructor
     * @param message The message accompanying this exception.
     */
    public SlideNotDownloadedException(final String message) {
        super(message);
    }

}

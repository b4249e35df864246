package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.network.HttpUtils;

import java.io.File;

/**
 * Downloads the presentation's PDF, from its schedule's PDF URL, to the given file's absolute path
 * when run; as a Runnable it can be handed to another thread.
 */
final class PresentationPdfDownloadTask implements Runnable {
    final Presentation presentation;
    final File file;

    PresentationPdfDownloadTask(Presentation presentation, File file) {
        this.presentation = presentation;
        this.file = file;
    }

    @Override
    public final void run() {
        HttpUtils
                .downloadFile(presentation.schedule.getPdfUrl(), file.getAbsolutePath());
    }
}

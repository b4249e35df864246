/*
 * Uploads one slide note to the server. sync splits the post data on "@@@" into form fields. It
 * then attaches a PNG of the note's drawn strokes, built from the notes row for that presentation
 * and slide, the row's coordinate records and the slide's dimensions. The strokes are drawn on a
 * transparent bitmap the size of the slide, which is halved for tall slides. The attached stream
 * is null when there is no matching note, when there are no coordinates, or when any step throws.
 */
package com.velnevio.mydefaultpname.presentations.notes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.coords.CoordsData;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.dataset.NotesData;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.CoordsDrawer;
import com.velnevio.mydefaultpname.utils.HttpUploader;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public final class NotesPushSync implements SyncHandler {

    private static InputStream buildSlideImage(String presId,
                    String slideNum, boolean localized) {
        ByteArrayInputStream noteSS = null;
        DatabaseHelper dbh =
                        DatabaseHelper.getInstance(EventScribeApplication.getInstance());

        try {
            Dao<NotesData, Integer> notesBridge =
                            dbh.getDao(NotesData.class);
            NotesData notesData = null;

            QueryBuilder<NotesData, Integer> q =
                            notesBridge.queryBuilder();
            q.where()
                            .eq("notesPresentationID", presId)
                            .and().eq("notesSlideNumber", slideNum);
            notesData = notesBridge.queryForFirst(q.prepare());

            // When no note matches the presentation and slide, noteSS stays null.
            if (notesData != null) {

                List<CoordsData> coords =
                                loadCoords("" + notesData.getId(), dbh);
                // A null or empty coordinate list skips drawing, so no image is produced.
                if (coords != null && coords.size() > 0) {

                    String pptId = notesData.getNotesPresentationID();
                    PresentationData ppt =
                                    dbh.<Dao<PresentationData, String>, PresentationData>getDao(PresentationData.class)
                                                    .queryForId(pptId);
                    Presentation p = new Presentation(ppt, ppt.getAppEventID());

                    // Integer.valueOf throws NumberFormatException on a non-numeric slide number.
                    // The catch below swallows it and the method returns null.
                    BitmapFactory.Options size = p.getSlideDims(
                                    Integer.valueOf(notesData.getNotesSlideNumber()),
                                    localized);
                    Bitmap note =
                                    Bitmap.createBitmap(size.outWidth,
                                                    size.outHeight,
                                                    Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(note);
                    // Clearing in CLEAR mode leaves every pixel fully transparent, so the PNG
                    // holds only the drawn strokes.
                    c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    int savedRatio = 1;
                    // Slides taller than 800 pixels use ratio 2. For example, a 1600x1200 slide is
                    // drawn at full size with ratio 2, then scaled to 800x600. A 1024x768 slide
                    // keeps ratio 1 and full size.
                    if (size.outHeight > 800) {
                        savedRatio = 2;
                    }

                    CoordsDrawer.drawCoords(c, coords, savedRatio);

                    c.save();

                    Bitmap toProcess = note;
                    if (savedRatio == 2) {
                        toProcess =
                                        Bitmap.createScaledBitmap(note,
                                                        note.getWidth() / 2,
                                                        note.getHeight() / 2,
                                                        true);
                    }

                    ByteArrayOutputStream buff =
                                    new ByteArrayOutputStream();
                    // PNG is lossless, so Android ignores the quality argument of 90.
                    toProcess.compress(Bitmap.CompressFormat.PNG, 90, buff);
                    noteSS = new ByteArrayInputStream(buff.toByteArray());

                }
            }
        } catch (Exception se) {
        }

        // This runs after the catch swallows any Exception, so the helper is also closed on
        // failure paths.
        dbh.close();
        return noteSS;
    }

    /**
     * Returns the coordinate rows of one notes row in ascending id order, which is the order
     * drawCoords receives them. On a SQLException it prints the trace and returns null.
     */
    private static List<CoordsData> loadCoords(String notesDataId,
                    DatabaseHelper helper) {
        List<CoordsData> data = null;

        Dao<CoordsData, Integer> dao = helper.getTableDao(CoordsData.class);
        try {
            QueryBuilder<CoordsData, Integer> q =
                            dao.queryBuilder();
            q.where().eq("notesData_id", notesDataId);
            q.orderBy("id", true);
            data = dao.query(q.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public final boolean sync(SyncData info) {
        String push = info.getPostData();
        String[] pieces = push.split("@@@");

        HashMap<String, String> form = new HashMap<String, String>();
        form.put("accountKey", pieces[0]);
        form.put("eventID", pieces[1]);
        form.put("presentationID", pieces[2]);
        form.put("presentationSlideNumber", pieces[3]);
        form.put("presentationSlideNotes", pieces[4]);

        // The literal text "null" is sent as bookmark "0". Any other value is passed through
        // unchanged.
        if ("null".equals(pieces[5])) {
            form.put("presentationSlideBookmark", "0");
        } else {
            form.put("presentationSlideBookmark", pieces[5]);
        }
        form.put("AccountID", pieces[6]);
        form.put("AccountFirstName", pieces[7]);
        form.put("AccountLastName", pieces[8]);
        form.put("AccountEmail", pieces[9]);

        boolean localized = false;
        // The optional eleventh piece is sent as field u. If StringUtils.isYes accepts it, the
        // localized slide dimensions size the image.
        if (pieces.length > 10) {
            // Continue optional segments
            form.put("u", pieces[10]);
            localized = StringUtils.isYes(pieces[10]);
        }

        String serverUrl =
                        "https://www.conference-app.example/app/notes/NotesPushWithImage2014-01.asp";
        // Pieces 2 and 3, the presentation ID and slide number, choose the note to render. The
        // upload call's boolean becomes the sync result.
        return HttpUploader.uploadFieldsWithFile(serverUrl, form,
                        buildSlideImage(pieces[2], pieces[3], localized));
    }

}

/*
 * Turns the chapter file text fetched for ChapterController into a sorted list of Chapter objects
 * and posts it to the controller. The text is parsed as WebVTT in the controller's shared
 * ParsableByteArray, held in its parser wrapper, so two parses must not overlap. Each cue becomes
 * a chapter, with its text as the title and its times in whole seconds. Note and style blocks are
 * skipped. A failed request clears the controller's chapters instead.
 */
package app.chapters;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.text.webvtt.WebvttCueParser;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import app.wrapper.TaggedWrapper;

import media.Chapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class ChapterLoadListener implements Response.Listener, Response.ErrorListener {
    public final ChapterController owner;

    public ChapterLoadListener(ChapterController chapterController) {
        this.owner = chapterController;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        ChapterController chapterController = this.owner;
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        TaggedWrapper taggedWrapper = chapterController.parser;
        ArrayList arrayList = new ArrayList();
        ((ParsableByteArray) taggedWrapper.target).reset(bytes, bytes.length);
        ArrayList<WebvttCssStyle> arrayList2 = new ArrayList<>();
        try {
            WebvttParserUtil.validateWebvttHeaderLine((ParsableByteArray) taggedWrapper.target);
        } catch (ParserException unused) {
            // A missing or malformed header yields an empty chapter list.
            chapterController.chaptersLiveData.postValue(arrayList);
            return;
        }
        // Skips the rest of the header block, up to the first blank line or the end of the text.
        while (!TextUtils.isEmpty(((ParsableByteArray) taggedWrapper.target).readLine())) {
        }
        while (true) {
            ParsableByteArray parsableByteArray = (ParsableByteArray) taggedWrapper.target;
            // Block type: 0 end of input, 1 note, 2 style, 3 cue.
            int blockType = 0;
            boolean found = false;
            int position = -1;
            // Any non-null line ends this search, blank ones included. Only that first line
            // decides the block type.
            while (!found) {
                position = parsableByteArray.getPosition();
                String line = parsableByteArray.readLine();
                if (line == null) {
                    break;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    found = true;
                } else if (line.startsWith("NOTE")) {
                    blockType = 1;
                    found = true;
                } else {
                    blockType = 3;
                    found = true;
                }
            }
            // Rewinds to the start of the classified line so that parseCue or the skip loop reads
            // it again.
            parsableByteArray.setPosition(position);
            if (blockType == 0) {
                // The list is sorted by Chapter's own ordering, so the file's cue order does not
                // matter.
                Collections.sort(arrayList);
                break;
            } else if (blockType == 3) {
                // No style blocks are parsed, so the style list stays empty. A null result drops
                // the block.
                WebvttCueInfo webvttCueInfoParseCue = WebvttCueParser.parseCue((ParsableByteArray) taggedWrapper.target, arrayList2);
                if (webvttCueInfoParseCue != null) {
                    CharSequence text = webvttCueInfoParseCue.cue.text;
                    // toSeconds truncates: a cue from 90,500,000 to 150,999,999 microseconds
                    // becomes chapter 90 to 150.
                    arrayList.add(new Chapter(text != null ? text.toString() : "", TimeUnit.MICROSECONDS.toSeconds(webvttCueInfoParseCue.startTimeUs), TimeUnit.MICROSECONDS.toSeconds(webvttCueInfoParseCue.endTimeUs)));
                }
            } else {
                while (!TextUtils.isEmpty(((ParsableByteArray) taggedWrapper.target).readLine())) {
                }
            }
        }
        chapterController.chaptersLiveData.postValue(arrayList);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ChapterController chapterController = this.owner;
        Log.e("JWPlayer", "Error loading chapter data: " + volleyError.getLocalizedMessage());
        chapterController.clearChapters();
    }
}

/*
 * Serializable bean used for both a notebook and a note entry. The three-argument constructor
 * fills name, cover and classifyNoteKey, while title, content and createTime arrive only through
 * setters; unset fields remain null.
 */
package flc.ast.bean;

import java.io.Serializable;

/**
 * 笔记本，也用作笔记
 */
public class NoteBean implements Serializable {

    private String noteName;
    private String noteCover;
    private String classifyNoteKey;
    private String bookTitle;
    private String bookContent;
    /**
     * createTime is a plain String, with no format check here.
     */
    private String createTime;

    /**
     * No-arg form leaves all six fields null.
     */
    public NoteBean() {
    }

    /**
     * Sets only the notebook fields; bookTitle, bookContent and createTime stay null until their
     * setters run.
     */
    public NoteBean(String noteName, String noteCover, String classifyNoteKey) {
        this.noteName = noteName;
        this.noteCover = noteCover;
        this.classifyNoteKey = classifyNoteKey;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getNoteCover() {
        return noteCover;
    }

    public void setNoteCover(String noteCover) {
        this.noteCover = noteCover;
    }

    public String getClassifyNoteKey() {
        return classifyNoteKey;
    }

    public void setClassifyNoteKey(String classifyNoteKey) {
        this.classifyNoteKey = classifyNoteKey;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getBookContent() {
        return bookContent;
    }

    public void setBookContent(String bookContent) {
        this.bookContent = bookContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Serializable bean that carries either a book or a book category, depending on which constructor
 * filled it. The classifyKey is shared by both forms. Every field stays null until a constructor
 * or setter assigns it.
 */
package flc.ast.bean;

import java.io.Serializable;

/**
 * 书籍，也用作书籍分类
 */
public class BookBean implements Serializable {

    /**
     * classifyKey is the only field that both constructors set, so it is the value a book and a
     * category have in common.
     */
    private String classifyKey;
    private String classifyName;
    private String classifyCover;
    private String bookCover;
    private String bookPath;
    private String bookName;
    private String createTime;

    public BookBean() {
    }

    /**
     * Book form: sets the key, cover, path, name and creation time; classifyName and classifyCover
     * stay null.
     */
    public BookBean(String classifyKey, String bookCover, String bookPath, String bookName, String createTime) {
        this.classifyKey = classifyKey;
        this.bookCover = bookCover;
        this.bookPath = bookPath;
        this.bookName = bookName;
        this.createTime = createTime;
    }

    /**
     * Category form: sets name, cover and key, and the four book fields, createTime included, stay
     * null. The argument order differs from the book form: the key comes last here and first
     * there.
     */
    public BookBean(String classifyName, String classifyCover, String classifyKey) {
        this.classifyName = classifyName;
        this.classifyCover = classifyCover;
        this.classifyKey = classifyKey;
    }

    public String getClassifyKey() {
        return classifyKey;
    }

    public void setClassifyKey(String classifyKey) {
        this.classifyKey = classifyKey;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyCover() {
        return classifyCover;
    }

    public void setClassifyCover(String classifyCover) {
        this.classifyCover = classifyCover;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getBookPath() {
        return bookPath;
    }

    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
